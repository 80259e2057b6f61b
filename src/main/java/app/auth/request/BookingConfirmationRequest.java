package app.auth.request;

/**
 * Body of the booking confirmation and scan calls. Its callers set no field, so it goes out as
 * an empty JSON object.
 */
public class BookingConfirmationRequest {
}
