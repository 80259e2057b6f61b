/*
 * Reply envelope for a page of users under data, with errors, status and uid; it does not extend
 * BaseResponse, and only data is exposed.
 */
package app.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserListResponse

{
    @SerializedName("data")
    @Expose
    private UserPage data;
    @SerializedName("errors")
    @Expose
    private List<Error> errors = null;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("uid")
    @Expose
    private String uid;

    public UserPage getData() {
        return data;
    }
}
