/*
 * Carries an ad configuration between the mediation classes, but only the context and the
 * server-parameter Bundle are kept in fields. Both getters return those same references, so a
 * caller that changes the returned Bundle changes the stored one.
 */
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
public class MediationAdConfiguration {
    private final Bundle serverParameters;
    private final Context context;

    /**
     * Subclasses forward their arguments here unchanged. Nothing is checked, so a null context or
     * Bundle is stored and later returned as it is, whatever the annotations say.
     */
    public MediationAdConfiguration(@RecentlyNonNull Context context, @RecentlyNonNull String bidResponse, @RecentlyNonNull Bundle serverParameters, @RecentlyNonNull Bundle mediationExtras, boolean isTesting, Location location, int taggedForChildDirectedTreatment, int taggedForUnderAgeTreatment, String maxAdContentRating, @RecentlyNonNull String watermark) {
        this.context = context;
        this.serverParameters = serverParameters;
    }

    @RecentlyNonNull
    public Context getContext() {
        return this.context;
    }

    @RecentlyNonNull
    public Bundle getServerParameters() {
        return this.serverParameters;
    }
}
