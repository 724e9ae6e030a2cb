/*
 * Turns parallel lists of search results into ListView rows. getCount follows the English list.
 * getView builds a row from scratch on every call, fills in the English, the Hindi and a 1-based
 * number, and stars the row when the entry's index string appears in favorites.
 */
package helpers;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennezo.learnhindithroughtamil.R;

import java.util.List;

/**
 * Rows of search results. The lists are the caller's own, refilled in place, and index i is the
 * same entry in each; indexes hold the entry's position in the whole list.
 */
public class SearchResultAdapter extends BaseAdapter {
    Context context;
    /**
     * favorites and indexes hold positions as decimal strings, so membership is decided by string
     * equality: "589" matches only "589".
     */
    List<String> english, hindi, favorites, indexes;

    public SearchResultAdapter(Context context, List<String> english, List<String> hindi, List<String> audio, List<String> favorites, List<String> indexes) {
        this.context = context;
        this.english = english;
        this.hindi = hindi;
        this.favorites = favorites;
        this.indexes = indexes;
    }

    @Override
    public int getCount() {
        // Every list must be at least as long as english, or getView throws
        // IndexOutOfBoundsException.
        return english.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // context must be an Activity for this cast to work. convertView is never reused, so each
        // call builds a fresh row from the current list contents.
        View v = ((Activity) context).getLayoutInflater().inflate(R.layout.custom_layout, null);
        ((TextView) v.findViewById(R.id.textView_eng)).setText(english.get(position));
        ((TextView) v.findViewById(R.id.textView_tam)).setText(hindi.get(position));
        ((TextView) v.findViewById(R.id.textView_num)).setText((Integer.parseInt(indexes.get(position)) + 1) + ".");
        // The indexes are 0-based, so the number above shows index "589" as "590.". The star below
        // tests the raw index string against favorites.
        ImageView imgstar = v.findViewById(R.id.imageView);
        imgstar.setImageResource(favorites.contains(indexes.get(position)) ? R.drawable.baseline_favorite_24 : R.drawable.baseline_favorite_border_24);
        return v;
    }
}
