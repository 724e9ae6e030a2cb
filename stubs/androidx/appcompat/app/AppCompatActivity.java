// Stand-in for androidx.appcompat's AppCompatActivity, which Maven Central does not serve. The
// screens call only Activity's own members, so a plain Activity is enough.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Extends Activity, not FragmentActivity like the library class.
 */
public class AppCompatActivity extends Activity {
}
