/*
 * Binds CategoryItem entries to grid or list rows, each showing a channel name and an image that
 * Picasso fetches from the item's image link. Rows are recycled: a ViewHolder stored in the view's
 * tag caches both views, so findViewById runs only when a row is first inflated.
 */
package com.galbelia.series;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ChannelAdapter extends ArrayAdapter<CategoryItem> {
    Context context;
    int layoutResId;

    /**
     * Points to the same list given to the superclass, so the positions getView reads match the
     * count the adapter reports.
     */
    ArrayList<CategoryItem> items = new ArrayList<CategoryItem>();

    public ChannelAdapter(Context context, int layoutResourceId,
                          ArrayList<CategoryItem> items) {
        super(context, layoutResourceId, items);
        this.layoutResId = layoutResourceId;
        this.context = context;
        this.items = items;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;

        if (row == null) {
            // The context must be an Activity, otherwise this cast throws ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();

            row = inflater.inflate(layoutResId, parent, false);
            holder = new ViewHolder();

            holder.channelNameView = row
                    .findViewById(R.id.textView_channelLink);
            holder.categoryImageView = row
                    .findViewById(R.id.imageView_categoryImageLink);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        CategoryItem category = items.get(position);
        holder.channelNameView.setText(category.getChannelName());
        String url=category.getCategoryImageLink();
        // Picasso loads in the background; giving it a recycled ImageView replaces that view's
        // earlier request, so a reused row does not end up with a previous item's image.
        Picasso.with(context).load(url).into(holder.categoryImageView);


        return row;
    }

    static class ViewHolder {

        TextView channelNameView;
        ImageView categoryImageView;
    }
}
