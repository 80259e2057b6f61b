package app.model;

import s6.a_2;
import s6.c_2;

/**
 * Adds a ContainerSizes payload to BaseResponse. The list inside it may also be null.
 */
public class ContainerSizeResponse extends BaseResponse {

    @c_2(value = "data")
    @a_2
    private ContainerSizes data;
    
    public ContainerSizes getData() {
        return data;
    }
}
