// Stand-in for androidx.annotation.RecentlyNonNull (not in androidx.annotation's served jar): a
// marker the mediation classes carry, with no behaviour.
package androidx.annotation;

public @interface RecentlyNonNull {
}
