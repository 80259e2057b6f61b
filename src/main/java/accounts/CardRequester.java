/*
 * Declares a card request keyed by an integer code, returning nothing.
 */
package accounts;

import app.auth.request.CardReference;

public interface CardRequester {
    void requestCard(int requestCode, CardReference savedSocialInfo);
}
