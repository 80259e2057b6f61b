package app.model;

import java.util.ArrayList;
import s6.a_2;
import s6.c_2;

public class AppVersionsResponse {

    @a_2
    @c_2("app_versions")
    private ArrayList<AppVersion> appVersions;

    /**
     * Returns the stored ArrayList itself, so caller changes show up here.
     */
    public ArrayList<AppVersion> getAppVersions() {
        return appVersions;
    }
}
