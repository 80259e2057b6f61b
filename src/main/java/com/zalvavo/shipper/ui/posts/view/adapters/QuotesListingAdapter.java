/*
 * Shows a list of Inquiry records in a RecyclerView, one row per inquiry, with vessel, cargo,
 * ports, dates, the carrier, shipper and po quotes, an expiry display and action buttons.
 * onBindViewHolder fills a recycled holder by calling a chain of bind helpers. Any helper that
 * returns early leaves the views it skips as an earlier bind set them. The adapter shares its
 * items list with the caller and also changes that list itself, through removeItem and when an
 * expiry countdown ends. Selection state is kept in selectedIds and selectedCount, which the
 * holder's click and long-click handlers change and bindSelection reads; user actions go to the
 * QuoteActionListener set with setListener.
 */
package com.zalvavo.shipper.ui.posts.view.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.BlurringView;
import com.solvavex.core.views.ColorRatingBar;
import com.solvavex.core.views.RobotoTextView;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.model.CargoDetails;
import app.model.Inquiry;
import app.model.Trip;
import app.model.Port;
import app.model.PriceQuote;
import app.model.Vessel3;

import app.util.AppUtils;
import app.util.StatusHelper;

/**
 * Each row comes from items by position. The notify calls made after the adapter changes items
 * keep RecyclerView's positions in line with that list.
 */
public class QuotesListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * This is the list object passed to the constructor, stored without a copy. Removals made here
     * show in the caller's list, and changes the caller makes show here once a notify call
     * rebinds.
     */
    private final List<Inquiry> items;
    private final Context context;
    /**
     * This list holds inquiry ids and is null outside selection mode. A long press with a listener
     * set creates a fresh list, and clearSelection sets it back to null. bindSelection treats null
     * as "nothing selected".
     */
    private ArrayList<Integer> selectedIds;
    /**
     * This is the date given at construction. Only bindPickUpStatusForDate reads it; the other
     * date math reads the clock again on every bind.
     */
    private Date currentDate;
    /**
     * This counts the ids in selectedIds. Taps toggle selection while it is above zero; otherwise
     * a tap opens details.
     */
    private int selectedCount = 0;
    /**
     * Stays null until setListener is called. While it is null, every button action is ignored and
     * expired rows are not removed from the list.
     */
    private QuoteActionListener listener;

    public QuotesListingAdapter(List<Inquiry> items, Context context, Date currentDate) {
        this.items = items;
        this.context = context;
        this.currentDate = currentDate;
    }

    /**
     * Nothing is loaded for an empty or null URL, so a recycled view keeps whatever image it
     * showed before. Glide gets the application context, a placeholder drawable and a circle crop.
     */
    private void loadImage(String imageURL, int defaultImage, ImageView imageView) {
        if (!TextUtils.isEmpty(imageURL)) {
            if (imageView != null) {
                if (context != null) {
                    if (context != null)
                        Glide.with(context.getApplicationContext()).load(imageURL).apply(new RequestOptions().placeholder(defaultImage).circleCrop()).into(imageView);
                }
            }
        }
    }

    /**
     * Returns true only when both quotes and both amounts are present and the amounts are equal
     * under Double.equals. For example, 120.0 and 120.0 gives true, while 120.0 and null gives
     * false. The result drives both the price colouring and the equal-amount icon.
     */
    private boolean isEqualQuote(Inquiry inquiry) {
        return inquiry.getCarrierQuote() != null && inquiry.getShipperQuote() != null && inquiry.getCarrierQuote().getAmount() != null
                && inquiry.getShipperQuote().getAmount() != null && inquiry.getCarrierQuote().getAmount().equals(inquiry.getShipperQuote().getAmount());
    }

    /**
     * onBindViewHolder calls this only when the po quote has a non-null quoted date. The price
     * shows "-" and the currency label is hidden when that date string is empty.
     */
    private void bindPoQuote(QuotesListingAdapter.QuotesListingViewHolder quotesListingViewHolder, PriceQuote priceQuote) {
        quotesListingViewHolder.mPoQuoteDateTV.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(priceQuote.getQuotedDate())) {
            // formatPrice output goes through setTextOrDefault, which falls back to "-" as its
            // default text.
            String quoteAmount = AppUtils.formatPrice(priceQuote.getAmount());
            AppUtils.setTextOrDefault(quoteAmount, "-", quotesListingViewHolder.mPoQuotePriceTV);
            quotesListingViewHolder.mPoQuoteLabelAedTV.setVisibility(View.VISIBLE);
            quotesListingViewHolder.mPoQuoteLabelAedTV.setText(context.getString(R.string.label_aed));
        } else {
            quotesListingViewHolder.mPoQuotePriceTV.setText("-");
            quotesListingViewHolder.mPoQuoteLabelAedTV.setVisibility(View.GONE);
        }
        if (priceQuote.getQuotedDate() != null) {
            // The quoted date is read with the UTC "yyyy-MM-dd'T'HH:mm:ss'Z'" pattern. It is then
            // passed to formatTimeAgo with the current clock, which gives relative text instead of
            // a fixed date.
            Date quotedDate = AppUtils.convertDateWithZones(priceQuote.getQuotedDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'", "UTC", "yyyy-MM-dd'T'HH:mm:ss", null);
            Date currentTime = Calendar.getInstance().getTime();
            quotesListingViewHolder.mPoQuoteDateTV.setText(AppUtils.formatTimeAgo(context, quotedDate, currentTime));
        } else {
            quotesListingViewHolder.mPoQuoteDateTV.setText("-");
        }
    }

    /**
     * Returns at once when context or cargo is null, leaving every cargo view as an earlier bind
     * set it. A chartering row shows the vessel-capacity group with the cargo weight. Any other
     * row needs a commodity name before the cargo group is shown.
     */
    private void bindCargo(QuotesListingAdapter.QuotesListingViewHolder itemViewHolder, CargoDetails cargo, Boolean isChartering) {

        if (context == null) {
            return;
        }

        if (cargo == null) {
            return;
        }

        // The circle-category image goes to the round view. The other view is made INVISIBLE, not
        // GONE, so it keeps its space in the layout and the row does not shift.
        if (cargo.getImageType() != null && AppUtils.isCircleImageCategory(cargo.getImageType())) {
            itemViewHolder.mCargoImageIV.setVisibility(View.INVISIBLE);
            itemViewHolder.circleCargoImageIv.setVisibility(View.VISIBLE);
            if (context != null)
                AppUtils.loadImageWithPlaceholder(context.getApplicationContext(), itemViewHolder.circleCargoImageIv, cargo.getImageUrl(), R.drawable.carrier_icon_c_);
        } else {
            itemViewHolder.mCargoImageIV.setVisibility(View.VISIBLE);
            itemViewHolder.circleCargoImageIv.setVisibility(View.INVISIBLE);
            if (context != null)
                AppUtils.loadImageWithPlaceholder(context.getApplicationContext(), itemViewHolder.mCargoImageIV, cargo.getImageUrl(), R.drawable.carrier_icon_c_);
        }

        // A null isChartering flag is treated the same as false.
        if (isChartering != null && isChartering) {
            itemViewHolder.mVesselCapacityGP.setVisibility(View.VISIBLE);
            itemViewHolder.mCargoGP.setVisibility(View.GONE);
            itemViewHolder.mCargoName.setText(context.getString(R.string.label_chartering));
            AppUtils.setWeightText(context, itemViewHolder.mVesselCapacityRangeTV, cargo.getWeight());
        } else {

            // Without a commodity name both groups are hidden and the method stops, so mCargoName
            // keeps its previous text.
            if (cargo.getCommodity() == null || TextUtils.isEmpty(cargo.getCommodity().getName())) {
                itemViewHolder.mVesselCapacityGP.setVisibility(View.GONE);
                itemViewHolder.mCargoGP.setVisibility(View.GONE);
                return;
            }
            itemViewHolder.mCargoName.setText(cargo.getCommodity().getName());

            // Without a packaging code the method returns after setting the name. The two groups
            // then keep the visibility a previous bind of this holder gave them.
            if (cargo.getPackagingType() == null || cargo.getPackagingType().getCode() == null) {
                return;
            }

            itemViewHolder.mVesselCapacityGP.setVisibility(View.GONE);
            itemViewHolder.mCargoGP.setVisibility(View.VISIBLE);


            // The code "PCKG" selects the packets label; any other non-null code selects the
            // container label.
            if (cargo.getPackagingType() != null && cargo.getPackagingType().getCode() != null && cargo.getPackagingType().getCode().equals("PCKG"))
                itemViewHolder.mCargotTypeLabelTV.setText(context.getString(R.string.label_packets));
            else
                itemViewHolder.mCargotTypeLabelTV.setText(context.getString(R.string.label_container));


            // The size text follows the same PCKG-or-container split that chose the label above.
            itemViewHolder.mCargoSizeTV.setText(getCargoSizeText(cargo));
            AppUtils.setWeightText(context, itemViewHolder.mCargoWeightTV, cargo.getWeight());

        }


    }

    /**
     * Builds the size text. PCKG cargo gives its packet count, for example "12". Container cargo
     * with count 3 and size name "20ft" gives "3 X 20ft". A missing name or count is replaced by
     * the label_hiphen string on that side. After the first two branches fail, one of the last two
     * always matches, so the initial "-" is returned only for a null cargo or context. Non-PCKG
     * cargo must have a non-null container size object, because its name is read directly.
     */
    private String getCargoSizeText(CargoDetails cargo) {
        String cargoSize = "-";

        if (cargo == null || context == null) {
            return cargoSize;
        }

        if (cargo.getPackagingType() != null && cargo.getPackagingType().getCode() != null && cargo.getPackagingType().getCode().equals("PCKG"))
            cargoSize = "" + cargo.getPacketCount();
        else if (cargo.getContainerSize().getName() != null && cargo.getContainerCount() != null)
            cargoSize = String.format(Locale.UK, "%d X %s", cargo.getContainerCount(), cargo.getContainerSize().getName());
        else if (cargo.getContainerSize().getName() == null)
            cargoSize = String.format(Locale.UK, "%s X %s", cargo.getContainerCount() != null ? cargo.getContainerCount() : context.getResources().getString(R.string.label_hiphen), context.getResources().getString(R.string.label_hiphen));
        else if (cargo.getContainerCount() == null)
            cargoSize = String.format(Locale.UK, "%s X %s", context.getResources().getString(R.string.label_hiphen), cargo.getContainerSize().getName());

        return cargoSize;
    }

    /**
     * An absent carrier quote, or one with an empty quoted date, hides the date (GONE), shows "-"
     * as the price and hides the currency label. These are the same three views that
     * bindQuotePriceColors recolours later.
     */
    private void bindMyQuote(QuotesListingAdapter.QuotesListingViewHolder quotesListingViewHolder, PriceQuote carrierQuote) {

        if (carrierQuote == null || TextUtils.isEmpty(carrierQuote.getQuotedDate())) {
            quotesListingViewHolder.mMyQouteDateTV.setText("");
            quotesListingViewHolder.mMyQouteDateTV.setVisibility(View.GONE);
            quotesListingViewHolder.mMyQuotePriceTV.setText("-");
            quotesListingViewHolder.mCarrierQuoteLabelAedTV.setVisibility(View.GONE);
            return;
        }

        quotesListingViewHolder.mMyQouteDateTV.setVisibility(View.VISIBLE);

        // A dated quote can still lack an amount. In that case the date is shown but the price is
        // "-" and no currency label appears.
        if (carrierQuote.getAmount() != null) {
            String quoteAmount = AppUtils.formatPrice(carrierQuote.getAmount());
            AppUtils.setTextOrDefault(quoteAmount, "-", quotesListingViewHolder.mMyQuotePriceTV);
            quotesListingViewHolder.mCarrierQuoteLabelAedTV.setVisibility(View.VISIBLE);
            quotesListingViewHolder.mCarrierQuoteLabelAedTV.setText(context.getString(R.string.label_aed));
        } else {
            quotesListingViewHolder.mMyQuotePriceTV.setText("-");
            quotesListingViewHolder.mCarrierQuoteLabelAedTV.setVisibility(View.GONE);
        }

        if (carrierQuote.getQuotedDate() != null) {
            Date quotedDate = AppUtils.convertDateWithZones(carrierQuote.getQuotedDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'", "UTC", "yyyy-MM-dd'T'HH:mm:ss", null);
            Date currentTime = Calendar.getInstance().getTime();
            quotesListingViewHolder.mMyQouteDateTV.setText(AppUtils.formatTimeAgo(context, quotedDate, currentTime));
        } else {
            quotesListingViewHolder.mMyQouteDateTV.setText("-");
        }

    }

    /**
     * The position must be a valid index into items, or remove throws. notifyItemRemoved runs
     * after the list change so RecyclerView shifts the following rows to match.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Returns early only when the tag and the context are both null. Otherwise an empty or null
     * tag hides the icon, and a non-empty tag gets its background from StatusHelper.getStatusIcon.
     */
    private void bindColorTag(Inquiry model, QuotesListingAdapter.QuotesListingViewHolder itemViewHolder) {
        if (model.getColorTag() == null && context == null)
            return;

        if (TextUtils.isEmpty(model.getColorTag())) {
            itemViewHolder.mColorTagIV.setVisibility(View.GONE);
        } else {
            itemViewHolder.mColorTagIV.setVisibility(View.VISIBLE);
            itemViewHolder.mColorTagIV.setBackground(StatusHelper.getStatusIcon(context, model.getColorTag()));
        }

    }

    /**
     * Any missing part (no port, no name or an empty name) shows "-", so a recycled row never
     * keeps another row's destination.
     */
    private void bindDestinationPort(QuotesListingAdapter.QuotesListingViewHolder itemViewHolder, Port port) {
        if (port != null && port.getName() != null && !TextUtils.isEmpty(port.getName()))
            itemViewHolder.mDestnationPortTV.setText(port.getName());
        else
            itemViewHolder.mDestnationPortTV.setText("-");
    }

    /**
     * Either quote may be null. There are three states: shipper final only, carrier
     * final (which wins even if the shipper is also final), or neither.
     */
    private void bindFinalPrice(QuotesListingViewHolder itemViewHolder, PriceQuote carrierQuote, PriceQuote shipperQuote) {
        // This branch shows the shipper label and makes the carrier label INVISIBLE, so the
        // carrier label keeps its layout space. The other branches use GONE for every label they
        // hide.
        if (shipperQuote != null && shipperQuote.isFinalPrice() && (carrierQuote == null || !carrierQuote.isFinalPrice())) {
            itemViewHolder.mShipperFinalPriceTV.setVisibility(View.VISIBLE);
            itemViewHolder.mCarrierFinalPriceTV.setVisibility(View.INVISIBLE);
        } else if (carrierQuote != null && carrierQuote.isFinalPrice()) {
            itemViewHolder.mShipperFinalPriceTV.setVisibility(View.GONE);
            itemViewHolder.mCarrierFinalPriceTV.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.mShipperFinalPriceTV.setVisibility(View.GONE);
            itemViewHolder.mCarrierFinalPriceTV.setVisibility(View.GONE);
            // The margin view takes the place of the final-price labels, so it is shown only when
            // neither label is visible.
            itemViewHolder.mFinalePriceMarginView.setVisibility(View.VISIBLE);
            return;
        }

        // Both final-price branches fall through to here and hide the margin view.
        itemViewHolder.mFinalePriceMarginView.setVisibility(View.GONE);
    }

    /**
     * Highlights whichever quote was made later in the primary colour and shows the other in the
     * normal text colour. The shipper price is paired with mMyQuoteLabelAedTV, and the carrier
     * price with mCarrierQuoteLabelAedTV, as in the two bind methods above. Example: carrier
     * quoted 10:00 and shipper 11:00 gives result < 0, so the shipper pair is highlighted if its
     * amount is above zero. Equal amounts highlight both pairs.
     */
    private void bindQuotePriceColors(QuotesListingViewHolder itemViewHolder, String myQuoteQuotedDate, String shipperQuotedDate, Double myQuoteAmount, Double shipperQuoteAmount, boolean isQuoteEqual) {

        if (isQuoteEqual) {
            itemViewHolder.mShipperQuotePriceTV.setTextColor(context.getResources().getColor(R.color.app_color_primary));
            itemViewHolder.mMyQuoteLabelAedTV.setTextColor(context.getResources().getColor(R.color.app_color_primary));

            itemViewHolder.mMyQuotePriceTV.setTextColor(context.getResources().getColor(R.color.app_color_primary));
            itemViewHolder.mCarrierQuoteLabelAedTV.setTextColor(context.getResources().getColor(R.color.app_color_primary));

            return;
        }



        Date myCurrentQuotedTime = null;
        Date shipperCurrentQuotedTime = null;


        // onBindViewHolder passes "" for a missing quote, so this check skips parsing, and a
        // missing quote counts as having no time.
        if (!TextUtils.isEmpty(myQuoteQuotedDate))
            myCurrentQuotedTime = AppUtils.convertDateWithZones(myQuoteQuotedDate, "yyyy-MM-dd'T'HH:mm:ss'Z'", "UTC", "yyyy-MM-dd'T'HH:mm:ss", null);


        if (!TextUtils.isEmpty(shipperQuotedDate))
            shipperCurrentQuotedTime = AppUtils.convertDateWithZones(shipperQuotedDate, "yyyy-MM-dd'T'HH:mm:ss'Z'", "UTC", "yyyy-MM-dd'T'HH:mm:ss", null);

        // result stays 0 when either time is missing. In that case the null checks in the
        // conditions below decide which side is newer.
        int result = 0;

        if (myCurrentQuotedTime != null && shipperCurrentQuotedTime != null) {
            result = myCurrentQuotedTime.compareTo(shipperCurrentQuotedTime);
        }

        // The shipper side counts as newer when only it has a time or when its time is later. It
        // is highlighted only when its amount is positive; otherwise control falls through to the
        // plain colours at the end.
        if ((myCurrentQuotedTime == null && shipperCurrentQuotedTime != null) || result < 0) {
            if (shipperQuoteAmount != null && shipperQuoteAmount > 0) {
                itemViewHolder.mShipperQuotePriceTV.setTextColor(context.getResources().getColor(R.color.app_color_primary));
                itemViewHolder.mMyQuoteLabelAedTV.setTextColor(context.getResources().getColor(R.color.app_color_primary));

                itemViewHolder.mMyQuotePriceTV.setTextColor(context.getResources().getColor(R.color.app_text_color));
                itemViewHolder.mCarrierQuoteLabelAedTV.setTextColor(context.getResources().getColor(R.color.app_text_color));

                return;
            }
        } else if ((shipperCurrentQuotedTime == null && myCurrentQuotedTime != null) || result > 0) {
            if (myQuoteAmount != null && myQuoteAmount > 0) {
                itemViewHolder.mMyQuotePriceTV.setTextColor(context.getResources().getColor(R.color.app_color_primary));
                itemViewHolder.mCarrierQuoteLabelAedTV.setTextColor(context.getResources().getColor(R.color.app_color_primary));

                itemViewHolder.mShipperQuotePriceTV.setTextColor(context.getResources().getColor(R.color.app_text_color));
                itemViewHolder.mMyQuoteLabelAedTV.setTextColor(context.getResources().getColor(R.color.app_text_color));

                return;
            }
        }



        // This is reached when neither quote has a time, when both times are equal, or when the
        // newer quote has no positive amount. Both pairs then get the normal text colour.
        itemViewHolder.mMyQuotePriceTV.setTextColor(context.getResources().getColor(R.color.app_text_color));
        itemViewHolder.mCarrierQuoteLabelAedTV.setTextColor(context.getResources().getColor(R.color.app_text_color));

        itemViewHolder.mShipperQuotePriceTV.setTextColor(context.getResources().getColor(R.color.app_text_color));
        itemViewHolder.mMyQuoteLabelAedTV.setTextColor(context.getResources().getColor(R.color.app_text_color));

    }

    /**
     * isValid is the inquiry's capacity-available flag. If capacity or the trip is unavailable,
     * only Remove is shown. A hidden inquiry shows no buttons at all. Otherwise Remove is hidden,
     * and Book and Negotiate follow the quotes. Visibility is set after the disableStyledButton
     * calls, so the lines below decide whether each button is visible.
     */
    private void bindActionButtons(QuotesListingViewHolder itemViewHolder, PriceQuote carrierQuote, PriceQuote shipperQuote, PriceQuote poQuote, boolean isValid, boolean isHidden, boolean isTripAvailable) {

        if (isValid && isTripAvailable) {

            if (isHidden) {
                itemViewHolder.mRemoveQuoteBT.setVisibility(View.GONE);
                itemViewHolder.mNegotiateBT.setVisibility(View.GONE);
                itemViewHolder.mBookBT.setVisibility(View.GONE);
            } else {
                AppUtils.disableStyledButton(context, itemViewHolder.mNegotiateBT, "inquiry_full", "inquiry_add", "inquiry_edit");
                AppUtils.disableStyledButton(context, itemViewHolder.mBookBT, "booking_full", "booking_add");
                itemViewHolder.mRemoveQuoteBT.setVisibility(View.GONE);

                // Book needs a carrier quote or a po quote that has both a quoted date and an
                // amount. For example, a carrier quote with a date but no amount, and no po quote,
                // leaves Book hidden.
                if ((carrierQuote != null && !TextUtils.isEmpty(carrierQuote.getQuotedDate()) && carrierQuote.getAmount() != null) ||
                        (poQuote != null && !TextUtils.isEmpty(poQuote.getQuotedDate()) && poQuote.getAmount() != null)) {
                    itemViewHolder.mBookBT.setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.mBookBT.setVisibility(View.GONE);
                }

                // Negotiate is withdrawn once a po quote carries a date or the carrier quote is
                // marked final.
                if ((poQuote != null && !TextUtils.isEmpty(poQuote.getQuotedDate())) ||
                        (carrierQuote != null && carrierQuote.isFinalPrice())) {
                    itemViewHolder.mNegotiateBT.setVisibility(View.GONE);
                } else {
                    itemViewHolder.mNegotiateBT.setVisibility(View.VISIBLE);
                }
            }
        } else {

            itemViewHolder.mRemoveQuoteBT.setVisibility(View.VISIBLE);
            itemViewHolder.mNegotiateBT.setVisibility(View.GONE);
            itemViewHolder.mBookBT.setVisibility(View.GONE);

        }
    }

    /**
     * Status SRPT counts days to the trip's departure date, and NTPT counts days to its available
     * date; any other code hides the view. A null trip returns with the view unchanged. The trip
     * status must be non-null. A missing date returns after making the view visible, so it keeps
     * its previous text and background.
     */
    private void bindPickUpStatus(QuotesListingAdapter.QuotesListingViewHolder itemViewHolder, Inquiry inquiry) {

        if (inquiry.getTrip() == null)
            return;

        // This local shadows the field of the same name, so the non-chartering count uses the
        // clock at bind time, not the constructor's date.
        Date currentDate = Calendar.getInstance().getTime();
        switch (inquiry.getTrip().getStatus().getCode()) {
            case "SRPT": {

                itemViewHolder.mPickUpDaysTV.setVisibility(View.VISIBLE);
                if (inquiry.getTrip().getDepartureDate() == null)
                    return;
                Date portTime = AppUtils.parseDateInZone(inquiry.getTrip().getDepartureDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'", "UTC");
                // The sign of the day count picks the text. For example, -3 gives "delayed by"
                // with 3, 0 gives "leaves today", 1 gives the singular form and 5 gives the plural
                // form.
                int dateDiff = AppUtils.daysBetween(currentDate, portTime);
                if (context != null) {

                    if (dateDiff < 0) {
                        // Multiplying by -1 turns a past date's negative count into a positive
                        // number of days for the delay text.
                        String description = String.format(Locale.UK, context.getString(R.string.delayed_by_days), dateDiff * -1);
                        itemViewHolder.mPickUpDaysTV.setText(description);
                    } else if (dateDiff == 0) {
                        itemViewHolder.mPickUpDaysTV.setText(context.getString(R.string.leaves_today));
                    } else if (dateDiff == 1) {
                        String description = String.format(Locale.UK, context.getString(R.string.leaves_in_day), dateDiff);
                        itemViewHolder.mPickUpDaysTV.setText(description);
                    } else if (dateDiff > 1) {
                        String description = String.format(Locale.UK, context.getString(R.string.leaves_in_days), dateDiff);
                        itemViewHolder.mPickUpDaysTV.setText(description);
                    }

                }
                // The background is set even when context is null and no text was written.
                itemViewHolder.mPickUpDaysTV.setBackgroundResource(R.drawable.trip_status_at_source_port_background);
                break;
            }
            case "NTPT": {
                itemViewHolder.mPickUpDaysTV.setVisibility(View.VISIBLE);
                if (inquiry.getTrip().getAvailableDate() == null)
                    return;
                Date portTime = AppUtils.parseDateInZone(inquiry.getTrip().getAvailableDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'", "UTC");
                int dateDiff = AppUtils.daysBetween(currentDate, portTime);
                if (context != null) {

                    if (dateDiff < 0) {
                        String description = String.format(Locale.UK, context.getString(R.string.delayed_by_days), dateDiff * -1);
                        itemViewHolder.mPickUpDaysTV.setText(description);
                    } else if (dateDiff == 0) {
                        // At NTPT a day count of zero shows the text_delayed string, unlike SRPT,
                        // which shows "leaves today".
                        itemViewHolder.mPickUpDaysTV.setText(String.format((context.getString(R.string.text_delayed))));
                    } else if (dateDiff == 1) {
                        String description = String.format(Locale.UK, context.getString(R.string.available_in_day), dateDiff);
                        itemViewHolder.mPickUpDaysTV.setText(description);
                    } else if (dateDiff > 1) {
                        String description = String.format(Locale.UK, context.getString(R.string.available_in_days), dateDiff);
                        itemViewHolder.mPickUpDaysTV.setText(description);
                    }
                }
                itemViewHolder.mPickUpDaysTV.setBackgroundResource(R.drawable.trip_status_not_at_port_background);
                break;
            }
            default:
                itemViewHolder.mPickUpDaysTV.setVisibility(View.GONE);
                break;
        }


    }

    /**
     * This is the chartering variant. SRPT always shows available_now, with no date math. NTPT
     * repeats the day-count rules but measures from the currentDate field given to the
     * constructor. Other codes make the view INVISIBLE rather than GONE. Unlike bindPickUpStatus,
     * there is no null check on the trip, so the caller must pass an inquiry whose trip and status
     * are set.
     */
    private void bindPickUpStatusForDate(QuotesListingAdapter.QuotesListingViewHolder itemViewHolder, Inquiry inquiry) {
        itemViewHolder.mPickUpDaysTV.setVisibility(View.VISIBLE);
        switch (inquiry.getTrip().getStatus().getCode()) {
            case "SRPT": {
                itemViewHolder.mPickUpDaysTV.setBackground(context.getDrawable(R.drawable.trip_status_at_source_port_background));
                itemViewHolder.mPickUpDaysTV.setText(context.getString(R.string.available_now));
                break;
            }
            case "NTPT": {
                itemViewHolder.mPickUpDaysTV.setVisibility(View.VISIBLE);
                if (inquiry.getTrip().getAvailableDate() == null)
                    return;
                Date portTime = AppUtils.parseDateInZone(inquiry.getTrip().getAvailableDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'", "UTC");
                // Because this uses the field, the count only changes when a new adapter is built
                // with a new date.
                int dateDiff = AppUtils.daysBetween(currentDate, portTime);

                if (context != null) {

                    if (dateDiff < 0) {
                        String description = String.format(Locale.UK, context.getString(R.string.delayed_by_days), dateDiff * -1);
                        itemViewHolder.mPickUpDaysTV.setText(description);
                    } else if (dateDiff == 0) {
                        itemViewHolder.mPickUpDaysTV.setText(String.format((context.getString(R.string.text_delayed))));
                    } else if (dateDiff == 1) {
                        String description = String.format(Locale.UK, context.getString(R.string.available_in_day), dateDiff);
                        itemViewHolder.mPickUpDaysTV.setText(description);
                    } else if (dateDiff > 1) {
                        String description = String.format(Locale.UK, context.getString(R.string.available_in_days), dateDiff);
                        itemViewHolder.mPickUpDaysTV.setText(description);
                    }
                }
                itemViewHolder.mPickUpDaysTV.setBackgroundResource(R.drawable.trip_status_not_at_port_background);
                break;
            }
            default:
                itemViewHolder.mPickUpDaysTV.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * The pick-up date is read as "yyyy-MM-dd" and shown as "dd/MM/yyyy". Only a date that parses
     * leads to the pick-up status being bound, so otherwise the status view keeps its last state.
     * An empty pick-up date also leaves the date text unchanged.
     */
    private void bindDates(QuotesListingAdapter.QuotesListingViewHolder itemViewHolder, Inquiry inquiry) {
        if (!TextUtils.isEmpty(inquiry.getPickUpDate())) {
            Date toDate = AppUtils.parseDateInZone(inquiry.getPickUpDate(), "yyyy-MM-dd", null);
            if (toDate != null) {
                itemViewHolder.mPickUpDateTV.setText(String.format(Locale.UK, "%1$s", AppUtils.formatDate(toDate.getTime(), "dd/MM/yyyy", null)));

                // A null chartering flag takes the non-chartering path.
                if (inquiry.isChartering() != null && inquiry.isChartering()) {
                    bindPickUpStatusForDate(itemViewHolder, inquiry);
                } else {
                    bindPickUpStatus(itemViewHolder, inquiry);
                }

            }
        }

        if (!TextUtils.isEmpty(inquiry.getDropOffDate())) {
            itemViewHolder.mDropOffDateTV.setVisibility(View.VISIBLE);
            itemViewHolder.mDropOffDateLabel.setVisibility(View.VISIBLE);
            // The drop-off date uses the UTC-style pattern, unlike the plain "yyyy-MM-dd" used for
            // pick-up. A conversion that yields no text falls back to the emptyText string.
            String toDateStr = AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'",
                    "dd/MM/yyyy", null, inquiry.getDropOffDate());
            AppUtils.setTextOrDefault(toDateStr, context.getString(R.string.emptyText), itemViewHolder.mDropOffDateTV);
        } else {
            // The drop-off date and its label are made INVISIBLE rather than GONE, so the row
            // layout keeps its shape.
            itemViewHolder.mDropOffDateTV.setVisibility(View.INVISIBLE);
            itemViewHolder.mDropOffDateLabel.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * Setting the root layout's selected state lets state-list drawables on it react. The check
     * mark follows the same flag. A null selectedIds means selection mode is off, and every row is
     * drawn unselected.
     */
    private void bindSelection(QuotesListingViewHolder itemViewHolder, Inquiry inquiry) {
        if (selectedIds != null) {
            boolean isSelected = selectedIds.contains(inquiry.getId());
            itemViewHolder.mContentMainCL.setSelected(isSelected);
            itemViewHolder.checkMark.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        } else {
            itemViewHolder.mContentMainCL.setSelected(false);
            itemViewHolder.checkMark.setVisibility(View.GONE);
        }
    }

    /**
     * This mirrors bindMyQuote for the shipper quote, with two differences: it also returns when
     * context is null, and it hides the date with INVISIBLE instead of GONE. mMyQuoteLabelAedTV is
     * the currency label toggled with the shipper price here.
     */
    private void bindShipperQuote(QuotesListingViewHolder itemViewHolder, PriceQuote shipperQuote) {

        if (shipperQuote == null || TextUtils.isEmpty(shipperQuote.getQuotedDate()) || context == null) {
            itemViewHolder.mShipperQuoteDateTV.setText("");
            itemViewHolder.mShipperQuoteDateTV.setVisibility(View.INVISIBLE);
            itemViewHolder.mShipperQuotePriceTV.setText("-");
            itemViewHolder.mMyQuoteLabelAedTV.setVisibility(View.GONE);
            return;
        }


        itemViewHolder.mShipperQuoteDateTV.setVisibility(View.VISIBLE);

        if (shipperQuote.getAmount() != null) {
            String quoteAmount = AppUtils.formatPrice(shipperQuote.getAmount());
            AppUtils.setTextOrDefault(quoteAmount, "-", itemViewHolder.mShipperQuotePriceTV);
            itemViewHolder.mMyQuoteLabelAedTV.setVisibility(View.VISIBLE);
            itemViewHolder.mMyQuoteLabelAedTV.setText(context.getString(R.string.label_aed));
        } else {
            itemViewHolder.mShipperQuotePriceTV.setText("-");
            itemViewHolder.mMyQuoteLabelAedTV.setVisibility(View.GONE);
        }


        if (shipperQuote.getQuotedDate() != null) {
            Date quotedDate = AppUtils.convertDateWithZones(shipperQuote.getQuotedDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'", "UTC", "yyyy-MM-dd'T'HH:mm:ss", null);
            Date currentTime = Calendar.getInstance().getTime();
            itemViewHolder.mShipperQuoteDateTV.setText(AppUtils.formatTimeAgo(context, quotedDate, currentTime));
        } else {
            itemViewHolder.mShipperQuoteDateTV.setText("-");
        }


    }

    /**
     * A null port, or a port with an empty name, returns without writing, so a recycled row keeps
     * the source-port text of the row it showed before.
     */
    private void bindSourcePort(QuotesListingViewHolder itemViewHolder, Port port) {

        if (port == null)
            return;

        if (!TextUtils.isEmpty(port.getName()))
            itemViewHolder.mSourcePortTV.setText(port.getName());

    }

    /**
     * Needed for every button action, for entering selection mode by long press, and for removing
     * rows when their countdown ends.
     */
    public void setListener(QuoteActionListener listener) {
        this.listener = listener;
    }

    /**
     * Unavailable capacity shows the overlay with its own text and no expiry. A chartering trip
     * that is no longer available shows the overlay with the trip text. Otherwise the time left
     * decides the display: already expired, a live countdown, or a static duration. The chartering
     * flag here comes from the trip, while the other bind helpers use the inquiry's own flag.
     */
    private void bindExpiry(QuotesListingAdapter.QuotesListingViewHolder itemViewHolder, Inquiry inquiry, int position,  Boolean isChartering) {

        // A recycled holder may still run the timer of the row it showed before. Cancelling it
        // stops that timer from writing into this row's expiry text. An unavailable row, which
        // returns early below, stops it too, so it cannot remove the earlier row's quote.
        if (itemViewHolder.countDownTimer != null)
            itemViewHolder.countDownTimer.cancel();

        if (!inquiry.isCapacityAvailable()) {
            itemViewHolder.mExpireTV.setVisibility(View.GONE);
            itemViewHolder.mCapacityNotAvailableCL.setVisibility(View.VISIBLE);
            itemViewHolder.noLongerAvailableTV.setText(R.string.capacity_no_longer_available);
            return;
        }

        // The capacity check comes first, so when both capacity and trip are unavailable the
        // capacity text is the one shown.
        if (isChartering != null && isChartering) {
            if (!inquiry.isTripAvailable()) {
                itemViewHolder.mExpireTV.setVisibility(View.GONE);
                itemViewHolder.noLongerAvailableTV.setText(R.string.trip_no_longer_available);
                itemViewHolder.mCapacityNotAvailableCL.setVisibility(View.VISIBLE);
                return;
            }
        }

        itemViewHolder.mCapacityNotAvailableCL.setVisibility(View.GONE);
        itemViewHolder.mExpireTV.setVisibility(View.VISIBLE);

        // The difference is in milliseconds from now to the expiry date. A positive value means
        // the expiry is still ahead.
        Date postedDate = AppUtils.convertDateWithZones(inquiry.getExpiryDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'",
                "UTC", "yyyy-MM-dd'T'HH:mm:ss", null);
        Date currentDate = Calendar.getInstance().getTime();
        long difference = AppUtils.millisBetween(currentDate, postedDate);

        if (difference > 0) {
            // When AppUtils.isWithinHour accepts the difference, the text updates every second.
            // For example, 1,800,000 ms gives a timer of that length with a 1000 ms interval, so
            // about 1800 ticks. Larger differences are written once and only change on a later
            // rebind.
            if (AppUtils.isWithinHour(difference)) {

                // The timer is stored on the holder so the next bind of this holder can cancel it
                // before it writes into another row.
                itemViewHolder.countDownTimer = new CountDownTimer(difference, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        itemViewHolder.mExpireTV.setText(AppUtils.formatDuration(context, millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        if (listener != null) {
                            // The inquiry is looked up again, because the list may have changed
                            // since this row was bound. Removal happens only when a listener is
                            // set.
                            int index = items.indexOf(inquiry);
                            if (index >= 0) {
                                // The model is marked expired before it leaves the list, so code
                                // still holding the inquiry sees the flag.
                                inquiry.setExpired(true);
                                items.remove(index);
                                // Removing an item shifts the positions of the rows after it, so
                                // all rows are rebound rather than one.
                                notifyDataSetChanged();
                            }
                        }
                    }
                }.start();
            } else
                itemViewHolder.mExpireTV.setText(AppUtils.formatDuration(context, difference));

        } else {
            // Binding marks the model expired as a side effect whenever the expiry time has
            // already passed.
            inquiry.setExpired(true);
            itemViewHolder.mExpireTV.setText(context.getString(R.string.quote_expired_text));
        }
    }

    /**
     * The chartering label is hidden before the null check, so even a row without a vessel hides
     * it. The name is written only when non-empty, otherwise the previous text stays.
     * Non-chartering rows read the filled percentage from the trip, so the trip must be non-null
     * whenever the vessel is present and the row is not chartering.
     */
    private void bindVessel(QuotesListingAdapter.QuotesListingViewHolder itemViewHolder, Trip trip, Vessel3 vessel, Boolean isChartering) {

        itemViewHolder.mCharteringLabelTV.setVisibility(View.GONE);

        if (vessel == null)
            return;

        //VESSEL AVATAR
        loadImage(vessel.getImageUrl(), R.drawable.vessel_avatar_listing, itemViewHolder.mVesselImageIV);

        //VESSEL NAME
        if (!TextUtils.isEmpty(vessel.getName()))
            itemViewHolder.mVesselnameTV.setText(vessel.getName());


        if (context != null) {
            itemViewHolder.mVesselCapacityTV.setText(String.format(Locale.UK, context.getString(R.string.text_append_ton), AppUtils.formatLong(vessel.getCapacity())));

            if (isChartering != null && isChartering) {
                itemViewHolder.mNewCapacityIndicator.setVisibility(View.GONE);
                itemViewHolder.mVesselFilledPB.setVisibility(View.GONE);
                itemViewHolder.mVesselFilledTV.setVisibility(View.GONE);
            } else {
                itemViewHolder.mNewCapacityIndicator.setVisibility(View.GONE);
                itemViewHolder.mVesselFilledPB.setVisibility(View.VISIBLE);
                itemViewHolder.mVesselFilledTV.setVisibility(View.VISIBLE);
                itemViewHolder.mVesselFilledPB.setProgress(trip.getFilledPercentage());
                // For example, a percentage of 45 gives "45" followed by the percent and filled
                // labels. The span call then sets the "45" part in bold Roboto with the
                // dark-background text colour.
                String vesselFilledValue = trip.getFilledPercentage() + context.getString(R.string.label_percent) + context.getString(R.string.label_filled);
                itemViewHolder.mVesselFilledTV.setText(vesselFilledValue);
                AppUtils.setStyledSpanText(itemViewHolder.mVesselFilledTV, vesselFilledValue, String.valueOf(trip.getFilledPercentage()), Typeface.createFromAsset(context.getAssets(), context.getString(R.string.roboto_bold)), context.getResources().getColor(R.color.app_text_color_dark_bg));
            }

        }
        //VESSEL RATING
        itemViewHolder.mVesselRB.setRating(vessel.getRating());


    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public Filter getFilter() {

        return null;
    }

    /**
     * Only QuotesListingViewHolder is ever created, so the cast holds. A null entry returns before
     * any view is touched, leaving the recycled row's old content. bindExpiry runs on every bind,
     * so any countdown left from the holder's previous row is cancelled.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // UPDATE ITEM
        QuotesListingAdapter.QuotesListingViewHolder itemViewHolder = (QuotesListingAdapter.QuotesListingViewHolder) viewHolder;

        final Inquiry inquiry = items.get(position);

        if (inquiry == null)
            return;

        bindSelection(itemViewHolder, inquiry);

        bindColorTag(inquiry, itemViewHolder);
        //TRIP EXPIRATION
        bindExpiry(itemViewHolder, inquiry, position, inquiry.getTrip() != null ? inquiry.getTrip().isChartering() : null);

        //PICK UP DATE
        bindDates(itemViewHolder, inquiry);

        bindVessel(itemViewHolder, inquiry.getTrip(), inquiry.getVessel(), inquiry.isChartering());

        bindCargo(itemViewHolder, inquiry.getCargo(), inquiry.isChartering());

        bindSourcePort(itemViewHolder, inquiry.getSourcePort());

        bindDestinationPort(itemViewHolder, inquiry.getDestinationPort());

        boolean isQuoteEqual = isEqualQuote(inquiry);

        // A po quote with a date replaces the carrier and shipper blocks. bindFinalPrice is not
        // called on this path, so the final-price labels and the margin view are hidden here
        // directly.
        if (inquiry.getPoQuote() != null && inquiry.getPoQuote().getQuotedDate() != null) {
            itemViewHolder.mPoQuoteGP.setVisibility(View.VISIBLE);
            itemViewHolder.mShipperQuoteGP.setVisibility(View.GONE);
            itemViewHolder.mCarrierQuoteGP.setVisibility(View.GONE);
            itemViewHolder.mFinalePriceMarginView.setVisibility(View.GONE);
            itemViewHolder.mCarrierFinalPriceTV.setVisibility(View.GONE);
            itemViewHolder.mShipperFinalPriceTV.setVisibility(View.GONE);
            itemViewHolder.mEqualQuoteAmountIV.setVisibility(View.INVISIBLE);
            bindPoQuote(itemViewHolder, inquiry.getPoQuote());
        } else {
            itemViewHolder.mPoQuoteGP.setVisibility(View.GONE);
            itemViewHolder.mShipperQuoteGP.setVisibility(View.VISIBLE);
            itemViewHolder.mCarrierQuoteGP.setVisibility(View.VISIBLE);

            bindMyQuote(itemViewHolder, inquiry.getCarrierQuote());

            bindShipperQuote(itemViewHolder, inquiry.getShipperQuote());

            bindFinalPrice(itemViewHolder, inquiry.getCarrierQuote(), inquiry.getShipperQuote());

            // Missing quotes pass "" for the date and null for the amount, which
            // bindQuotePriceColors treats as "no time" and "no positive amount".
            bindQuotePriceColors(itemViewHolder, inquiry.getCarrierQuote() != null ? inquiry.getCarrierQuote().getQuotedDate() : "",
                    inquiry.getShipperQuote() != null ? inquiry.getShipperQuote().getQuotedDate() : "",
                    inquiry.getCarrierQuote() != null ? inquiry.getCarrierQuote().getAmount() : null,
                    inquiry.getShipperQuote() != null ? inquiry.getShipperQuote().getAmount() : null,
                    isQuoteEqual);

            itemViewHolder.mEqualQuoteAmountIV.setVisibility(isQuoteEqual ? View.VISIBLE : View.INVISIBLE);

        }

        // The capacity flag is passed as the isValid argument, and the shipper quote is passed
        // along with the others.
        bindActionButtons(itemViewHolder, inquiry.getCarrierQuote(), inquiry.getShipperQuote(), inquiry.getPoQuote(), inquiry.isCapacityAvailable(), inquiry.isHidden(), inquiry.isTripAvailable());


    }

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches it itself.
     * viewType is not used, so every row uses the same layout and holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quotes_list, parent, false);
        return new QuotesListingAdapter.QuotesListingViewHolder(view);
    }

    /**
     * Leaves selection mode by resetting the count and dropping the id list, then rebinds every
     * row so check marks disappear. The listener is not told about the mode change from here.
     */
    public void clearSelection() {
        selectedCount = 0;
        selectedIds = null;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list the adapter keeps changing, not a copy. It is null outside selection
     * mode.
     */
    public ArrayList<Integer> getSelectedIds() {
        return selectedIds;
    }

    /**
     * onSelectionModeChanged gets true when a long press starts selection, and false when the last
     * selected id is toggled off. onBook receives the row position as well as the inquiry.
     */
    public interface QuoteActionListener {
        void onNegotiate(Inquiry inquiry);

        void onDetails(Inquiry inquiry);

        void onRemove(Inquiry inquiry);


        void onSelectionModeChanged(boolean isChecked);


        void onSelectionChanged();

        void onBook(int position, Inquiry inquiry);

    }

    // ViewHolder
    class QuotesListingViewHolder extends RecyclerView.ViewHolder {

        /**
         * The countdown last started for this holder, or null. bindExpiry cancels it on every
         * bind, because the holder may now show a different inquiry.
         */
        CountDownTimer countDownTimer;


        @BindView(R.id.color_tag_iv)
        ImageView mColorTagIV;

        @BindView(R.id.expires_tv)
        TextView mExpireTV;

        @BindView(R.id.vessel_iv)
        ImageView mVesselImageIV;

        @BindView(R.id.no_of_days)
        RobotoTextView mPickUpDaysTV;

        @BindView(R.id.trip_list_vessel_name)
        TextView mVesselnameTV;

        @BindView(R.id.trip_list_vessel_capacity)
        TextView mVesselCapacityTV;

        @BindView(R.id.vessel_progress_bar)
        ProgressBar mVesselFilledPB;

        @BindView(R.id.vessel_filled_value)
        TextView mVesselFilledTV;

        @BindView(R.id.vessel_rating_bar)
        ColorRatingBar mVesselRB;

        @BindView(R.id.cargo_image_iv)
        ImageView mCargoImageIV;

        @BindView(R.id.circle_cargo_image_iv)
        ImageView circleCargoImageIv;

        @BindView(R.id.cargo_name_tv)
        TextView mCargoName;

        @BindView(R.id.cargo_type_label_tv)
        TextView mCargotTypeLabelTV;

        @BindView(R.id.cargo_type_size_value_tv)
        TextView mCargoSizeTV;

        @BindView(R.id.weight_value_tv)
        TextView mCargoWeightTV;


        @BindView(R.id.source_port_value)
        TextView mSourcePortTV;

        @BindView(R.id.destination_port_value)
        TextView mDestnationPortTV;

        @BindView(R.id.pickup_date_value)
        TextView mPickUpDateTV;

        @BindView(R.id.drop_off_date_value)
        TextView mDropOffDateTV;


        @BindView(R.id.drop_off_date_label)
        TextView mDropOffDateLabel;

        @BindView(R.id.my_qoutes_per_ton_value)
        TextView mMyQuotePriceTV;

        @BindView(R.id.shipper_qoutes_per_ton_value)
        TextView mShipperQuotePriceTV;

        @BindView(R.id.my_qoutes_date_value)
        TextView mMyQouteDateTV;

        @BindView(R.id.shipper_qoutes_date_value)
        TextView mShipperQuoteDateTV;

        @BindView(R.id.negotiate_bt)
        Button mNegotiateBT;

        @BindView(R.id.book_bt)
        Button mBookBT;

        @BindView(R.id.remove_quote_bt)
        Button mRemoveQuoteBT;

        @BindView(R.id.cargo_group)
        Group mCargoGP;

        @BindView(R.id.vessel_capacity_group)
        Group mVesselCapacityGP;

        @BindView(R.id.vessel_capacity_value_tv)
        TextView mVesselCapacityRangeTV;

        @BindView(R.id.post_chartering_label)
        TextView mCharteringLabelTV;

        @BindView(R.id.new_capacity_indicator)
        ImageView mNewCapacityIndicator;


        @BindView(R.id.carrier_quoted_price_group)
        Group mCarrierQuoteGP;

        @BindView(R.id.shipper_quoted_price_group)
        Group mShipperQuoteGP;

        @BindView(R.id.po_quoted_price_group)
        Group mPoQuoteGP;

        @BindView(R.id.carrier_final_prive_tv)
        TextView mCarrierFinalPriceTV;

        @BindView(R.id.shipper_final_prive_tv)
        TextView mShipperFinalPriceTV;

        @BindView(R.id.carrier_qoutes_per_ton_aed_label)
        TextView mCarrierQuoteLabelAedTV;

        @BindView(R.id.new_carrier_quote_indicator)
        ImageView mNewCarrierQuoteIV;

        @BindView(R.id.equal_quote_price)
        ImageView mEqualQuoteAmountIV;

        @BindView(R.id.my_qoutes_per_ton_label)
        TextView mCarrierQuotePerTonLabelTV;

        @BindView(R.id.shipper_qoutes_per_ton_label)
        TextView mShipperQuotePerTonLabelTV;

        @BindView(R.id.po_qoutes_per_ton_label)
        TextView mAdminQuotePerTonLabelTV;


        @BindView(R.id.my_qoutes_per_ton_aed_label)
        TextView mMyQuoteLabelAedTV;

        @BindView(R.id.new_my_quote_indicator)
        ImageView mNewMyQuoteIV;


        @BindView(R.id.po_qoutes_per_ton_value)
        TextView mPoQuotePriceTV;


        @BindView(R.id.po_qoutes_per_ton_aed_label)
        TextView mPoQuoteLabelAedTV;


        @BindView(R.id.po_qoutes_date_value)
        TextView mPoQuoteDateTV;


        @BindView(R.id.new_po_quote_indicator)
        ImageView mNewPoQuoteIV;

        @BindView(R.id.final_price_additional_margin)
        View mFinalePriceMarginView;


        @BindView(R.id.capacity_not_available_cl)
        ConstraintLayout mCapacityNotAvailableCL;

        @BindView(R.id.capacity_iv)
        ImageView mCapacityNotAvailableIV;

        @BindView(R.id.capacity_bv)
        BlurringView mCapacityNotAvailableBV;


        @BindView(R.id.content_main)
        ConstraintLayout mContentMainCL;


        @BindView(R.id.check_mark)
        ImageView checkMark;

        @BindView(R.id.capacity_not_available_tv)
        TextView noLongerAvailableTV;


        private QuotesListingViewHolder(View view) {
            // ButterKnife.bind has to run before the listeners below, because it is what fills
            // mRemoveQuoteBT, mContentMainCL and the other fields. The listeners are set once per
            // holder and read the adapter position at click time, so they act on whatever row the
            // holder currently shows.
            super(view);
            ButterKnife.bind(this, view);

            mRemoveQuoteBT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The position is checked against the current list size because the row
                        // may have been removed, for example when its countdown ended, before the
                        // click is handled.
                        if (getAdapterPosition() >= 0 && getAdapterPosition() < items.size()) {
                            listener.onRemove(items.get(getAdapterPosition()));
                        }
                    }
                }
            });

            mContentMainCL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION is reported while the holder is removed or waiting for layout.
                    // In that case there is no item to act on.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // A tap toggles selection while selection mode is on. Otherwise it opens the
                    // inquiry's details through the listener.
                    if (selectedCount > 0 || listener == null) {
                        if (selectedIds.contains(items.get(getAdapterPosition()).getId())) {
                            selectedIds.remove(items.get(getAdapterPosition()).getId());
                            selectedCount--;
                            // Removing the last id ends selection mode for the listener.
                            // selectedIds stays as an empty list rather than null.
                            if (listener != null && selectedCount <= 0) {
                                listener.onSelectionModeChanged(false);
                            }
                        } else {
                            selectedIds.add(items.get(getAdapterPosition()).getId());
                            selectedCount++;
                        }
                        if (listener != null) {
                            listener.onSelectionChanged();
                        }
                        // Only this row is rebound, which is enough for bindSelection to update
                        // its check mark.
                        outerAdapter().notifyItemChanged(getAdapterPosition());
                    } else if (listener != null) {
                        listener.onDetails(items.get(getAdapterPosition()));
                    }
                }
            });


            mContentMainCL.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press even when there is no row, so no
                    // click follows it.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return true;
                    // When no selection is active, the first long press starts a fresh id list.
                    // The toggle below then adds this row, so the count becomes 1.
                    if (selectedCount <= 0 && listener != null) {
                        selectedIds = new ArrayList<>();
                        listener.onSelectionModeChanged(true);
                    }

                    if (selectedIds.contains(items.get(getAdapterPosition()).getId())) {
                        selectedIds.remove(items.get(getAdapterPosition()).getId());
                        selectedCount--;
                        if (listener != null && selectedCount <= 0) {
                            listener.onSelectionModeChanged(false);
                        }
                    } else {
                        selectedIds.add(items.get(getAdapterPosition()).getId());
                        selectedCount++;
                    }
                    if (listener != null) {
                        listener.onSelectionChanged();
                    }
                    outerAdapter().notifyItemChanged(getAdapterPosition());
                    return true;
                }
            });


            mBookBT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Checking for >= 0 rejects NO_POSITION (-1) before items is indexed.
                        if (getAdapterPosition() >= 0) {
                            listener.onBook(getAdapterPosition(), items.get(getAdapterPosition()));
                        }
                    }
                }
            });


            mNegotiateBT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {
                        if (getAdapterPosition() >= 0) {
                            listener.onNegotiate(items.get(getAdapterPosition()));
                        }
                    }

                }
            });
        }

        /**
         * Returns the enclosing adapter instance, which the click handlers use for their notify
         * calls.
         */
        final QuotesListingAdapter outerAdapter() {
            return QuotesListingAdapter.this;
        }
    }

    // The quotes list reads the selection under this name.
    public ArrayList<Integer> getSelectedItems() {
        return getSelectedIds();
    }
}
