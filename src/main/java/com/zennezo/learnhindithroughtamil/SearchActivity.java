/*
 * Lets the user search either the word list or the sentence list by substring, then play, show and
 * favorite the matches. onCreate loads parallel resource arrays for both lists and points the
 * search and display references at the word arrays; the spinner later repoints them at one set or
 * the other. Pressing Find scans searchKeys and fills four parallel result lists that the
 * SearchResultAdapter was given by reference. Those lists are only ever cleared and refilled,
 * followed by notifyDataSetChanged, which is how the list refreshes. A tap plays the row's asset
 * clip and counts toward an interstitial ad; a long press toggles the row's favorite both in
 * FavoritesDb and in the in-memory favorites list.
 */
package com.zennezo.learnhindithroughtamil;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import helpers.FavoritesDb;
import helpers.InterstitialAdLoader;
import helpers.SearchResultAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchActivity extends AppCompatActivity {
private Spinner filterSpinner;
EditText searchBar ;
Button findButton;
/**
 * Spinner labels. Position 0 selects the word arrays and any other position selects the sentence
 * arrays, which is what onItemSelected relies on.
 */
private static final String[] CATEGORIES = {"Words","Sentences"};
   /**
    * Parallel arrays: entry i of each English, Hindi, audio and filter array describes the same
    * item. The search references are reassigned together, so one index reads a matching row from
    * all of them.
    */
   String[] wordsHindi,wordAudio,searchHindi,searchAudio;
    String[] sentencesHindi,sentenceAudio;
    TextView emptyView;
    String[] wordsEnglish,filterWords;
    String[] sentenceEnglish,filterSentences;
    String[] displayEnglish;
    SearchResultAdapter resultAdapter;
    /**
     * These lists are passed to the adapter once and are never replaced, only cleared and
     * refilled, so the adapter keeps seeing the current contents. resultIndexes holds each match's
     * position in the full list as a string, the same form in which favorites are read from the
     * cursor.
     */
    List<String> resultEnglish = new ArrayList<>();
    List<String> resultHindi = new ArrayList<>();
    List<String> resultAudio = new ArrayList<>();
    List<String> resultIndexes = new ArrayList<>();
    /**
     * Ids of favorited items in the current mode, as strings. The list is filled from the cursor
     * on search and edited on long press.
     */
    List<String> favorites = new ArrayList<>();
    String[] searchKeys,englishFilter,wordEnglishFilter,sentenceEnglishFilter;
FavoritesDb dbHelper;
    /**
     * Favorites cursor for the current mode. It is closed and reopened on each spinner change, and
     * closed again in onDestroy.
     */
    Cursor cursor;
    MediaPlayer mediaPlayer;
    String currentAudioFile;
    /**
     * Holds either "word" or "sent". It chooses the asset folder for clips and which FavoritesDb
     * methods a long press calls.
     */
    String mode="word";
    /**
     * Counts taps toward an interstitial. The threshold grows by 5 after each ad shown, so ads
     * come after 15 taps, then 20, then 25.
     */
    int adThreshold=15,clickCount=0;
    private AdView adView;

    /**
     * Opens the clip from the app assets, with a sentences/ prefix in sentence mode. It stops and
     * releases any previous player so only one clip plays, then prepares synchronously and starts.
     * The descriptor is closed right after setDataSource, because the player does not need it kept
     * open after that call. Any exception, such as a missing asset, is caught and ignored, and
     * nothing plays.
     */
    private void playAudio(String fileName) {
        try {
            String audioFile = fileName;
            if(mode=="sent"){ audioFile ="sentences/"+fileName;}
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
    /**
     * Builds the screen in word mode: banner ad, a preloaded interstitial, the database helper,
     * both lists' arrays and the spinner. It then installs the listeners. The first favorites
     * cursor is opened here so the Find handler has one before any spinner change.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        adView = findViewById(R.id.adView_search);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //INTERSTITIAL AD
        String ad_code = this.getResources().getString(R.string.interstitial_code);
        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(this);
        interstitialAdLoader.loadAd(ad_code);
        dbHelper = new FavoritesDb( this,null, null, 1);
        ListView lv = findViewById(R.id.lv_search);
        searchBar = findViewById(R.id.search_bar);
        emptyView = findViewById(R.id.empty);
        filterSentences = getResources().getStringArray(R.array.filtersent);
        sentenceEnglish = getResources().getStringArray(R.array.senEng);
        sentencesHindi = getResources().getStringArray(R.array.senHin);
        sentenceAudio = getResources().getStringArray(R.array.senAudio);
        sentenceEnglishFilter = getResources().getStringArray(R.array.senEng);
        filterWords = getResources().getStringArray(R.array.filterwords);
        wordsEnglish = getResources().getStringArray(R.array.textEng_array);
        wordsHindi = getResources().getStringArray(R.array.textHin_array);
        wordAudio = getResources().getStringArray(R.array.audio);
        wordEnglishFilter = getResources().getStringArray(R.array.textEng_array);
        // Start in word mode to match spinner position 0.
        searchKeys=filterWords;
        searchHindi=wordsHindi;
        searchAudio=wordAudio;
        displayEnglish=wordsEnglish;
        findButton = findViewById(R.id.find_button);
        //Spinner
        filterSpinner = findViewById(R.id.spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,CATEGORIES);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            filterSpinner.setAdapter(adapter);

        resultAdapter  = new SearchResultAdapter(this,resultEnglish,resultHindi,resultAudio,favorites,resultIndexes);
        lv.setAdapter(resultAdapter);
        lv.setEmptyView(findViewById(R.id.empty));
        // Word favorites are loaded to match the starting word mode.
        cursor = dbHelper.getWordFavorites();

        findButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the query and each key are lower-cased before contains, so matching ignores
                // case. For example, "Wat" matches a key "water".
                String search_key = searchBar.getText().toString().toLowerCase();
                // A query shorter than two characters only shows a hint and leaves the previous
                // results on screen.
                if(search_key.length()<2){
                    Toast.makeText(SearchActivity.this, "Enter at least 2 characters to search!", Toast.LENGTH_LONG).show();
                } else {
                    // Old results are cleared first so each search shows only its own matches.
                    resultEnglish.clear();
                    resultHindi.clear();
                    resultAudio.clear();
                    resultIndexes.clear();
                    for(String key: searchKeys){
                        if(key.toLowerCase().contains(search_key)){
                            // The key's position in searchKeys locates the same row in
                            // displayEnglish, searchHindi and searchAudio. It is stored as the
                            // item's full-list id.
                            int index = Arrays.asList(searchKeys).indexOf(key);
                            resultEnglish.add(displayEnglish[index]);
                            resultHindi.add(searchHindi[index]);
                            resultAudio.add(searchAudio[index]);
                            resultIndexes.add(String.valueOf(index));
                        }
                    }
                    // This is the only place the empty view's text changes. The list hides the
                    // empty view whenever the adapter has rows.
                    if(resultEnglish.size()==0){ emptyView.setText("No Results, Search Again!");}
                    // The cursor only moves forward. Its rows are therefore added to favorites on
                    // the first search after the cursor was opened. Later searches find it already
                    // at the end and add nothing until a spinner change reopens it.
                    if(cursor.getCount()>0) {
                        while (cursor.moveToNext()) {
                            favorites.add(cursor.getString(0));
                        }
                    }
                    resultAdapter.notifyDataSetChanged();
                }

            }
        });

        // switch the searched data between words and sentences
        filterSpinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is Words and anything else is Sentences. All parallel arrays are
                // swapped together and the old favorites cursor is closed and reloaded for that
                // type. Favorites and the shown results are cleared so ids from one list are not
                // read or stored as ids of the other.
                cursor.close();
                if(position==0){
                    searchKeys=filterWords;
                    searchHindi=wordsHindi;
                    searchAudio=wordAudio;
                    englishFilter=wordEnglishFilter;
                    displayEnglish=wordsEnglish;
                    favorites.clear();
                    mode="word";
                    cursor=dbHelper.getWordFavorites();
                } else {
                    searchKeys=filterSentences;
                    searchHindi=sentencesHindi;
                    searchAudio=sentenceAudio;
                    englishFilter=sentenceEnglishFilter;
                    displayEnglish=sentenceEnglish;
                    favorites.clear();
                    mode="sent";
                    cursor=dbHelper.getFavorites("sent");
                }
                resultEnglish.clear();
                resultHindi.clear();
                resultAudio.clear();
                resultIndexes.clear();
                resultAdapter.notifyDataSetChanged();

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });



        lv.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // The tapped row's Hindi text is toasted.
                Toast.makeText(SearchActivity.this,resultHindi.get(pos), Toast.LENGTH_SHORT).show();
                // pos+1<=size is the same as pos<size. The entry gets ".mp3" appended, so an entry
                // "abc" plays "abc.mp3", or "sentences/abc.mp3" in sentence mode.
                if(pos+1<=resultAudio.size()){
                    currentAudioFile = resultAudio.get(pos) + ".mp3";
                    playAudio(currentAudioFile);
                }
                clickCount++;
                // No ad is shown until the loader has one ready. Until then clickCount keeps
                // rising past the threshold, so the first tap after an ad is ready shows it.
                if (interstitialAdLoader.adDisplay != null && clickCount >= adThreshold) {
                    interstitialAdLoader.adDisplay.show(SearchActivity.this);
                    interstitialAdLoader.loadAd(ad_code); // Load a new ad
                    clickCount = 0; // Reset click count
                    adThreshold += 5; // Increase the threshold for the next ad
                }

            }
        });
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long l) {
                // The id comes from resultIndexes, so a favorite is stored by the item's place in
                // the whole list, not its row in the results. Example: result row 0 with id "41"
                // is saved as 41 and announced as item 42.
                String index =  resultIndexes.get(position);
                ImageView imageView = view.findViewById(R.id.imageView);
                // Membership in favorites decides between remove and add. The database, the list
                // and the heart icon are all updated in the same branch so they agree.
                if(favorites!=null && favorites.contains(index)) {
                    String type="Word";
                    if(mode=="word"){
                        dbHelper.removeWordFavorite(Integer.parseInt(index));
                    } else{
                        dbHelper.removeFavorite(Integer.parseInt(index),"sent");
                        type="Sentence";
                    }
                    favorites.remove(index);
                    imageView.setImageResource(R.drawable.baseline_favorite_border_24);
                    // The id is shown plus one, so ids starting at 0 read as numbers starting at
                    // 1.
                    Toast.makeText(SearchActivity.this, type+" "+ (Integer.parseInt(index)+1) + " removed from Favorites", Toast.LENGTH_SHORT).show();

                } else {
                    favorites.add(index);
                    imageView.setImageResource(R.drawable.baseline_favorite_24);
                    String type="Word";
                    if(mode=="word"){
                        dbHelper.addWordFavorite(Integer.parseInt(index));
                    } else{
                        dbHelper.addFavorite(Integer.parseInt(index),"sent");
                        type="Sentence";
                    }
                    Toast.makeText(SearchActivity.this, type+" "+ (Integer.parseInt(index)+1) + " added to Favorites", Toast.LENGTH_SHORT).show();
                }
                // The rows redraw against the updated favorites list that was passed to the
                // adapter.
                resultAdapter.notifyDataSetChanged();
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The last clip and the favorites cursor are released with the screen.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        cursor.close();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Each known menu item opens an external page with an ACTION_VIEW intent. Any other item falls
     * through to the default handling.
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
