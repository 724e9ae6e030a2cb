/*
 * Shows one page of Hindi words with their English text, sliced from parallel resource arrays by a
 * starting index passed in the "key" extra. The page slices and the favourite indices read from
 * the favourites database for that range go to a WordAdapter. Typing in the search box filters the
 * adapter, and the activity then copies the adapter's filtered arrays back into its page arrays so
 * that click positions index the rows actually shown. A tap shows the Hindi text, plays the word's
 * audio asset and counts towards an interstitial ad. A long press toggles the word as a favourite
 * both in the database and in the in-memory array the adapter reads.
 */
package com.zennezo.learnhindithroughtamil;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import helpers.FavoritesDb;
import helpers.InterstitialAdLoader;
import utils.StringArrayUtils;

import java.util.Arrays;
import java.util.Locale;

public class WordActivity extends AppCompatActivity {
    /**
     * Single player for the whole screen: it is replaced on each playback and released in
     * onDestroy.
     */
    MediaPlayer mediaPlayer;
    /**
     * The all* arrays are parallel by index over every word. The page* arrays hold the current
     * page's slice, and after a search they are replaced by the adapter's filtered arrays.
     */
    String[] allEnglish,allHindi,allAudio,pageEnglish,pageHindi,pageAudio,allFilterWords,pageFilterWords;
    String currentAudio;
    /**
     * Half-open range [startingIndex, endingIndex) into the all* arrays.
     */
    int startingIndex=0,endingIndex;
    FavoritesDb favoritesDb;
    /**
     * Global word indices as decimal strings. It stays null until the first entry is appended.
     */
    String[] favourites;
    /**
     * offset is the first index taken from the extra. adTrigger is the number of taps needed
     * before the next interstitial, and clickCount counts taps since the last one was shown.
     */
    int offset=0,adTrigger=15,clickCount=0;
    private AdView mAdView;
    /**
     * Stops and releases any earlier player before creating a new one, so only one clip plays at a
     * time. Any failure, such as a missing asset, is swallowed and the tap simply plays nothing.
     */
    private void playSound(String sound) {
        try {
            AssetFileDescriptor assetFileDescriptor = getAssets().openFd(sound);
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
                    assetFileDescriptor.getStartOffset(),assetFileDescriptor.getLength());
            // The descriptor can be closed here because setDataSource has already been given its
            // file range.
            assetFileDescriptor.close();
            // prepare is synchronous and blocks until the clip is ready.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception ex) {

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_sent);

        mAdView = findViewById(R.id.adView_word_sent);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        String interstitialID=this.getResources().getString(R.string.interstitial_code);
        InterstitialAdLoader interstitialLoader =new InterstitialAdLoader(this);
        interstitialLoader.loadAd(interstitialID);

        favoritesDb = new FavoritesDb(this, null, null, 1);
        Bundle extras = getIntent().getExtras();
        // With no extras, offset stays 0 and the first page is shown.
        if (extras != null) offset = extras.getInt("key");
        allEnglish = getResources().getStringArray(R.array.textEng_array);
        allHindi = getResources().getStringArray(R.array.textHin_array);
        allAudio = getResources().getStringArray(R.array.audio);
        allFilterWords = getResources().getStringArray(R.array.filterwords);
        // each page holds 100 words; the page starting at 500 runs to the end of the list
        if (offset == 0) {
            startingIndex = 0;
            endingIndex = 100;
        } else {
            startingIndex = offset;
            // For example, offset 200 gives [200, 300), and offset 500 gives [500,
            // allEnglish.length).
            if (offset >= 500) {
                endingIndex = allEnglish.length;
            } else {
                endingIndex = offset + 100;
            }
        }
        // If an array is shorter than endingIndex, copyOfRange pads the slice with nulls.
        pageEnglish = Arrays.copyOfRange(allEnglish, startingIndex, endingIndex);
        pageHindi = Arrays.copyOfRange(allHindi, startingIndex, endingIndex);
        pageAudio = Arrays.copyOfRange(allAudio, startingIndex, endingIndex);
        pageFilterWords = Arrays.copyOfRange(allFilterWords, startingIndex, endingIndex);
        // Column 0 is read as a string so that it matches the pos + "" form used by the long-press
        // handler.
        Cursor cursor = favoritesDb.getFavoritesInRange(startingIndex,endingIndex,"word");
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                favourites = StringArrayUtils.append(favourites, cursor.getString(0));
            }
        }
        cursor.close();
        ListView lv = findViewById(R.id.lv);
        EditText editText= findViewById(R.id.editText3);
        // The full English list is passed so the adapter can number each row by its global
        // position.
        WordAdapter lvItemAdapter = new WordAdapter(WordActivity.this,pageEnglish,pageHindi,pageAudio,favourites,allEnglish,pageFilterWords);
        lv.setAdapter(lvItemAdapter);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString().toLowerCase(Locale.getDefault());
                lvItemAdapter.filter(text);
                // Copying these back keeps the click handlers' positions aligned with the filtered
                // rows the list now shows.
                pageEnglish=lvItemAdapter.filteredEnglish;
                pageHindi=lvItemAdapter.filteredHindi;
                pageAudio=lvItemAdapter.filteredAudio;

            }
        });


        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the row in the visible list, which may be filtered.
                Toast.makeText(WordActivity.this,pageHindi[position],Toast.LENGTH_SHORT).show();

                // Skips playback when the position lies past the end of the audio array.
                if((position+1)<=pageAudio.length){
                    currentAudio=pageAudio[position];
                    // The asset path is the audio entry with ".mp3" appended.
                    currentAudio=currentAudio+".mp3";
                    playSound(currentAudio);
                }

                // show an interstitial after enough clicks, then wait a little longer each time
                clickCount++;
                // Taps are still counted while no ad is ready, so once the count is reached the ad
                // shows on the first tap after one becomes available. With the trigger growing by
                // 5, ads come after 15 taps, then after 20 more, then after 25 more.
                if(interstitialLoader.adDisplay != null) {

                    if(clickCount>=adTrigger) {
                        interstitialLoader.adDisplay.show(WordActivity.this);
                        // A fresh load starts straight after showing, so the next ad can be ready
                        // by the next trigger.
                        interstitialLoader.loadAd(interstitialID);
                        clickCount=0;
                        adTrigger+=5;
                    }
                }


            }
        });
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the visible row back to its global index by looking up its English text,
                // the same way the adapter numbers rows.
                int pos = Arrays.asList(allEnglish).indexOf(pageEnglish[position]);
                ImageView imageView = view.findViewById(R.id.imageView);
                if (favourites != null && Arrays.asList(favourites).contains(pos + "")) {

                    favoritesDb.removeWordFavorite(pos);
                    favourites = StringArrayUtils.remove(favourites, new String[] {pos + ""});
                    imageView.setImageResource(R.drawable.baseline_favorite_border_24);
                    // The message shows the 1-based number, matching the row label.
                    Toast.makeText(WordActivity.this, "Word " + (pos + 1) + " removed from Favorites", Toast.LENGTH_SHORT).show();
                } else {
                    favourites = StringArrayUtils.append(favourites, pos + "");
                    imageView.setImageResource(R.drawable.baseline_favorite_24);
                    favoritesDb.addWordFavorite(pos);
                    Toast.makeText(WordActivity.this, "Word " + (pos + 1) + " added to Favorites", Toast.LENGTH_SHORT).show();
                }
                // Shares the updated array with the adapter, so rows drawn later show the right
                // icon.
                lvItemAdapter.favoriteIds = favourites;
                return true;
            }
        });

    }
    @Override
    protected void onDestroy() {
        // The last clip is released with the screen.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Uri uri;
        // Each known item opens a web page through ACTION_VIEW, and any other id falls through to
        // the superclass.
        int id = item.getItemId();
        switch (id){
            case R.id.youtube_channel :
                uri= Uri.parse("https://www.youtube.com/exampleauthor");
                startActivity(new Intent(Intent.ACTION_VIEW,uri));
                return true;
            case R.id.more_apps :
                uri= Uri.parse("https://play.google.com/store/apps/developer?id=exampleauthor");
                startActivity(new Intent(Intent.ACTION_VIEW,uri));
                return true;
            case R.id.our_books :
                uri= Uri.parse("https://exampleauthor.example/");
                startActivity(new Intent(Intent.ACTION_VIEW,uri));
                return true;
            case R.id.kindle_books :
                uri= Uri.parse("https://www.amazon.in/Example-Author/e/B000000000?ref=sr_ntt_srch_lnk_5&qid=1618512387&sr=8-5");
                startActivity(new Intent(Intent.ACTION_VIEW,uri));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
