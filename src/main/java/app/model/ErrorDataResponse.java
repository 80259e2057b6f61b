package app.model;

import s6.a_2;
import s6.c_2;

/**
 * data has no getter, so the ErrorResponse payload can be read only by reflection.
 */
public class ErrorDataResponse extends BaseResponse {

    @a_2
    @c_2("data")
    private ErrorResponse data;
}
