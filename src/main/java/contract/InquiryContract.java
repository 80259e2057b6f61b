package contract;

/**
 * Loads one post with its quotes and bookings.
 */
public interface InquiryContract {
    void getInquiryDetails(int inquiryId);
}
