/*
 * Wraps the container_sizes array; the getter returns the stored ArrayList itself, so any change a
 * caller makes alters this object's list.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContainerSizes implements Serializable {
    @SerializedName(value = "container_sizes")
    @Expose
    private ArrayList<ContainerSize> containerSizes;

    public ArrayList<ContainerSize> getContainerSizes() {
        return containerSizes;
    }
}
