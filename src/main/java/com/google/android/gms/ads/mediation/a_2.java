package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Keeps only the context and the first Bundle. Every other constructor argument is discarded.
 */
@ParametersAreNonnullByDefault
public class a_2 {
    private final Bundle a;
    private final Context b;

    public a_2(@RecentlyNonNull Context context, @RecentlyNonNull String firstText, @RecentlyNonNull Bundle extras, @RecentlyNonNull Bundle moreExtras, boolean flag, Location location, int firstNumber, int secondNumber, String secondText, @RecentlyNonNull String thirdText) {
        this.b = context;
        this.a = extras;
    }

    @RecentlyNonNull
    public Context a() {
        return this.b;
    }

    @RecentlyNonNull
    public Bundle b() {
        return this.a;
    }
}
