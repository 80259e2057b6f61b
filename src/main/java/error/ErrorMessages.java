package error;

import android.util.SparseIntArray;

import com.zalvavo.shipper.R;

import app.config.ApiConfig;

/**
 * The app's own texts for the error codes it knows: 100 when no connection could be made, 17
 * when the server's answer could not be read. Other codes keep the server's message.
 */
public class ErrorMessages {

    private static final SparseIntArray MESSAGES = new SparseIntArray();

    static {
        MESSAGES.put(17, R.string.error_unreadable_response);
        MESSAGES.put(100, R.string.error_no_connection);
    }

    public static boolean isKnownCode(Integer code) {
        return code != null && MESSAGES.indexOfKey(code) >= 0;
    }

    public static String getMessageForCode(int code) {
        return ApiConfig.getContext().getString(MESSAGES.get(code, R.string.error_unreadable_response));
    }
}
