/*
 * Wraps a reply whose invoice_data key holds one Invoice, which getInvoiceData returns as parsed.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceResponse {

    @Expose
    @SerializedName(value = "invoice_data")
    private Invoice invoiceData;

    public Invoice getInvoiceData() {
        return invoiceData;
    }
}
