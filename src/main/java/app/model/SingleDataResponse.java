package app.model;

import s6.c_2;

/**
 * Adds a DocumentLink payload to BaseResponse; getData returns null until data is assigned.
 */
public class SingleDataResponse extends BaseResponse {

    public DocumentLink getData() {
        return data;
    }

    @c_2("data")
    private DocumentLink data;
}
