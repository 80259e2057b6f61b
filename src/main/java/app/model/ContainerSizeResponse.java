/*
 * Reply envelope whose data key carries the container sizes; status, errors and warning come from
 * BaseResponse.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContainerSizeResponse extends BaseResponse {

    @SerializedName(value = "data")
    @Expose
    private ContainerSizes data;
    
    public ContainerSizes getData() {
        return data;
    }
}
