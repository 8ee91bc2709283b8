package com.galrotix.apache.searchali;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Drawer list of tags, one row per tag showing its name. It keeps the list it is given, so a live
 * Realm result shows new tags on notifyDataSetChanged().
 */
public class HeshTankAdapter extends BaseAdapter {
    private final Context context;
    private final List<TegList> values;

    public HeshTankAdapter(Context context, List<TegList> values) {
        this.context = context;
        this.values = values;
    }

    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public TegList getItem(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id stays with a position, not with a tag.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused when given; the built-in layout is a bare TextView, which the cast below
        // relies on.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(values.get(position).get_id());
        return convertView;
    }
}
