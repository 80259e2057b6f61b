/*
 * Turns a list of VesselOffer objects into rows for an AdapterView. getCount and getItem read the
 * list held in this class. getView inflates or reuses a row and fills the vessel's image, name and
 * rating and a quote id line. It also hides the divider under the last row.
 */
package com.zalvavo.shipper.ui.posts.view.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.model.Vessel;
import app.model.VesselOffer;
import app.util.AppUtils;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.ColorRatingBar;
import com.solvavex.core.views.RobotoTextView;

import java.util.List;

public class QuoteListAdapter extends ArrayAdapter<VesselOffer> {

    private List<VesselOffer> quotes;
    private Context context;

    public QuoteListAdapter(Context context, List<VesselOffer> quotes) {
        // Layout resource 0 is passed because getView inflates its own row, so ArrayAdapter's
        // built-in text binding is not used.
        super(context, 0, quotes);
        this.quotes = quotes;
        this.context = context;
    }

    @Override
    public VesselOffer getItem(int i) {
        return quotes.get(i);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of throwing.
        return quotes == null ? 0 : quotes.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as is, so each view set below keeps its last value
        // unless this call sets it again.
        if (convertView == null)
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_quote_list, parent, false);

        VesselOffer item = getItem(position);

        TextView companyNameTv = (RobotoTextView) convertView.findViewById(R.id.company_name_tv);
        ImageView companyProfileIv = convertView.findViewById(R.id.company_profile_image_iv);
        RatingBar ratingBar = (ColorRatingBar) convertView.findViewById(R.id.company_rating_bar);
        TextView quoteIdTv = (RobotoTextView) convertView.findViewById(R.id.quote_id_value);
        View divider = convertView.findViewById(R.id.divider);
        // INVISIBLE keeps the divider's space, so the last row stays the same height as the
        // others.
        if (position == getCount() - 1) {
            divider.setVisibility(View.INVISIBLE);
        } else {
            // This branch is needed because a recycled row may have been the last row before.
            divider.setVisibility(View.VISIBLE);
        }

        if (item != null) {
            Vessel vessel = item.getVessel();
            if (vessel != null) {
                if (context != null) {
                    // The vessel_avatar drawable shows while the image loads.
                    AppUtils.loadImageWithPlaceholder(context.getApplicationContext(),
                            companyProfileIv, vessel.getImageUrl(), R.drawable.vessel_avatar);
                }

                companyNameTv.setText(vessel.getName());
                ratingBar.setRating(vessel.getRating());
            }
            // The quote_id label and the id are wrapped in a font tag that Html.fromHtml turns
            // into styled text. For example, a label "Quote ID" and an id 42 show as "Quote ID:
            // 42" with only the id colored.
            quoteIdTv.setText(Html.fromHtml(String.format("%s: <font color=#de444444>%s</font>",
                    context.getString(R.string.quote_id), item.getQuoteId())));
        }
        return convertView;
    }
}
