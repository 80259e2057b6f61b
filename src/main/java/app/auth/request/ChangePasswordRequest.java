/*
 * Gson body with two strings, each written under its @SerializedName key. Nothing here checks
 * either value or compares the two.
 */
package app.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The current password (accountName) and the new one (accountNumber).
 */
public class ChangePasswordRequest {

    @Expose
    @SerializedName(value = "old_password")
    private String accountName;

    @Expose
    @SerializedName(value = "new_password")
    private String accountNumber;

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }
}
