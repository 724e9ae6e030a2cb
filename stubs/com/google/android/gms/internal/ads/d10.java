// Stand-in for the ads SDK type d10, which the mediation classes only name as a type.
package com.google.android.gms.internal.ads;

public class d10 {
}
