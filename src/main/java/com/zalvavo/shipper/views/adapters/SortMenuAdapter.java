/*
 * Renders SearchFilter entries as rows showing the pickup location text and a marker image.
 * Entries with the chartering flag set show the image and use the main text colour. The other
 * entries hide the image, keeping its space, and use the label colour. getView always inflates
 * sort_menu_item_layout, whatever layout id was given to the constructor.
 */
package com.zalvavo.shipper.views.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import java.util.List;

import app.model.SearchFilter;

public class SortMenuAdapter extends ArrayAdapter<SearchFilter> {

    private final Context context;

    public SortMenuAdapter(Context context, int layoutResourceId, List<SearchFilter> items) {
        super(context, layoutResourceId, items);
        this.context = context;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused and rebound instead of being inflated again.
        View view = convertView;

        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // With a null parent, layout params declared on the row's root element are not
            // applied; the matching lint warning is suppressed above.
            view = inflater.inflate(R.layout.sort_menu_item_layout, null);
        }

        SearchFilter searchFilter = getItem(position);
        // A null item returns the view unchanged, so a recycled row keeps its previous content.
        if (searchFilter != null) {
            ImageView imageView = view.findViewById(R.id.imageView);
            RobotoTextView robotoTextView = view.findViewById(R.id.robotoTextView);
            robotoTextView.setText(searchFilter.getPickUpLocation());

            if (searchFilter.isChartering()) {
                imageView.setVisibility(View.VISIBLE);
                robotoTextView.setTextColor(ContextCompat.getColor(context, R.color.app_text_color));
            } else {
                // INVISIBLE rather than GONE keeps the image's space, so the text lines up in
                // marked and unmarked rows.
                imageView.setVisibility(View.INVISIBLE);
                robotoTextView.setTextColor(ContextCompat.getColor(context, R.color.app_text_label_color));
            }
        }

        return view;
    }
}
