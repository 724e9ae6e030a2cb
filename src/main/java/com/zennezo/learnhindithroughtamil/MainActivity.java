/*
 * Shows the app's start menu as a list and opens the matching screen when a row is tapped. titles
 * and screens are parallel arrays, so the label at position i and the activity it starts must stay
 * in the same order.
 */
package com.zennezo.learnhindithroughtamil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: entry i opens screens[i].
 */
public class MainActivity extends AppCompatActivity {
    String[] titles = {"Hindi Words", "Hindi Sentences", "Search"};
    Class<?>[] screens = {WordMain.class, SentMain.class, SearchActivity.class};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ListView lv = findViewById(R.id.lv_main);
        lv.setAdapter(new ArrayAdapter<String>(this, R.layout.listviewcustom, titles));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position comes straight from the list, which is filled from titles, so it
                // indexes screens directly: row 2, Search, starts SearchActivity. A title with no
                // matching class would throw ArrayIndexOutOfBoundsException when tapped.
                startActivity(new Intent(MainActivity.this, screens[position]));
            }
        });
    }
}
