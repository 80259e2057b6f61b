/*
 * A mutable holder of strings filled one field at a time by setters; any field that is never set
 * stays null.
 */
package event;

/**
 * The payment gateway's answer, read from the query of the page it redirects to
 * (naushipper://payment?status=...). The status is the result code, 1 for paid, and the
 * gateway's reference number is the result message.
 */
public class PaymentResultEvent {
    /**
     * Stored as text, so a paid result is the string "1", not an int.
     */
    private String status;
    private String serviceCost;
    private String pgId;
    private String processingCharges;
    /**
     * Read back through getResultMessage rather than through a getter of its own name.
     */
    private String pgReferenceNumber;
    private String fiReferenceNumber;
    private String paymentInstrument;
    private String fiDate;

    /**
     * Returns status unchanged, which is null until setStatus is called.
     */
    public String getResultCode() {
        return status;
    }

    /**
     * Returns pgReferenceNumber, which is null until setPgReferenceNumber runs.
     */
    public String getResultMessage() {
        return pgReferenceNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setServiceCost(String serviceCost) {
        this.serviceCost = serviceCost;
    }

    public String getPgId() {
        return pgId;
    }

    public void setPgId(String pgId) {
        this.pgId = pgId;
    }

    public void setProcessingCharges(String processingCharges) {
        this.processingCharges = processingCharges;
    }

    public void setPgReferenceNumber(String pgReferenceNumber) {
        this.pgReferenceNumber = pgReferenceNumber;
    }

    public String getFiReferenceNumber() {
        return fiReferenceNumber;
    }

    public void setFiReferenceNumber(String fiReferenceNumber) {
        this.fiReferenceNumber = fiReferenceNumber;
    }

    public String getPaymentInstrument() {
        return paymentInstrument;
    }

    public void setPaymentInstrument(String paymentInstrument) {
        this.paymentInstrument = paymentInstrument;
    }

    public String getFiDate() {
        return fiDate;
    }

    public void setFiDate(String fiDate) {
        this.fiDate = fiDate;
    }
}
