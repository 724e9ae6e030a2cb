/*
 * Shows one page of the sentence list, lets the user filter it by typing, plays a sentence's clip
 * on tap and toggles its favorite on long press. The page is chosen by the "key" extra: onCreate
 * slices the full parallel sentence arrays to that range and loads the favorites stored for it.
 * The slices, the favorites array and the full English list go to WordAdapter. After each filter,
 * the activity repoints its slice fields at the adapter's filtered arrays so tap positions keep
 * matching the rows shown. Favorites are kept as full-list ids in string form, both in the
 * database and in memory.
 */
package com.zennezo.learnhindithroughtamil;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

public class SentActivity extends AppCompatActivity {
    private AdView adView;
    /**
     * Full sentence lists, where entry i of each describes the same sentence. favorites stays null
     * until the first id is appended to it.
     */
    String[] allEnglish,allHindi,allAudio,favorites,allFilter;
    /**
     * Slices for the current page, later replaced by the adapter's filtered arrays.
     */
    String[] englishSentences,hindiSentences, audioFiles,filterSentences;
    /**
     * offset is the first full-list index of the page. startIndex and endIndex bound the copied
     * range, with endIndex excluded.
     */
    int offset = 0,startIndex,endIndex;
    /**
     * Interstitial pacing: an ad after 15 taps, then each following ad needs 5 more taps.
     */
    int adThreshold=15,clickCount=0;
    MediaPlayer mediaPlayer;
    String currentAudioFile;
    FavoritesDb dbHelper;
    /**
     * Always reads clips from the sentences folder in assets and replaces any playing clip. A
     * failed open or prepare is caught and ignored, and nothing plays.
     */
    private void playAudio(String fileName) {
        try {
            String audioFile = "sentences/" + fileName;
            Log.e("FILENAME:",audioFile );
            AssetManager assetManager = getAssets();
            AssetFileDescriptor afd;
            afd = assetManager.openFd(audioFile);
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_sent);
        adView = findViewById(R.id.adView_word_sent);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //INTERSTITIAL AD
        String ad_code = this.getResources().getString(R.string.interstitial_code);
        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(this);
        interstitialAdLoader.loadAd(ad_code);
        dbHelper = new FavoritesDb( this,null, null, 1);

        // Without extras, offset stays 0 and the first page is shown.
        Bundle extra = getIntent().getExtras();
        if(extra!=null){
            offset = extra.getInt("key");
        }

        allEnglish = getResources().getStringArray(R.array.senEng);
        allHindi = getResources().getStringArray(R.array.senHin);
        allAudio = getResources().getStringArray(R.array.senAudio);
        allFilter = getResources().getStringArray(R.array.filtersent);

        // pages of 50 sentences; the last page runs to the end of the list
        if(offset==0) {
            startIndex=0;
            endIndex = 50;
        } else {
            // Example: offset 150 gives indexes 150 to 199, shown as sentences 151 to 200. Offset
            // 450 takes everything from 450 to the end of the list.
            startIndex=offset;
            if(offset>=450) endIndex = allEnglish.length;
            else endIndex=offset+50;
        }

        // All four arrays are cut with the same bounds, so row i of each slice is the same
        // sentence.
        englishSentences = Arrays.copyOfRange(allEnglish,startIndex,endIndex);
        hindiSentences = Arrays.copyOfRange(allHindi,startIndex,endIndex);
        audioFiles = Arrays.copyOfRange(allAudio,startIndex,endIndex);
        filterSentences = Arrays.copyOfRange(allFilter,startIndex,endIndex);

        ListView listView = findViewById(R.id.lv);
        EditText inputSearch = findViewById(R.id.editText3);
        //favorites nu ready panni iruka
        Cursor cursor=dbHelper.getFavoritesInRange(startIndex,endIndex,"sent");
        if(cursor.getCount()>0) {
            while (cursor.moveToNext()) {
                favorites=  StringArrayUtils.append(favorites,cursor.getString(0));
            }
        }
        cursor.close();

        final WordAdapter wordAdapter = new WordAdapter(this,englishSentences, hindiSentences, audioFiles,favorites,allEnglish,filterSentences);
        listView.setAdapter(wordAdapter);

        //search kuduka!
        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // The query is lower-cased with the default locale before it is passed to the
                // adapter's filter.
                String text = editable.toString().toLowerCase(Locale.getDefault());
                wordAdapter.filter(text);
                // The fields must be repointed here. Otherwise a tap after filtering would read
                // the page arrays, whose rows may no longer line up with the visible list.
                englishSentences=wordAdapter.filteredEnglish;
                hindiSentences=wordAdapter.filteredHindi;
                audioFiles=wordAdapter.filteredAudio;
            }
        });

        listView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // pos indexes the current, possibly filtered, arrays. The clip name is the audio
                // entry plus ".mp3".
                Toast.makeText(SentActivity.this, hindiSentences[pos], Toast.LENGTH_SHORT).show();
                currentAudioFile= audioFiles[pos] +".mp3";
                playAudio(currentAudioFile);
                clickCount++;
                if (interstitialAdLoader.adDisplay != null && clickCount >= adThreshold) {
                    interstitialAdLoader.adDisplay.show(SentActivity.this);
                    interstitialAdLoader.loadAd(ad_code); // Load a new ad
                    clickCount = 0; // Reset click count
                    adThreshold += 5; // Increase the threshold for the next ad
                }

            }
        });

        //long click to add or remove favorites
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long l) {
                // The id is found by looking up the row's English text in the full list, so it is
                // the sentence's global position. Example: on the page starting at 100, row 2
                // holds allEnglish[102], so id 102 is stored and the toast says Sentence 103.
                int index = Arrays.asList(allEnglish).indexOf(englishSentences[position]);
                ImageView imageView = view.findViewById(R.id.imageView);
                // The null check covers a page that had no stored favorites, where favorites was
                // never created. In that case the add branch runs.
                if(favorites!=null && Arrays.asList(favorites).contains(index+"")) {
                    dbHelper.removeFavorite(index,"sent");
                    favorites = StringArrayUtils.remove(favorites, new String[]{index+""});
                    imageView.setImageResource(R.drawable.baseline_favorite_border_24);
                    Toast.makeText(SentActivity.this, "Sentence "+ (index+1) + " removed from Favorites", Toast.LENGTH_SHORT).show();
                } else {
                    favorites = StringArrayUtils.append(favorites,index+"");
                    imageView.setImageResource(R.drawable.baseline_favorite_24);
                    dbHelper.addFavorite(index,"sent");
                    Toast.makeText(SentActivity.this, "Sentence "+(index+1) + " added to Favorites", Toast.LENGTH_SHORT).show();
                }
                // favorites is reassigned by every append or remove, so the adapter's field is
                // pointed at the new array.
                wordAdapter.favoriteIds=favorites;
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

    /**
     * Each known menu item opens an external page with an ACTION_VIEW intent. Any other item goes
     * to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            case R.id.more_apps:
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=example_developer");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return true;
            case R.id.youtube_channel:
                uri = Uri.parse("https://www.youtube.com/examplechannel");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return true;
            case R.id.our_books:
                uri = Uri.parse("https://bookshop.example/");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return true;
            case R.id.kindle_books:
                uri = Uri.parse("https://www.amazon.in/Example-Author/e/B000000000");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
