/*
 * Checks the sentence list and its pages: ten entries that open pages of fifty at offsets 0, 50
 * and so on up to 450, rows numbered across the whole list, taps that toast the Hindi and play
 * audio, long-presses stored as "sent" favorites, and the filter box.
 */
package com.zennezo.learnhindithroughtamil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class SentencePagesTest extends ScreenTest {
    static SentActivity sentencePage(int entry) throws Exception {
        // Opens a page from row entry of SentMain, so page n starts at index n*50.
        return (SentActivity) follow(tap(open(SentMain.class), R.id.lv_sent_main, entry));
    }

    @Test
    public void sentMainListsTenRangesEachOpeningAtItsOffset() {
        assertEntriesOpenPages(SentMain.class, R.id.lv_sent_main, 10, SentActivity.class, 50);
    }

    @Test
    public void sentencePageShowsFiftyPlaysFromSentencesAndSavesSentFavorites() throws Exception {
        SentActivity second = sentencePage(1);
        assertEquals(50, rows(second, R.id.lv));
        assertEquals("51. Sentence 51 वाक्य 51", shown(row(second, R.id.lv, 0)));
        SentActivity last = sentencePage(9);
        assertEquals(50, rows(last, R.id.lv));
        // The last page ends at index 499, shown as number 500.
        assertEquals("500. Sentence 500 वाक्य 500", shown(row(last, R.id.lv, 49)));
        tap(last, R.id.lv, 0);
        assertEquals("वाक्य 451", ShadowToast.getTextOfLatestToast());
        assertEquals(ShadowMediaPlayer.State.STARTED, state(last.mediaPlayer));
        assertTrue(starred(longPress(last, R.id.lv, 0)));
        assertEquals("Sentence 451 added to Favorites", ShadowToast.getTextOfLatestToast());
        Cursor saved = last.dbHelper.getFavorites("sent");
        assertTrue(saved.moveToFirst());
        // The stored id is index 450, one less than the shown number 451, and it is saved as
        // "sent", not "word".
        assertEquals("450", saved.getString(0));
        assertEquals(0, last.dbHelper.getWordFavorites().getCount());
    }

    @Test
    public void filterNarrowsTheSentencePageAndTapsFollowIt() throws Exception {
        SentActivity page = sentencePage(0);
        EditText filter = page.findViewById(R.id.editText3);
        // Among sentences 1 to 50 only Sentence 7 matches. Tapping row 0 of the filtered list
        // plays sentence 7, not the first sentence of the page.
        filter.setText("Sentence 7");
        assertEquals(1, rows(page, R.id.lv));
        tap(page, R.id.lv, 0);
        assertEquals("वाक्य 7", ShadowToast.getTextOfLatestToast());
        filter.setText("");
        assertEquals(50, rows(page, R.id.lv));
    }
}
