/*
 * Keeps favorite entries in a single SQLite table and returns cursors over their ids. Callers add
 * and remove by an (id, type) pair and query by type, optionally limited to a range of ids; the
 * word helpers fix the type to "word". Nothing stops the same pair being inserted twice, and
 * removeFavorite deletes every matching row.
 */
package helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The one store of favorites. A row is an entry's position in the whole list and its type: "word"
 * or "sent". Every cursor has the id in column 0.
 */
public class FavoritesDb extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "favorites.db";

    // The name argument is not used: the database is always the named file, so favorites last.
    public FavoritesDb(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, DATABASE_NAME, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // There is no primary key or unique constraint, so duplicate rows can exist, and getCount
        // on a cursor counts each of them.
        db.execSQL("CREATE TABLE favorites (id INTEGER, type TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor getWordFavorites() {
        return getFavorites("word");
    }

    public Cursor getFavorites(String type) {
        // Each query asks for the readable database again. The caller receives an open cursor and
        // is responsible for closing it.
        return getReadableDatabase().rawQuery("SELECT id FROM favorites WHERE type = ?", new String[]{type});
    }

    // end is exclusive, like the page slices
    public Cursor getFavoritesInRange(int start, int end, String type) {
        // The ids are bound as strings, and the INTEGER affinity of the column makes SQLite
        // compare them as numbers. start 589 with end 590 matches only id 589, and start 100 with
        // end 200 matches 100 through 199.
        return getReadableDatabase().rawQuery("SELECT id FROM favorites WHERE type = ? AND id >= ? AND id < ?",
                new String[]{type, String.valueOf(start), String.valueOf(end)});
    }

    public void addWordFavorite(int id) {
        addFavorite(id, "word");
    }

    public void removeWordFavorite(int id) {
        removeFavorite(id, "word");
    }

    public void addFavorite(int id, String type) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("type", type);
        getWritableDatabase().insert("favorites", null, values);
    }

    public void removeFavorite(int id, String type) {
        // Deletes every row with this pair, so a duplicated favorite is cleared in one call; a
        // pair that was never saved deletes nothing.
        getWritableDatabase().delete("favorites", "id = ? AND type = ?", new String[]{String.valueOf(id), type});
    }
}
