/*
 * View contract that receives a TripDetailResponse, on top of BaseView.
 */
package views;

import app.model.TripDetailResponse;

import base.BaseView;

public interface ItemsView extends BaseView {

    void showItems(TripDetailResponse results);

}
