package app.model;

import s6.a_2;
import s6.c_2;

/**
 * Adds an InvoiceResponse payload to BaseResponse; getData returns null until it is assigned.
 */
public class QuoteDataResponse extends BaseResponse {

    public InvoiceResponse getData() {
        return data;
    }

    @a_2
    @c_2("data")
    private InvoiceResponse data;
}
