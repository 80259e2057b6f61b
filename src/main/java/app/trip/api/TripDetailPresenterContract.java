package app.trip.api;

public interface TripDetailPresenterContract {
    void getTripDetail(int tripId);
}
