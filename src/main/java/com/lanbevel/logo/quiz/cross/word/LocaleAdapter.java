/*
 * Renders each LocaleItem as a row showing its language name. The selected row gets the selected
 * background and color, and all others are plain white. Rows are reused through a ViewHolder kept
 * in each row's tag, and getPosition searches the backing list directly.
 */
package com.lanbevel.logo.quiz.cross.word;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter displaying the selectable locales
 */

public class LocaleAdapter extends ArrayAdapter<LocaleItem> {


    // Rows list
    private List<LocaleItem> mItems;

    private int mLayoutResourceId;


    /**
     * Default constructor
     * @param context
     * @param textViewResourceId
     * @param objects
     */
    public LocaleAdapter(Context context, int textViewResourceId, List<LocaleItem> objects) {
        super(context, textViewResourceId, objects);

        // Keeps the same list that is passed to ArrayAdapter, so selection changes made on its
        // items show after notifyDataSetChanged.
        mItems = objects;
        mLayoutResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        View row = convertView;
        if (row == null) {
            // The context must be an Activity, since its inflater is used here; the cast fails
            // otherwise.
            row = ((Activity) getContext()).getLayoutInflater().inflate(mLayoutResourceId, null);
            holder = new ViewHolder();

          holder.localeTv = (TextView) row.findViewById(R.id.locale_tv);
            row.setTag(holder);
        } else {
            // A recycled row already carries its holder, so the TextView lookup is skipped.
            holder = (ViewHolder) row.getTag();
        }
        holder.localeTv.setText(getItem(position).getLocale().getLanguage());

        if(getItem(position).isSelected()){

            holder.localeTv.setTextColor(getContext().getResources().getColor(R.color.corail));
            holder.localeTv.setBackgroundResource(R.drawable.bg_locale_selected);
        }
        else {
            holder.localeTv.setTextColor(getContext().getResources().getColor(R.color.text_on_white));
            holder.localeTv.setBackgroundColor(getContext().getResources().getColor(R.color.tw__solid_white));
        }

        return row;
    }

    static class ViewHolder {
        public TextView localeTv;

    }

    @Override
    public int getPosition(LocaleItem object) {
        int i = 0;
        for (LocaleItem item : mItems) {
            // LocaleItem does not override equals, so this matches the same instance, not an
            // equal-looking one; it returns -1 when the item is absent.
            if (item.equals(object)) {
                return i;
            }
            i++;
        }
        // Not found
        return -1;
    }
}
