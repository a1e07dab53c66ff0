/*
 * Shows each StationInfo as one row holding its station name, reusing recycled rows through a
 * ViewHolder kept in the view's tag.
 */
package com.galbelia.series;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class StationAdapter extends ArrayAdapter<StationInfo> {
    Context context;

    public StationAdapter(Context context, int textViewResourceId, List<StationInfo> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StationInfo station=getItem(position);
        ViewHolder viewHolder;
        // Rows always come from R.layout.list_item; the resource id passed to the constructor only
        // reaches the superclass.
        LayoutInflater mInflater = (LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.titleView = convertView.findViewById(R.id.newstitle);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view already carries its holder, so no lookup by id is needed.
            viewHolder = (ViewHolder)convertView.getTag();
        }
        viewHolder.titleView.setText(station.getStationName());
        return convertView;
    }
    private class ViewHolder{
        TextView titleView;
    }
}
