/*
 * View contract that receives a ListResponse2 status, on top of BaseView.
 */
package views;

import app.model.ListResponse2;

import base.BaseView;

public interface StatusView extends BaseView {

    void showStatus(ListResponse2 result);

}
