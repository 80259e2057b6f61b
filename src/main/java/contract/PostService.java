package contract;

import android.content.Intent;

import java.util.Date;

import app.auth.request.ShipmentPost;
import app.model.BookingDetails;
import app.model.Port2;
import app.model.VesselTrip;

/**
 * The one-screen negotiation form's presenter (app.service.impl.SearchPresenter): builds the post
 * from the search request, checks and sends it, and reads the pickers' results.
 */
public interface PostService {
    ShipmentPost toPostWithPrice(BookingDetails searchRequest, String price);

    ShipmentPost toPostWithSegments(BookingDetails searchRequest, VesselTrip tripResponse);

    Port2 toSourcePort(BookingDetails searchRequest);

    Port2 toDestinationPort(BookingDetails searchRequest);

    void doPostToNau(ShipmentPost post);

    String formatApiDate(Date date);

    void confirmPost(ShipmentPost post, int type);

    void onDateResult(Intent data);

    void onSourcePortResult(Intent data);

    void onDestinationPortResult(Intent data);
}
