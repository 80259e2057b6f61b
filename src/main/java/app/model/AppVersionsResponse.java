/*
 * Holds the version list found under the JSON key app_versions. The getter returns that same
 * ArrayList, which is null when the key is absent.
 */
package app.model;

import java.util.ArrayList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppVersionsResponse {

    @Expose
    @SerializedName("app_versions")
    private ArrayList<AppVersion> appVersions;

    public ArrayList<AppVersion> getAppVersions() {
        return appVersions;
    }
}
