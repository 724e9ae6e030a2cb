/*
 * Supplies the rows of the word list from parallel page arrays of English text, Hindi text, audio
 * names and filter words. filter rebuilds the filtered* arrays, and because getCount and getView
 * read only those arrays, the list shows just the matching rows. Each row is numbered by its index
 * in the full English list, and its star is filled when that index appears in favoriteIds, which
 * the activity reassigns after every long press.
 */
package com.zennezo.learnhindithroughtamil;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class WordAdapter extends BaseAdapter {
    /**
     * Searched by filter. Index i lines up with the English, Hindi and audio arrays.
     */
    private List<String> filterWords = null;
    String[] audioFiles;
    String[] allEnglish;
    String[] englishWords;
    String[] hindiWords;
    String[] filteredEnglish;
    String[] filteredHindi;
    String[] filteredAudio;
    String[] favoriteIds;
    Context context;
    String numberText;
    public WordAdapter(Context context, String[] englishWords, String[] hindiWords, String[] audioFiles, String[] favoriteIds, String[] allEnglish,String[] filterWords){
        this.filterWords = Arrays.asList(filterWords);
        this.hindiWords = hindiWords;
        this.englishWords = englishWords;
        this.audioFiles = audioFiles;
        // Until filter runs, the filtered arrays are the page arrays themselves, and filteredAudio
        // stays null.
        this.filteredEnglish = englishWords;
        this.filteredHindi = hindiWords;
        this.context = context;
        this.allEnglish = allEnglish;
        this.favoriteIds = favoriteIds;
    }
    // keeps the rows whose filter word contains the given text
    public void filter(String charText){
        // An empty string matches every row, because contains("") is true.
        String text = charText.toLowerCase(Locale.getDefault());
        List<String> filteredWord = new ArrayList<>();
        List<String> filteredEng = new ArrayList<>();
        List<String> filteredHin = new ArrayList<>();
        List<String> filteredAud = new ArrayList<>();
        int i = 0;
        // i advances in step with filterWords, so each match copies the same index from the other
        // three arrays.
        for (String word : filterWords) {
            if (word.toLowerCase().contains(text)) {
                filteredWord.add(word);
                filteredEng.add(englishWords[i]);
                filteredHin.add(hindiWords[i]);
                filteredAud.add(audioFiles[i]);
            }
            i++;
        }
        filteredEnglish = filteredEng.toArray(new String[filteredWord.size()]);
        filteredHindi = filteredHin.toArray(new String[filteredHin.size()]);
        filteredAudio = filteredAud.toArray(new String[filteredAud.size()]);
        // Redraws the list with the new count and rows.
        this.notifyDataSetChanged();
    }
    @Override
    public int getCount() {

        // Counts only the filtered rows.
        return this.filteredEnglish.length;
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
        Bundle extras = ((Activity) context).getIntent().getExtras();
        int num = 0;
        if (extras != null) num = extras.getInt("key");
        // A new row view is inflated on every call, so no state carries over from earlier rows and
        // each row starts with the layout's default icon.
        View v = ((Activity) context).getLayoutInflater().inflate(R.layout.custom_layout,null);
        TextView engLabel = v.findViewById(R.id.textView_eng);
        TextView hindiLabel = v.findViewById(R.id.textView_tam);
        TextView numberLabel = v.findViewById(R.id.textView_num);
        ImageView imgstar = v.findViewById(R.id.imageView);
        List<String> list = Arrays.asList(filteredEnglish);
        if(list.size() > 0){

            engLabel.setText(list.get(position));
            hindiLabel.setText(filteredHindi[position]);
            // the shown number is the word's position in the full list
            int pos = Arrays.asList(allEnglish).indexOf(list.get(position));
            // For example, a word found at index 204 is labelled "205.".
            this.numberText = Integer.toString(pos+1);
            numberLabel.setText(this.numberText + ".");
            // Favourites are compared as the decimal string of the global index.
            if (favoriteIds != null && favoriteIds.length > 0) {
                String strFav = String.valueOf(pos);
                List<String> favList = Arrays.asList(favoriteIds);
                if (favList.contains(strFav)) {
                    imgstar.setImageResource(R.drawable.baseline_favorite_24);
                }
            }
        }

        return v;
    }
}
