package app.model;

import s6.a_2;
import s6.c_2;

/**
 * Adds a History payload to BaseResponse. data.getHistory() may itself be null, so check both
 * levels.
 */
public class HistoryResponse extends BaseResponse
{

    @c_2(value = "data")
    @a_2
    private History data;
    @c_2(value = "uid")
    @a_2
    private String uid;


    public History getData() {
        return data;
    }

}
