package app.model;

import json.ApiField;
import json.JsonKey;

/**
 * One phone entry. notificationFlag is the only field with a setter.
 */
public class PhoneNumber {
    @ApiField
    @JsonKey(value = "id")
    private String id;
    @ApiField
    @JsonKey(value = "mobile_number")
    private String mobileNumber;
    @ApiField
    @JsonKey(value = "is_primary")
    private Boolean primary;
    @ApiField
    @JsonKey(value = "notification_flag")
    private Boolean notificationFlag;
    @ApiField
    @JsonKey(value = "otp_verified_status")
    private Boolean otpVerifiedStatus;

    public String getId() {
        return id;
    }

    /**
     * Returns the boxed flag as it is, so it may be null, and unboxing it would then throw.
     */
    public Boolean isPrimary() {
        return primary;
    }

    public Boolean getNotificationFlag() {
        return notificationFlag;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setNotificationFlag(Boolean notificationFlag) {
        this.notificationFlag = notificationFlag;
    }
}
