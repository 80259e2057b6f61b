package app.model;

import json.ApiField;
import json.JsonKey;

/**
 * Holds the AuthTokens object found under the response's data key.
 */
public class DataEnvelope {
    @ApiField
    @JsonKey(value = "data")
    private AuthTokens data;

    public AuthTokens getData() {
        return data;
    }
}
