/*
 * Builds ShipmentPost payloads from a BookingDetails form model, validates them, and submits them
 * through SearchRemote for a SearchView. toPostWithPrice and toPostWithSegments both start from
 * toRequest, which copies ports, dates, the session account and user ids, and cargo details.
 * doPostToNau and confirmPost run isValid first and send only when it passes; replies arrive in
 * onDetailLoaded, onConfirmResponse or handleError. The on*Result methods read picker Intents for
 * dates and ports and push the values to the view.
 */
package app.service.impl;

import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.auth.request.CargoDetails;
import app.auth.request.QuoteLine;
import app.auth.request.ShipmentPost;
import app.config.SessionPrefs;
import app.model.BookingDetails;
import app.model.LoginResponse;
import app.model.Port2;
import app.model.VesselTrip;
import app.util.AppUtils;
import com.solvavex.core.api.ApiError;
import contract.PostService;
import contract.SearchRemoteContract;
import view.SearchView;
import retrofit2.Response;

@SuppressWarnings("FieldCanBeLocal")
public class SearchPresenter implements PostService, SearchRemoteContract.ConfirmCallback, SearchRemoteContract.SearchCallback {


    private SearchView view;
    private SearchRemoteContract remote;

    public SearchPresenter(SearchView view) {
        this.view = view;
        this.remote = new SearchRemote();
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
    public ShipmentPost toPostWithPrice(final BookingDetails searchRequest, final String price) {
        // toRequest returns null for a null searchRequest, so setPrice would then throw; callers
        // must pass a non-null request. The price string is parsed by AppUtils.parseDouble, and
        // the currency comes from the session account.
        ShipmentPost post = toRequest(searchRequest);
        post.setPrice(AppUtils.parseDouble(price));
        post.setCurrency(SessionPrefs.getInstance().getAccountCurrency());
        return post;
    }

    @Override
    public ShipmentPost toPostWithSegments(final BookingDetails searchRequest, VesselTrip tripResponse)
    {
        // Attaches a one-element QuoteLine list built from tripResponse; like toPostWithPrice, it
        // needs a non-null searchRequest.
        ShipmentPost post = toRequest(searchRequest);
        post.setTripDetails(toPaymentList(tripResponse));
        return post;
    }
    /**
     * The total price always goes into chartering. The other cargo fields are copied only when the
     * request is not active, which toRequest also maps to a non-chartering post. Only the name of
     * the details object is copied, and only when that object is present.
     */
    private CargoDetails toPackageInfo(final BookingDetails searchRequest) {
        CargoDetails request = new CargoDetails();
        request.setChartering(searchRequest.getTotalPrice());
        if (!searchRequest.isActive()) {
            request.setEndDate(searchRequest.getEndDate());
            request.setTitle(searchRequest.getTitle());
            request.setStartDate(searchRequest.getStartDate());
            if (searchRequest.getDetails() != null) {
                request.setDetails(searchRequest.getDetails().getName());
            }
            request.setRatePerTon(searchRequest.getRatePerTon());
            request.setMinWeight(searchRequest.getMinWeight());
            request.setMaxWeight(searchRequest.getMaxWeight());
            request.setMaxTolerance(searchRequest.getMaxTolerance());
            request.setAmount(searchRequest.getAmount());
            request.setStatus(searchRequest.getStatus());
            request.setMinTolerance(searchRequest.getMinTolerance());
            request.setGuaranteed(searchRequest.isGuaranteed());
        }
        return request;
    }

    @Override
    public Port2 toSourcePort(final BookingDetails searchRequest) {
        Port2 port = new Port2();
        // The source port id comes from getAccountId and the flag from getCountry; no other Port2
        // fields are set.
        port.setPortId(searchRequest.getAccountId());
        port.setName(searchRequest.getName());
        port.setFlag(searchRequest.getCountry());
        return port;
    }

    @Override
    public Port2 toDestinationPort(final BookingDetails searchRequest) {
        Port2 port2 = new Port2();
        // The destination id comes from getCapacity, and the name and flag from the destination
        // getters.
        port2.setPortId(searchRequest.getCapacity());
        port2.setName(searchRequest.getDestinationName());
        port2.setFlag(searchRequest.getDestinationFlag());
        return port2;
    }

    /**
     * Null in gives null out. Port ids are set only when the origin or destination object exists,
     * so a missing port leaves its id null for isValid to flag. The drop-off date is read from
     * getSourcePort, and carrier is always false. A positive passenger count marks the post as an
     * edit with that count as its parent post id; for example, 42 gives edit true and parentPostId
     * 42.
     */
    private ShipmentPost toRequest(final BookingDetails request) {
        if (request == null) {
            return null;
        }
        ShipmentPost x = new ShipmentPost();
        if (request.getOrigin() != null) {
            x.setSourcePortId(request.getOrigin().getId());
        }
        if (request.getDestination() != null) {
            x.setDestinationPortId(request.getDestination().getId());
        }
        x.setPickUpDate(request.getPickUpDate());
        x.setDropOffDate(request.getSourcePort());
        x.setCarrier(false);
        x.setChartering(request.isActive());
        x.setShipperAccountId(SessionPrefs.getInstance().getAccountId());
        x.setShipperUserId(SessionPrefs.getInstance().getUserId());
        x.setCargoDetails(toPackageInfo(request));
        if (request.getPassengerCount() > 0) {
            x.setEdit(true);
            x.setParentPostId(request.getPassengerCount());
        }
        return x;
    }

    /**
     * Returns a single-element list with a fixed currency code and the price of the first trip
     * segment. The trip must have a vessel and at least one segment, while the captain is
     * optional.
     */
    private List<QuoteLine> toPaymentList(final VesselTrip sr) {
        List<QuoteLine> request = new ArrayList<>();
        QuoteLine x = new QuoteLine();
        x.setTripId(sr.getId());
        x.setCurrency("AED");
        x.setVesselId(sr.getVessel().getId());
        if (sr.getCaptain() != null) {
            x.setCaptainId(sr.getCaptain().getId());
        }
        x.setPrice(sr.getTripSegments().get(0).getPrice());
        request.add(x);
        return request;
    }


    // Flags every missing field on the view; the post is valid only if none is missing.
    private boolean isValid(final ShipmentPost dl) {
        if (dl == null) {
            return false;
        }
        boolean valid = true;
        // Chartering posts skip the cargo type, details and title checks; every other post runs
        // them, including one whose chartering flag is null.
        if (dl.getChartering() != null && dl.getChartering()) {
        } else {
            // For PCKG cargo, the four package fields are all-or-nothing. If any of end date,
            // start date, rate or amount is set, each missing one is flagged; if none is set,
            // earlier errors are cleared and these checks pass.
            if (dl.getCargoDetails().getType() != null && dl.getCargoDetails().getType().equals("PCKG")) {
                final CargoDetails x = dl.getCargoDetails();
                if (x.getEndDate() != null || x.getStartDate() != null || x.getRatePerTon() != null || x.getAmount() != null) {
                    if (x.getAmount() == null) {
                        valid = false;
                        if (view != null) {
                            view.showAmountError(true);
                        }
                    }
                    if (x.getStartDate() == null) {
                        valid = false;
                        if (view != null) {
                            view.showStartDateError(true);
                        }
                    }
                    if (x.getRatePerTon() == null) {
                        valid = false;
                        if (view != null) {
                            view.showRateError(true);
                        }
                    }
                    if (x.getEndDate() == null) {
                        valid = false;
                        if (view != null) {
                            view.showEndDateError(true);
                        }
                    }
                } else {
                    if (view != null) {
                        view.clearErrors();
                    }
                }
            }
            if (dl.getCargoDetails().getDetails() == null) {
                valid = false;
                if (view != null) {
                    view.showDetailsError(true);
                }
            }
            if (dl.getCargoDetails() == null || dl.getCargoDetails().getTitle() == null) {
                valid = false;
                if (view != null) {
                    view.showTitleError(true);
                }
            }
        }
        // Capacity is required for every post, chartering or not.
        if (dl.getCargoDetails() == null || dl.getCargoDetails().getCapacity() == null) {
            valid = false;
            if (view != null) {
                view.showCapacityError(true);
            }
        }

        // Date errors are reported by code: 2 for drop-off and 1 for pick-up.
        if (TextUtils.isEmpty((dl.getDropOffDate()))) {
            valid = false;
            if (view != null) {
                view.showDateError(2);
            }
        }
        if (TextUtils.isEmpty(dl.getPickUpDate())) {
            valid = false;
            if (view != null) {
                view.showDateError(1);
            }
        }
        // The destination is required only when chartering is explicitly false; a null flag or a
        // chartering post may leave it out.
        if (dl.getChartering() != null && !dl.getChartering() && (dl.getDestinationPortId() == null || dl.getDestinationPortId() == 0)) {
            valid = false;
            if (view != null) {
                view.showDestinationError(true);
            }
        }
        // A null, zero or negative source port id is flagged.
        if (dl.getSourcePortId() == null || dl.getSourcePortId() <= 0) {
            valid = false;
            if (view != null) {
                view.showSourcePortError(true);
            }
        }
        return valid;
    }


    @Override
    public void doPostToNau(final ShipmentPost post) {
        if (view != null) {
            // A valid post goes to requestSearch with this object as the SearchCallback. An
            // invalid one hides loading and adds a general validation error to the field errors
            // that isValid already flagged.
            if (isValid(post)) {
                view.showLoading();
                remote.requestSearch(post, this);
            } else {
                view.hideLoading();
                view.showValidationError();
            }
        }
    }

    @Override
    public String formatApiDate(final Date date) {
        // Null gives null. Otherwise a clone of the date is moved to the start of the day by
        // AppUtils.startOfDay and formatted as yyyy-MM-dd.
        if (date == null) {
            return null;
        }
        final String format = "yyyy-MM-dd";
        return AppUtils.formatDateWithZone(format, null, AppUtils.startOfDay((Date) date.clone()));
    }

    @Override
    public void confirmPost(final ShipmentPost dl,final int type) {
        if (view != null) {
            // Uses the same validation gate as doPostToNau, but a valid post goes to
            // requestConfirm and its reply returns through onConfirmResponse.
            if (isValid(dl)) {
                view.showLoading();
                remote.requestConfirm(dl, this);
            } else {
                view.hideLoading();
                view.showValidationError();
            }
        }
    }

    @Override
    public void onConfirmResponse(Response<LoginResponse> response) {
        if (view != null) {
            LoginResponse result = response.body();
            // Loading is hidden before the body check, so a null body still clears the indicator;
            // in ConfirmPresenter it is hidden only for a non-null body.
            view.hideLoading();
            if (result != null) {
                view.onConfirmSuccess();
            }
        }
    }

    @Override
    public void onDetailLoaded(Response<LoginResponse> response) {
        if (view != null) {
            LoginResponse result = response.body();
            // Loading is hidden whether or not the body is null; only onDataReceived depends on a
            // non-null result.
            view.hideLoading();
            if (result != null) {
                view.onDataReceived(result.getData());
            }
        }
    }


    @Override
    public void onDateResult(Intent data) {
        if (data != null && data.getExtras() != null) {
            // A missing extra defaults to 0, which means no date, so the start and end dates are
            // pushed to the view independently.
            long startDateInMillis = data.getLongExtra("DATE_1", 0);
            long endDateInMillis = data.getLongExtra("DATE_2", 0);
            if (startDateInMillis != 0 && view != null) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(startDateInMillis);
                String dateText = AppUtils.formatDate(startDateInMillis, "dd/MM/yyyy", null);
                view.showStartDate(c.getTime(), dateText);
            }
            if (endDateInMillis != 0 && view != null) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(endDateInMillis);
                String dateText = AppUtils.formatDate(endDateInMillis, "dd/MM/yyyy", null);
                view.showEndDate(c.getTime(), dateText);
            }
        }
    }

    @Override
    public void onSourcePortResult(Intent data) {

        // Reads the source_port_ keys that TripFormPresenter.toIntent writes, with the country
        // code stored under the _url key. The port is applied only when its id is positive, so a
        // missing id, which defaults to 0, is ignored.
        if (data != null && data.getExtras() != null) {
            String portName = data.getStringExtra("source_port_name");
            String portCountry = data.getStringExtra("source_port_country");
            int portId = data.getIntExtra("source_port_id", 0);
            String portUrl = data.getStringExtra("source_port_url");
            if (portId > 0 && view != null) {
                view.setSourcePort(portId, portName, portUrl, portCountry);
            }

        }
    }

    @Override
    public void onDestinationPortResult(Intent data) {
        // Mirrors onSourcePortResult using the destination_port_ keys; an id of 0 or less leaves
        // the view unchanged.
        if (data != null && data.getExtras() != null) {
            String portName = data.getStringExtra("destination_port_name");
            String portCountry = data.getStringExtra("destination_port_country");
            int portId = data.getIntExtra("destination_port_id", 0);
            String portUrl = data.getStringExtra("destination_port_url");
            if (portId > 0 && view != null) {
                view.setDestinationPort(portId, portName, portUrl, portCountry);
            }

        }

    }
}
