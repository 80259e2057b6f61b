/*
 * View contract, extending BaseView, that shows a DataWrapper2 detail and clears its list.
 */
package app.auth.view;

import app.model.DataWrapper2;
import base.BaseView;

public interface ListView2 extends BaseView {
    void showDetails(DataWrapper2 wrapper);
    void clearList();
}
