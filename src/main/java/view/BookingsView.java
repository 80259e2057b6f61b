package view;

import base.BaseView;
import app.model.DetailResponse2;

/**
 * A filter panel as PortListPresenter sees it: the ports to filter by.
 */
public interface BookingsView extends BaseView {
    /** The server answered 1100: the session has expired. */
    default void onUnauthorized() {
        onSessionExpired();
    }

    void showPorts(DetailResponse2 response);

    default void onRetry() {
    }
}
