/*
 * View contract, extending BaseView, that receives BoatDataResponse data through onScrolled.
 */
package app.auth.view;

import app.model.BoatDataResponse;
import base.BaseView;

public interface ScrollCallback extends BaseView {
    void onScrolled(BoatDataResponse data);
}
