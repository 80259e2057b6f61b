/*
 * Loads vessel and trip history through VesselRemote for a TripFormView, and turns a
 * ShipmentSearch into an Intent with the extra keys that SearchPresenter's date and port handlers
 * read. loadTrip and loadNewTrip show loading, and their replies arrive in onVesselsLoaded,
 * onVesselLoaded or handleError, each of which hides loading. toIntent stores dates as epoch
 * millis, or 0 when a date is absent or earlier than today, and the readers treat 0 as no date.
 */
package app.service.impl;

import android.content.Intent;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.model.Port;
import app.model.ShipmentSearch;
import app.model.TripHistoryEnvelope;
import app.util.AppUtils;
import com.solvavex.core.api.ApiError;
import contract.TripFormPresenterContract;
import contract.VesselRemoteContract;
import view.TripFormView;
import retrofit2.Response;

@SuppressWarnings("FieldCanBeLocal")
public class TripFormPresenter implements TripFormPresenterContract, VesselRemoteContract.VesselCallback, VesselRemoteContract.VesselsByNameCallback {
    private TripFormView view;
    private VesselRemoteContract remote;

    public TripFormPresenter(TripFormView view) {
        this.view = view;
        this.remote = new VesselRemote();
    }

    @Override
    public void handleError(final ApiError t) {
        // Loading is hidden first; quantity 1100 goes to onUnauthorized, and any other error shows
        // its label.
        if (view != null) {
            view.hideLoading();
            if (t.getError().getQuantity() == 1100) {
                view.onUnauthorized();
            } else {
                view.showError(t.getError().getLabel());
            }
        }
    }

    @Override
    public void loadTrip(final String id) {
        if (view != null) {
            view.showLoading();
            // The id is passed as the name together with the fixed edit state "trip"; the reply
            // arrives in onVesselsLoaded.
            remote.fetchVesselsByName(id, "trip", this);
        }
    }

    @Override
    public String joinCargoTypes(List<ShipmentSearch> shipmentSearchList) {
        // Formats the ids with Arrays.toString, giving bracketed, comma-separated text; for
        // example, ids 4 and 7 give "[4, 7]" and an empty list gives "[]".
        String[] s = new String[shipmentSearchList.size()];
        for (int i = 0; i < shipmentSearchList.size(); i++) {
            s[i] = String.valueOf(shipmentSearchList.get(i).getId());
        }
        String ss = Arrays.toString(s);
        return ss;
    }

    @Override
    public void loadNewTrip() {
        if (view != null) {
            view.showLoading();
            // Uses the fixed name "trip"; the reply arrives in onVesselLoaded.
            remote.fetchVessel("trip", this);
        }
    }

    @Override
    public void onVesselLoaded(final Response<TripHistoryEnvelope> response) {
        if (view != null) {
            // Loading is hidden before the body check, so a null body still clears the indicator.
            view.hideLoading();
            TripHistoryEnvelope result = response.body();
            if (result != null) {
                view.showVessel(result);
            }
        }
    }

    @Override
    public void onVesselsLoaded(final Response<TripHistoryEnvelope> response) {
        if (view != null) {
            view.hideLoading();
            TripHistoryEnvelope result = response.body();
            if (result != null) {
                view.showVessels(result);
            }
        }
    }

    @Override
    public Intent toIntent(final ShipmentSearch r2) {
        // Each date extra is either converted millis or 0; a date earlier than today is also
        // turned into 0 by parseDateMillis.
        Intent data = new Intent();
        if (r2.getPickUpDate() != null) {
            data.putExtra("DATE_1", parseDateMillis(r2.getPickUpDate()));
        } else {
            data.putExtra("DATE_1", 0);
        }
        if (r2.getDropOffDate() != null) {
            data.putExtra("DATE_2", parseDateMillis(r2.getDropOffDate()));
        } else {
            data.putExtra("DATE_2", 0);
        }
        Port source = r2.getSource();

        // Port extras use the source_port_ and destination_port_ keys; the country code goes under
        // the _url key, and country extras are written only when the port has a country.
        if (source != null) {
            data.putExtra("source_port_name", source.getName());
            data.putExtra("source_port_id", source.getPortId());
            if (source.getCountry() != null) {
                data.putExtra("source_port_url", source.getCountry().getCode());
                data.putExtra("source_port_country", source.getCountry().getName());
            }
        }
        Port destination = r2.getDestination();
        if (destination != null) {
            data.putExtra("destination_port_name", destination.getName());
            data.putExtra("destination_port_id", destination.getPortId());

            if (destination.getCountry() != null) {
                data.putExtra("destination_port_country", destination.getCountry().getName());
                data.putExtra("destination_port_url", destination.getCountry().getCode());
            }
        }
        // The chartering flag, date flexibility and total weight are copied through unchanged.
        data.putExtra("is_chartering", r2.getChartering());
        data.putExtra("is_date_flexible", r2.getDateFlexible());
        data.putExtra("gross_cargo_weight", r2.getTotalWeightInKg());
        return data;
    }

    // Past dates other than today are reported as 0.
    private long parseDateMillis(final String text) {
        // The text is parsed with the yyyy-MM-dd'T'HH:mm:ss'Z' pattern; getTime is called on the
        // result directly, so the parsed Date must be non-null.
        Date date = AppUtils.parseDateUtc("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", null, text);
        long time = date.getTime();
        if (!isToday(time)) {
            time = 0;
        }
        return time;
    }

    /**
     * Any instant after now counts as today, so future dates pass. An instant at or before now
     * passes only when its dd/MM/yyyy text equals today's; for example, earlier today passes and
     * yesterday fails.
     */
    private boolean isToday(final long millis) {
        long now = new Date().getTime();
        if (millis <= now) {
            final String currentDate = AppUtils.formatDate(now, "dd/MM/yyyy", null);
            final String feedDate = AppUtils.formatDate(millis, "dd/MM/yyyy", null);
            return currentDate.equalsIgnoreCase(feedDate);
        }
        return true;
    }


}
