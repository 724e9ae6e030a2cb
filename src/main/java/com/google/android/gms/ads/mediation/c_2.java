package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class c_2 extends a_2 {
    /**
     * The config argument is dropped. secondText is non-null here, although a_2 does not require
     * it.
     */
    public c_2(@RecentlyNonNull Context context, @RecentlyNonNull String firstText, @RecentlyNonNull Bundle extras, @RecentlyNonNull Bundle moreExtras, boolean flag, Location location, int firstNumber, int secondNumber, @RecentlyNonNull String secondText, j1.f_2 config, @RecentlyNonNull String thirdText) {
        super(context, firstText, extras, moreExtras, flag, location, firstNumber, secondNumber, secondText, thirdText);
    }
}
