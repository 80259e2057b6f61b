/*
 * Declares one receiver method that takes an AddFavouriteRequest and returns nothing.
 */
package app.service.api;

import app.auth.request.AddFavouriteRequest;

public interface PaymentCallback {
    void updateFavourite(AddFavouriteRequest paidModel);
}
