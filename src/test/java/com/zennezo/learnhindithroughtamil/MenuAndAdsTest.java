/*
 * Checks the options menu and the interstitial tap counter on the first word page, the first
 * sentence page and the word search screen. The menu test calls each screen's menu callbacks on a
 * RoboMenu and reads back the intent each item starts. The ad test taps one row on each screen in
 * lockstep and compares the three counters after every round.
 */
package com.zennezo.learnhindithroughtamil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;

public class MenuAndAdsTest extends ScreenTest {
    @Test
    public void eachMenuItemOpensItsLinkOnEachScreen() throws Exception {
        int[] items = {R.id.youtube_channel, R.id.more_apps, R.id.our_books, R.id.kindle_books};
        String[] addresses = {"https://www.youtube.com/", "https://play.google.com/store/apps/developer?id=",
                ".example/", "https://www.amazon.in/"};
        Activity[] screens = {WordPagesTest.wordPage(0), SentencePagesTest.sentencePage(0), SearchTest.search(false)};
        for (Activity screen : screens) {
            Menu menu = new RoboMenu(screen);
            assertTrue(screen.onCreateOptionsMenu(menu));
            assertEquals(4, menu.size());
            // items and addresses are parallel arrays. A link passes when it contains the expected
            // text, so only that part of each link is fixed.
            for (int i = 0; i < items.length; i++) {
                assertTrue(screen.onOptionsItemSelected(menu.findItem(items[i])));
                // getNextStartedActivity also removes the intent it returns, so each item is
                // checked against the intent that item itself started.
                Intent link = shadowOf(screen).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, link.getAction());
                assertTrue(link.getDataString(), link.getDataString().contains(addresses[i]));
            }
        }
    }

    @Test
    public void interstitialShowsOnThe15thTapThenAfter20More() throws Exception {
        WordActivity words = WordPagesTest.wordPage(0);
        SentActivity sentences = SentencePagesTest.sentencePage(0);
        SearchActivity search = SearchTest.search(false);
        // Searching for "word 1" fills the search list so that it has a row to tap.
        SearchTest.find(search, "word 1");
        for (int tap = 1; tap <= 35; tap++) {
            tap(words, R.id.lv, 0);
            tap(sentences, R.id.lv, 0);
            tap(search, R.id.lv_search, 0);
            // The expected count runs 1 to 14, resets to 0 on tap 15, then climbs as tap-15 to 19
            // at tap 34, and resets to 0 again on tap 35.
            int expected = tap < 15 ? tap : tap < 35 ? tap - 15 : 0;
            assertEquals(expected, words.clickCount);
            assertEquals(expected, sentences.clickCount);
            assertEquals(expected, search.clickCount);
        }
        // All three screens end with 25 in their threshold field; the word page names that field
        // adTrigger and the other two name it adThreshold.
        assertEquals(25, words.adTrigger);
        assertEquals(25, sentences.adThreshold);
        assertEquals(25, search.adThreshold);
    }
}
