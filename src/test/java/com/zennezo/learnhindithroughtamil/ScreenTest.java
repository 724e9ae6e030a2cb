/*
 * Base class for the screen tests, run with Robolectric. Its helpers open an activity directly or
 * from an intent, tap and long-press list rows, and read back a row's texts and star, so a test
 * can walk the app screen by screen and check what a user would see. clipsPlay runs before every
 * test in every subclass.
 */
package com.zennezo.learnhindithroughtamil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Opens screens as the app does, from the intents that the screens before them start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    @Before
    public void clipsPlay() {
        // Every media source reports a length of 1000 ms and no preparation delay, so a
        // MediaPlayer a screen starts reaches STARTED without real audio files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static Activity open(Class<? extends Activity> screen) {
        // setup takes the activity through create, start, post-create and resume, so its lists are
        // filled before the test reads them.
        return Robolectric.buildActivity(screen).setup().get();
    }

    static Activity follow(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component; an implicit one has a null component and
        // throws NullPointerException here.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    // taps a row and returns the intent of the screen that the tap started, if any
    static Intent tap(Activity activity, int listId, int position) {
        // performItemClick runs the list's item-click listener for that position, as a real tap
        // would.
        shadowOf((ListView) activity.findViewById(listId)).performItemClick(position);
        // Returns null when the tap started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    // a list screen has the given number of entries, and entry i opens page at start index i*step
    static void assertEntriesOpenPages(Class<? extends Activity> list, int listId, int entries, Class<? extends Activity> page, int step) {
        Activity main = open(list);
        assertEquals(entries, rows(main, listId));
        for (int entry = 0; entry < entries; entry++) {
            Intent intent = tap(main, listId, entry);
            assertEquals(page.getName(), intent.getComponent().getClassName());
            // "key" carries the page's start index, and -1 marks a missing extra. For SentMain
            // with step 50, entry 3 must carry 150.
            assertEquals(entry * step, intent.getIntExtra("key", -1));
        }
    }

    static View longPress(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        View row = row(activity, listId, position);
        // The listener receives the row built above, so any change a handler makes to that row's
        // star shows in the returned view.
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, 0);
        return row;
    }

    static int rows(Activity activity, int listId) {
        return ((ListView) activity.findViewById(listId)).getAdapter().getCount();
    }

    static View row(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        // Passing no convertView builds a fresh row from the adapter's current data, independent
        // of what the ListView has drawn.
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // number, English and Hindi of a row, as shown
    static String shown(View row) {
        // The first row of the second word page gives "101. Word 101 शब्द 101".
        return text(row, R.id.textView_num) + " " + text(row, R.id.textView_eng) + " " + text(row, R.id.textView_tam);
    }

    static boolean starred(View row) {
        ImageView star = row.findViewById(R.id.imageView);
        // Compares the resource the drawable was created from, which tells the filled star apart
        // from the outline star.
        return shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.baseline_favorite_24;
    }

    static ShadowMediaPlayer.State state(MediaPlayer player) {
        return shadowOf(player).getState();
    }
}
