/*
 * Lists, reads and deletes the signed-in user's notifications for a NotificationsView by calling
 * the shared ApiManager repository directly, with the user id from SessionPrefs. Listing and
 * deleting show loading first, hide it in their callbacks and share one error path. onDestroy
 * clears the view, and each callback that uses the view checks it, so answers that arrive after
 * the screen is gone are dropped.
 */
package presenter;

import android.text.TextUtils;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;

import java.util.ArrayList;
import java.util.List;

import app.config.SessionPrefs;
import app.model.ListResponse;
import app.model.NotificationWrapper;
import app.model.PortDataResponse;
import contract.NotificationsView;
import retrofit2.Response;

/**
 * Lists, reads and deletes the signed-in user's notifications.
 */
public class NotificationsPresenter {

    private NotificationsView view;

    public NotificationsPresenter(NotificationsView view) {
        this.view = view;
    }

    public void loadNotifications() {
        if (view == null) return;
        view.showLoading();
        // The list request carries both the user id and the application type from SessionPrefs.
        ApiManager.getInstance().getRepository().fetchUserNotificationList(SessionPrefs.getInstance().getUserId(),
                SessionPrefs.getInstance().getApplicationType(), new ApiCallback<ListResponse>() {
            @Override
            protected void handleSuccess(Response<ListResponse> response) {
                if (view == null) return;
                view.hideLoading();
                // A missing body or missing data becomes an empty list, so the view still gets
                // onNotificationsLoaded.
                List<app.model.NotificationItem> items = response.body() != null && response.body().getData() != null
                        ? response.body().getData() : new ArrayList<>();
                view.onNotificationsLoaded(items);
            }

            @Override
            protected void handleError(ApiError error) {
                onError(error);
            }
        });
    }

    /** Marks one notification as read. */
    public void readNotification(int notificationId) {
        // Fire and forget: the view is neither checked nor told, and both outcomes are ignored.
        ApiManager.getInstance().getRepository().fetchUserNotification(SessionPrefs.getInstance().getUserId(),
                notificationId, new ApiCallback<NotificationWrapper>() {
            @Override
            protected void handleSuccess(Response<NotificationWrapper> response) {
            }

            @Override
            protected void handleError(ApiError error) {
            }
        });
    }

    public void deleteNotifications(final List<Integer> ids) {
        if (view == null) return;
        view.showLoading();
        // The ids are joined with commas; for example, the list 4, 7, 9 is sent as 4,7,9.
        ApiManager.getInstance().getRepository().deleteNotifications(SessionPrefs.getInstance().getUserId(),
                TextUtils.join(",", ids), new ApiCallback<PortDataResponse>() {
            @Override
            protected void handleSuccess(Response<PortDataResponse> response) {
                if (view == null) return;
                view.hideLoading();
                // The captured ids list tells the view which entries were removed.
                view.onNotificationsDeleted(ids);
            }

            @Override
            protected void handleError(ApiError error) {
                onError(error);
            }
        });
    }

    private void onError(ApiError error) {
        if (view == null) return;
        view.hideLoading();
        // An error with quantity 1100 goes to onSessionExpired; other errors show their label.
        if (error.getError().getQuantity() == 1100) {
            view.onSessionExpired();
        } else {
            view.showMessage(error.getError().getLabel());
        }
    }

    public void onDestroy() {
        // Clearing the view makes any pending callback return early.
        view = null;
    }
}
