/*
 * Drives the search screen reached from the launcher, switching its spinner between words and
 * sentences. The tests check the result rows, the messages for short input and for no results,
 * taps that toast the Hindi and start audio, and long-presses that toggle favorites in the
 * database under the matching type.
 */
package com.zennezo.learnhindithroughtamil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends ScreenTest {
    static SearchActivity search(boolean sentences) throws Exception {
        // Reaches search the way a user does, through row 2 of MainActivity.
        SearchActivity screen = (SearchActivity) follow(tap(open(MainActivity.class), R.id.lv_main, 2));
        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(sentences ? 1 : 0);
        // Runs pending main-looper work, so the spinner's selection callback has fired before the
        // screen is used.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    static void find(SearchActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.search_bar)).setText(text);
        // performClick runs the button's listener at once, so the results can be read right after
        // this call.
        screen.findViewById(R.id.find_button).performClick();
    }

    @Test
    public void searchFindsWordsRefusesShortTextAndSaysWhenNothingMatches() throws Exception {
        SearchActivity screen = search(false);
        find(screen, "a");
        assertEquals("Enter at least 2 characters to search!", ShadowToast.getTextOfLatestToast());
        // Matching ignores case: "RD 59" finds Word 59 and Words 590 to 599, eleven rows, in list
        // order.
        find(screen, "RD 59");
        assertEquals(11, rows(screen, R.id.lv_search));
        assertEquals("59. Word 59 शब्द 59", shown(row(screen, R.id.lv_search, 0)));
        assertEquals("590. Word 590 शब्द 590", shown(row(screen, R.id.lv_search, 1)));
        tap(screen, R.id.lv_search, 1);
        assertEquals("शब्द 590", ShadowToast.getTextOfLatestToast());
        assertEquals(ShadowMediaPlayer.State.STARTED, state(screen.mediaPlayer));
        assertTrue(starred(longPress(screen, R.id.lv_search, 1)));
        assertEquals("Word 590 added to Favorites", ShadowToast.getTextOfLatestToast());
        // The range from 589 up to 590 holds only id 589, so this confirms Word 590 was stored at
        // index 589, one below its shown number.
        assertEquals(1, screen.dbHelper.getFavoritesInRange(589, 590, "word").getCount());
        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows(screen, R.id.lv_search));
        // "zz" matches nothing, so the empty view shows its message.
        find(screen, "zz");
        assertEquals(0, rows(screen, R.id.lv_search));
        assertEquals("No Results, Search Again!", ((TextView) screen.findViewById(R.id.empty)).getText().toString());
    }

    @Test
    public void searchOfSentencesPlaysFromSentencesAndTogglesSentFavorites() throws Exception {
        SearchActivity screen = search(true);
        find(screen, "sentence 42");
        assertEquals("42. Sentence 42 वाक्य 42", shown(row(screen, R.id.lv_search, 0)));
        tap(screen, R.id.lv_search, 0);
        assertEquals("वाक्य 42", ShadowToast.getTextOfLatestToast());
        assertEquals(ShadowMediaPlayer.State.STARTED, state(screen.mediaPlayer));
        // The first long press adds the favorite and the second, on the same row, removes it; each
        // toast names the sentence that is shown.
        longPress(screen, R.id.lv_search, 0);
        assertEquals("Sentence 42 added to Favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(1, screen.dbHelper.getFavorites("sent").getCount());
        assertFalse(starred(longPress(screen, R.id.lv_search, 0)));
        assertEquals("Sentence 42 removed from Favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(0, screen.dbHelper.getFavorites("sent").getCount());
    }

    @Test
    public void starsSetOnPagesShowInSearch() throws Exception {
        // Word page 3 starts at 300, so its row 7 is index 307, shown as Word 308. Sentence page 2
        // starts at 100, so its row 5 is index 105, shown as Sentence 106.
        longPress(WordPagesTest.wordPage(3), R.id.lv, 7);
        longPress(SentencePagesTest.sentencePage(2), R.id.lv, 5);
        SearchActivity words = search(false);
        find(words, "word 308");
        assertTrue(starred(row(words, R.id.lv_search, 0)));
        SearchActivity sentences = search(true);
        find(sentences, "sentence 106");
        assertTrue(starred(row(sentences, R.id.lv_search, 0)));
        // Sentence 105 is index 104, which was never starred.
        find(sentences, "sentence 105");
        assertFalse(starred(row(sentences, R.id.lv_search, 0)));
    }
}
