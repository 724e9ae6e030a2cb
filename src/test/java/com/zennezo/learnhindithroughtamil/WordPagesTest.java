/*
 * Checks the word list and its pages: six entries that open pages of one hundred, rows numbered
 * across the whole list, stars loaded from the database, a filter that ignores case, taps that
 * toast the Hindi and play audio, and long-presses that add and then remove a word favorite that
 * survives reopening the page.
 */
package com.zennezo.learnhindithroughtamil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import helpers.FavoritesDb;

public class WordPagesTest extends ScreenTest {
    static WordActivity wordPage(int title) throws Exception {
        // A page opened from row n of WordMain starts at index n*100.
        return (WordActivity) follow(tap(open(WordMain.class), R.id.lv_word_main, title));
    }

    @Test
    public void wordMainListsSixPagesEachOpeningAtItsStart() {
        assertEntriesOpenPages(WordMain.class, R.id.lv_word_main, 6, WordActivity.class, 100);
    }

    @Test
    public void wordPageShowsItsWordsNumberedInTheWholeListWithSavedStars() throws Exception {
        // Any Context opens the same favorites file, because FavoritesDb ignores the name it is
        // given. Index 150 is row 50 of the page that starts at 100.
        new FavoritesDb(open(WordMain.class), null, null, 1).addWordFavorite(150);
        WordActivity page = wordPage(1);
        assertEquals(100, rows(page, R.id.lv));
        assertEquals("101. Word 101 शब्द 101", shown(row(page, R.id.lv, 0)));
        assertEquals("200. Word 200 शब्द 200", shown(row(page, R.id.lv, 99)));
        assertTrue(starred(row(page, R.id.lv, 50)));
        assertFalse(starred(row(page, R.id.lv, 49)));
        WordActivity last = wordPage(5);
        assertEquals(100, rows(last, R.id.lv));
        // Page 5 holds indexes 500 to 599, shown as 501 through 600.
        assertEquals("600. Word 600 शब्द 600", shown(row(last, R.id.lv, 99)));
    }

    @Test
    public void filterIsCaseInsensitiveAndTapsFollowTheFilteredRows() throws Exception {
        WordActivity page = wordPage(0);
        EditText filter = page.findViewById(R.id.editText3);
        // Among words 1 to 100, "WORD 15" matches only Word 15, despite the different case.
        filter.setText("WORD 15");
        assertEquals(1, rows(page, R.id.lv));
        assertEquals("15. Word 15 शब्द 15", shown(row(page, R.id.lv, 0)));
        tap(page, R.id.lv, 0);
        assertEquals("शब्द 15", ShadowToast.getTextOfLatestToast());
        assertEquals(ShadowMediaPlayer.State.STARTED, state(page.mediaPlayer));
        filter.setText("");
        assertEquals(100, rows(page, R.id.lv));
    }

    @Test
    public void tapToastsTheHindiAndPlaysTheWordsClip() throws Exception {
        WordActivity page = wordPage(2);
        // Page 2 starts at 200, so row 3 is index 203, shown as number 204.
        tap(page, R.id.lv, 3);
        assertEquals("शब्द 204", ShadowToast.getTextOfLatestToast());
        assertEquals(ShadowMediaPlayer.State.STARTED, state(page.mediaPlayer));
    }

    @Test
    public void longPressAddsThenRemovesAFavoriteKeptInTheDatabase() throws Exception {
        View row = longPress(wordPage(0), R.id.lv, 4);
        assertEquals("Word 5 added to Favorites", ShadowToast.getTextOfLatestToast());
        assertTrue(starred(row));
        // Reopening builds a new activity, which loads its stars again from the stored favorite.
        WordActivity reopened = wordPage(0);
        assertTrue(starred(row(reopened, R.id.lv, 4)));
        row = longPress(reopened, R.id.lv, 4);
        assertEquals("Word 5 removed from Favorites", ShadowToast.getTextOfLatestToast());
        assertFalse(starred(row));
        assertEquals(0, reopened.favoritesDb.getWordFavorites().getCount());
    }

    @Test
    public void aFavoriteAt100ShowsOnThePageFrom100NotOnTheFirst() throws Exception {
        // Row 0 of the page that starts at 100 stores id 100.
        longPress(wordPage(1), R.id.lv, 0);
        // The first page's range runs from 0 up to but not including 100, so it has no favorites,
        // and the test expects its favourites field to stay null.
        assertNull(wordPage(0).favourites);
        assertTrue(starred(row(wordPage(1), R.id.lv, 0)));
    }
}
