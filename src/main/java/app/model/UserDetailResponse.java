package app.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDetailResponse {
    @Expose
    @SerializedName(value = "status")
    private String status;

    @Expose
    @SerializedName(value = "uid")
    private String uid;

    @Expose
    @SerializedName(value = "data")
    private UserDetail data;

    /**
     * Element type Error differs from the ErrorDetail used in ApiResult; the list may be null.
     */
    @Expose
    @SerializedName(value = "errors")
    private List<Error> errors = null;

    public UserDetail getData() {
        return data;
    }
}
