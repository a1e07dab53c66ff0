/*
 * Text-only channel adapter: each row shows just the channel name of a CategoryItem, with the
 * TextView cached in a ViewHolder kept in the row's tag.
 */
package com.galbelia.series;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CompactChannelAdapter extends ArrayAdapter<CategoryItem> {
    Context context;
    int layoutResId;

    ArrayList<CategoryItem> items;


    /**
     * Reads context, layoutResId and items from fields, so they must hold an Activity, a layout
     * containing textView_channelLinkmain, and the backing list before any row is drawn.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder viewHolder = null;

        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();

            row = inflater.inflate(layoutResId, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.nameView = row
                    .findViewById(R.id.textView_channelLinkmain);
            row.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) row.getTag();
        }

        CategoryItem category = items.get(position);
        viewHolder.nameView.setText(category.getChannelName());



        return row;
    }

    protected CompactChannelAdapter() {
        super(null, 0);
    }


    static class ViewHolder {

        TextView nameView;

    }


}
