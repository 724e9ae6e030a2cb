package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.internal.ads.d10;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class e_2 extends a_2 {
    /**
     * internalOptions is not stored. Only the context and extras survive, through a_2.
     */
    public e_2(Context context, String firstText, Bundle extras, Bundle moreExtras, boolean flag, Location location, int firstNumber, int secondNumber, String secondText, String thirdText, d10 internalOptions) {
        super(context, firstText, extras, moreExtras, flag, location, firstNumber, secondNumber, secondText, thirdText);
    }
}
