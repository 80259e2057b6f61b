/*
 * View contract for a screen that receives five kinds of loaded result, one callback per response
 * type, on top of BaseView.
 */
package views;

import java.io.InputStream;

import app.model.PaymentModeResponse;
import app.model.TripDetailResponse;
import app.model.S3DocumentResponse;
import app.model.OrderResponse2;

import base.BaseView;

public interface DataView extends BaseView {

    void showItems(TripDetailResponse results);

    void showUpdate(OrderResponse2 result);

    void showFile(InputStream result);

    void showDetail(PaymentModeResponse result);

    void showSummary(S3DocumentResponse result);

}
