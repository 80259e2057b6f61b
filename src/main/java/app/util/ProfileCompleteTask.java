package app.util;

import android.os.AsyncTask;

/**
 * Stores the tokens of a new session off the main thread: the access token (kept encrypted, with
 * its expiry) and the refresh token. Executed with {accessToken, refreshToken}; the callback runs
 * on the main thread once both are stored.
 */
public class ProfileCompleteTask extends AsyncTask<String, Void, Void> {

    public interface Callback {
        void onComplete();
    }

    private final Callback callback;

    public ProfileCompleteTask(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(String... tokens) {
        TokenSession session = new TokenSession();
        session.saveToken(tokens[0]);
        session.setSessionKey(tokens[1]);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        callback.onComplete();
    }
}
