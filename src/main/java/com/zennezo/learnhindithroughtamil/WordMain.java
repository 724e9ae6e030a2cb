/*
 * Lists the word pages by title. A tap opens WordActivity with the page's first word index in the
 * "key" extra, which that screen uses to pick its 100-word slice.
 */
package com.zennezo.learnhindithroughtamil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class WordMain extends AppCompatActivity {
    /**
     * Row position p maps to a start index of p * 100.
     */
    String[] pagetitles = {"Hindi Words 1 to 100","Hindi Words  101 to 200","Hindi Words  201 to 300","Hindi Words  301 to 400","Hindi Words  401 to 500","Hindi Words  501 to 600"};
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_main);

        mAdView = findViewById(R.id.adView_word_main);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        ArrayAdapter ad = new ArrayAdapter (this,R.layout.listviewcustom,pagetitles);
        ListView lv = findViewById(R.id.lv_word_main);
        lv.setAdapter(ad);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // each page starts 100 words after the previous one
                int start = 0;
                // Adds 100 once per step. Position 3 gives 300, which WordActivity shows as [300,
                // 400), and position 5 gives 500, which WordActivity runs to the end of the list.
                if(position > 0){
                    for(int i=1;i<=position;i++){
                        start = start + 100;
                    }
                }
                Intent intent = new Intent (WordMain.this,WordActivity.class);
                intent.putExtra("key",start);
                startActivity(intent);

            }
        });
    }
}
