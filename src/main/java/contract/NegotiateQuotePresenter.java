package contract;

import android.content.Intent;
import app.auth.request.ShipmentPost;

/**
 * Sends a quote request for chosen trips, or posts the cargo to the marketplace.
 */
public interface NegotiateQuotePresenter {
    void confirmPost(ShipmentPost post, int type);

    void doPostToNau(ShipmentPost post);

    void onDateResult(Intent data);
}
