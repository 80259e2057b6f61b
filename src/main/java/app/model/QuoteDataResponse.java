/*
 * Adds an InvoiceResponse payload under data to the BaseResponse envelope, read through getData.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuoteDataResponse extends BaseResponse {

    public InvoiceResponse getData() {
        return data;
    }

    @Expose
    @SerializedName("data")
    private InvoiceResponse data;
}
