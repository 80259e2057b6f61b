package app.model;

import json.ApiField;
import json.JsonKey;

/**
 * Holds the Invoice found under the invoice_data key.
 */
public class InvoiceResponse {

    @ApiField
    @JsonKey(value = "invoice_data")
    private Invoice invoiceData;

    public Invoice getInvoiceData() {
        return invoiceData;
    }
}
