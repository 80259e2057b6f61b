/* Stand-in (stubs/): the PickImage library (com.vansuita.pickimage) is not served by any registry.
   Only what the app calls. */
package com.vansuita.pickimage.bean;

import android.net.Uri;

/**
 * The uri of the picked picture, or the error that stopped the pick.
 */
public class PickResult {
    private Uri uri;
    private Exception error;

    public PickResult setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public PickResult setError(Exception error) {
        this.error = error;
        return this;
    }

    public Uri getUri() {
        return uri;
    }

    public Exception getError() {
        return error;
    }
}
