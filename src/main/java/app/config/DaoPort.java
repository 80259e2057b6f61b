package app.config;

/**
 * What the home screen may offer from the stored session. Searching trips calls the API with the
 * user's token, so it is open once the session is authorised.
 */
public class DaoPort {

    private static DaoPort instance;

    public static synchronized DaoPort getInstance() {
        if (instance == null) {
            instance = new DaoPort();
        }
        return instance;
    }

    public boolean isSearchEnabled() {
        return SessionPrefs.getInstance().isAuthorized();
    }
}
