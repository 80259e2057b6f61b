package app.model;

import app.annotation.ApiField;
import app.annotation.JsonKey;
import java.io.Serializable;

/**
 * Per-area permission flags. They are boxed, so each may be null, and there are no getters.
 */
public class PermissionSet implements Serializable {
    @ApiField
    @JsonKey("user_management")
    private Boolean userManagement;
    @ApiField
    @JsonKey("trip_management")
    private Boolean tripManagement;
    @ApiField
    @JsonKey("vessel_management")
    private Boolean vesselManagement;
    @ApiField
    @JsonKey("customer_contact_management")
    private Boolean customerContactManagement;
    @ApiField
    @JsonKey("account_management")
    private Boolean accountManagement;
}
