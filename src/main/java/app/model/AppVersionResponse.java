package app.model;

import s6.c_2;

/**
 * getData returns null until the AppVersionsResponse payload is assigned.
 */
public class AppVersionResponse extends BaseResponse {

    public AppVersionsResponse getData() {
        return data;
    }

    @c_2("data")
    private AppVersionsResponse data;
}
