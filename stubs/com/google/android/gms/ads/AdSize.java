// Stand-in for the ads SDK type AdSize, which the mediation classes only name as a type.
package com.google.android.gms.ads;

public class AdSize {
}
