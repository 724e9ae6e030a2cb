/*
 * Lists the sentence pages and opens SentActivity on the chosen one, passing the page's first
 * full-list index as the "key" extra.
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

public class SentMain extends AppCompatActivity {
    private AdView adView;
    /**
     * Ten labels of 50 sentences each. A label's position times 50 is the offset at which
     * SentActivity starts its page.
     */
    String[] sentenceRanges ={
            "Hindi Sentences 1 to 50",
            "Hindi Sentences 51 to 100",
            "Hindi Sentences 101 to 150",
            "Hindi Sentences 151 to 200",
            "Hindi Sentences 201 to 250",
            "Hindi Sentences 251 to 300",
            "Hindi Sentences 301 to 350",
            "Hindi Sentences 351 to 400",
            "Hindi Sentences 401 to 450",
            "Hindi Sentences 451 to 500"
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sent_main);
        adView = findViewById(R.id.adView_sent_main);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,R.layout.listviewcustom,sentenceRanges);
        ListView listView = findViewById(R.id.lv_sent_main);
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int pos, long id) {
                // each entry opens a page of 50 sentences
                int offset=0;
                // Example: position 3 gives offset 150, so SentActivity shows indexes 150 to 199,
                // labelled 151 to 200. Position 9 gives 450, which SentActivity treats as the last
                // page and runs to the end of the list.
                if(pos>0){offset=pos*50;}
                Intent intent = new Intent(SentMain.this, SentActivity.class);
                intent.putExtra("key",offset);
                startActivity(intent);
            }
        });

    }
}
