/*
 * Starts the app from the launch intent that the package manager resolves, checks that it lands on
 * MainActivity, then taps each of the three menu rows and checks which screen each one starts.
 */
package com.zennezo.learnhindithroughtamil;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LauncherTest extends ScreenTest {
    @Test
    public void launcherOpensWordPagesSentencePagesAndSearch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zennezo.learnhindithroughtamil");
        Activity main = follow(launch);
        assertEquals(MainActivity.class, main.getClass());
        // tap returns the intent the row started, and follow turns it into a running activity of
        // the class the intent names.
        assertEquals(WordMain.class, follow(tap(main, R.id.lv_main, 0)).getClass());
        assertEquals(SentMain.class, follow(tap(main, R.id.lv_main, 1)).getClass());
        assertEquals(SearchActivity.class, follow(tap(main, R.id.lv_main, 2)).getClass());
    }
}
