/*
 * Turns a list of Ranking objects into list rows, reusing recycled row views and numbering each
 * row by its position in the list.
 */
package tn.com.hitechart.toledo.Common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import tn.com.hitechart.toledo.Modul.Ranking;
import tn.com.hitechart.toledo.R;

/**
 * One row per ranking of a score list: its place and its score.
 */
public class CustomAdapter extends ArrayAdapter<Ranking> {

    public CustomAdapter(Context context, List<Ranking> rankings) {
        super(context, R.layout.row_ranking, rankings);
    }

    /**
     * Row position shows place position + 1, so item 0 reads 1, next to that item's score.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused. Otherwise the row is inflated without being attached, because
        // the ListView adds it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_ranking, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.txtPlace)).setText(String.format("%d", position + 1));
        ((TextView) convertView.findViewById(R.id.txtScore)).setText(String.format("%d", getItem(position).getScore()));
        return convertView;
    }
}
