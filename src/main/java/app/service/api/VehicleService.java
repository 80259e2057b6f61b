/*
 * Declares selectVehicle, a void operation that takes a vessel id and a trip id.
 */
package app.service.api;

public interface VehicleService {
    void selectVehicle(int vesselId, int tripId);
}
