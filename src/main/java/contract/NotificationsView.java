package contract;

import java.util.List;

import app.model.NotificationItem;

/**
 * View of NotificationsPresenter (NotificationsFragment).
 */
public interface NotificationsView {
    void showLoading();

    void hideLoading();

    void onSessionExpired();

    void showMessage(String message);

    void onNotificationsLoaded(List<NotificationItem> notifications);

    /** The given notifications were deleted on the server. */
    void onNotificationsDeleted(List<Integer> ids);
}
