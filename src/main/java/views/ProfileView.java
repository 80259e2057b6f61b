/*
 * View contract that receives an ApiDataResponse profile, on top of BaseView.
 */
package views;

import app.model.ApiDataResponse;

import base.BaseView;

public interface ProfileView extends BaseView {

    void showProfile(ApiDataResponse result);
    
}
