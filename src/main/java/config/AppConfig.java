package config;

/**
 * Build-wide settings: the debug flag, the request codes of screens started for a result, and
 * the client id that Google sign-in asks tokens for.
 */
public class AppConfig {

    /**
     * Turns on the request and response logging of the API layer and the screens.
     */
    public static final boolean DEBUG = false;

    /**
     * The OAuth web client id of the app's server, for Google sign-in id tokens and auth codes.
     */
    public static final String webClientId = "dhowber-shipper-web.apps.googleusercontent.com";

    // Sign-in and sign-up
    public static final int REQUEST_GOOGLE_SIGN_IN = 101;
    public static final int REQUEST_RECAPTCHA = 102;
    public static final int SELECT_COUNTRY_REQUEST = 103;
    public static final int COUNTRY_REQUEST_CODE = 104;

    // Search and posting
    public static final int DATE_REQUEST = 201;
    public static final int PORT_REQUEST = 202;
    public static final int RECENT_SEARCH_REQUEST = 203;
    public static final int CALENDAR_REQUEST_CODE = 204;
    public static final int REQUEST_CALENDAR_TAB = 205;
    public static final int REQUEST_CARGO_CATEGORY = 206;
    public static final int REQUEST_CARGO_TYPE = 207;
    public static final int REQUEST_CONTAINER_SIZE = 208;
    public static final int REQUEST_PACKAGE_METRIC = 209;

    // Quotes, bookings and filters
    public static final int REQUEST_CODE_CATEGORY = 301;
    public static final int REQUEST_CODE_TYPE = 302;
    public static final int REQUEST_SELECT_CATEGORY = 303;
    public static final int REQUEST_SELECT_TYPE = 304;
    public static final int REQUEST_DATE_PICKER = 305;
}
