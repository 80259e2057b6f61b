package app.model;

import java.io.Serializable;
import java.util.ArrayList;
import s6.a_2;
import s6.c_2;

public class ContainerSizes implements Serializable {
    /**
     * Declared as ArrayList rather than List, so only an ArrayList instance can be assigned to
     * this field.
     */
    @c_2(value = "container_sizes")
    @a_2
    private ArrayList<ContainerSize> containerSizes;

    public ArrayList<ContainerSize> getContainerSizes() {
        return containerSizes;
    }
}
