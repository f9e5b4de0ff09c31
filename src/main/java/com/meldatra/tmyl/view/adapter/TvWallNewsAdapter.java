/*
 * A plain BaseAdapter over the string list of a TvWallNewsRecordsResponse. getCount, getItem and
 * getView all read response.getContents() afresh on each call, and row views are inflated once and
 * then reused. updateData swaps the whole response.
 */
package com.meldatra.tmyl.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.TvWallNewsRecordsResponse;

/**
 * The TV-wall news lines that the home page's flipper shows one at a time.
 */
public class TvWallNewsAdapter extends BaseAdapter {
    private TvWallNewsRecordsResponse response;

    public TvWallNewsAdapter(TvWallNewsRecordsResponse response) {
        this.response = response;
    }

    /**
     * Replaces the reference without calling notifyDataSetChanged, so views pick up the new lines
     * only when they next ask the adapter.
     */
    public void updateData(TvWallNewsRecordsResponse response) {
        this.response = response;
    }

    @Override
    public int getCount() {
        return response.getContents().size();
    }

    @Override
    public Object getItem(int position) {
        return response.getContents().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an id names a slot, not a particular news line.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its inflated view; only its text is reset below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tvwall_news, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_tvwall_news_text)).setText(response.getContents().get(position));
        return convertView;
    }
}
