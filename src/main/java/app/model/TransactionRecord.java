/*
 * Gson-mapped transaction: ids and reference numbers, a type, an amount, subscription dates, a
 * balance, a date and a route. The date arrives as a day-month-year string with dashes.
 * getParsedDate and getFormattedDate each pass that string to AppUtils and recompute their result
 * on every call. The title is not read from JSON; callers supply it through setTitle.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.util.AppUtils;
import java.io.Serializable;
import java.util.Date;

public class TransactionRecord implements Serializable {
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Replaces the parsed type object; TransactionType.setCode can instead change the code in
     * place.
     */
    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType;
    }

    @Expose
    @SerializedName("transaction_id")
    private String transactionId;
    @Expose
    @SerializedName("fi_reference_number")
    private String fiReferenceNumber;
    @Expose
    @SerializedName("pg_reference_number")
    private String pgReferenceNumber;
    @Expose
    @SerializedName("transaction_type")
    private TransactionType transactionType;

    @Expose
    @SerializedName("amount")
    private Double amount;
    @Expose
    @SerializedName("subscription_start_date")
    private String subscriptionStartDate;
    @Expose
    @SerializedName("subscription_end_date")
    private String subscriptionEndDate;
    /**
     * Kept as the raw string, unlike amount, which is parsed as a Double.
     */
    @Expose
    @SerializedName("account_balance")
    private String accountBalance;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("source")
    private String source;
    @Expose
    @SerializedName("destination")
    private String destination;

    public Double getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public Date getParsedDate() {
        // Parses with the dd-MM-yyyy pattern, so the stored string must use that day-month-year
        // dash layout.
        return AppUtils.parseDateWithPattern(date,"dd-MM-yyyy");
    }

    public String getDestination() {
        return destination;
    }

    public String getFiReferenceNumber() {
        return fiReferenceNumber;
    }

    public String getFormattedDate() {
        // Reformats the same string from dashes to slashes, keeping the day, month and year order.
        return AppUtils.convertDateFormat("dd-MM-yyyy", "dd/MM/yyyy", null, date);
    }

    public String getPgReferenceNumber() {
        return pgReferenceNumber;
    }

    public String getSource() {
        return source;
    }

    public String getSubscriptionEndDate() {
        return subscriptionEndDate;
    }

    public String getSubscriptionStartDate() {
        return subscriptionStartDate;
    }

    public String getTitle() {
        return title;
    }

    public String getTransactionId() {
        return transactionId;
    }


    public TransactionType getTransactionType() {
        return transactionType;
    }



}
