/*
 * Configuration for a banner ad that passes every argument except adSize straight to
 * MediationAdConfiguration, so it offers only the base class's context and server parameters.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdSize;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class MediationBannerAdConfiguration extends MediationAdConfiguration {
    /**
     * The adSize argument is dropped. maxAdContentRating is non-null here, although
     * MediationAdConfiguration does not require it.
     */
    public MediationBannerAdConfiguration(@RecentlyNonNull Context context, @RecentlyNonNull String bidResponse, @RecentlyNonNull Bundle serverParameters, @RecentlyNonNull Bundle mediationExtras, boolean isTesting, Location location, int taggedForChildDirectedTreatment, int taggedForUnderAgeTreatment, @RecentlyNonNull String maxAdContentRating, AdSize adSize, @RecentlyNonNull String watermark) {
        // The order matches the base constructor once adSize is removed from between
        // maxAdContentRating and watermark. Several adjacent arguments are Strings, so swapping
        // two of them here would still compile.
        super(context, bidResponse, serverParameters, mediationExtras, isTesting, location, taggedForChildDirectedTreatment, taggedForUnderAgeTreatment, maxAdContentRating, watermark);
    }
}
