package contract;

import android.content.Intent;
import app.model.ShipmentSearch;
import java.util.List;

/**
 * Lists and deletes the recent searches, and turns one into the search screen's result.
 */
public interface TripFormPresenterContract {
    void loadNewTrip();

    void loadTrip(String ids);

    String joinCargoTypes(List<ShipmentSearch> searches);

    Intent toIntent(ShipmentSearch search);
}
