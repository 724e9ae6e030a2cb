package com.google.android.gms.ads.mediation;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface b_2<MediationAdT, MediationAdCallbackT> {
    @RecentlyNonNull
    MediationAdCallbackT a(@RecentlyNonNull MediationAdT mediationAd);

    void b(@RecentlyNonNull j1.a_2 value);

    @Deprecated
    void c(@RecentlyNonNull String text);
}
