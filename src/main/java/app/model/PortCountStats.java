package app.model;

import java.io.Serializable;
import json.ApiField;
import json.JsonKey;

/**
 * Port and country counts, each a boxed Integer.
 */
public class PortCountStats implements Serializable {
    @ApiField
    @JsonKey(value = "port_count")
    private Integer portCount;

    @ApiField
    @JsonKey(value = "country_count")
    private Integer countryCount;
}
