/*
 * Checks whether the installed app must be updated. startUpdateCheck hands this presenter to an
 * AppUpdateChecker as its callback. On success the response's version list is scanned, and a
 * required update stores a force-update flag in SessionPrefs and sends an UPDATE_APP broadcast
 * through the ApiConfig context. On error only the view's loading indicator is hidden, and
 * onDestroy drops the view.
 */
package app.auth;

import android.content.Intent;

import java.util.ArrayList;

import app.model.AppVersion;
import app.model.AppVersionResponse;
import app.config.SessionPrefs;
import app.config.ApiConfig;
import com.solvavex.core.api.ApiError;
import base.BaseView;
import updater.AppUpdateChecker;
import update.UpdateChecker;
import contract.AppUpdateContract;

import retrofit2.Response;

public class AppUpdatePresenter implements AppUpdateContract, UpdateChecker.Callback {
    private final UpdateChecker updateChecker;
    private BaseView view;

    public AppUpdatePresenter(BaseView view) {
        this.view = view;
        this.updateChecker = new AppUpdateChecker();
    }

    /**
     * Returns true on the first entry named MIN_SUPPORTED_ANDROID_SHIPPER_VERSION whose value is
     * above 49. A value of 50 returns true, 49 returns false, and a null or empty list returns
     * false.
     */
    private boolean isUpdateRequired(ArrayList<AppVersion> versions) {
        if (versions != null && versions.size() > 0) {
            for (AppVersion version : versions) {
                if (version.getName().equals("MIN_SUPPORTED_ANDROID_SHIPPER_VERSION") && version.getValue() > 49) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onCheckError(ApiError error) {
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public void onCheckSuccess(Response<AppVersionResponse> response) {
        AppVersionResponse data = response.body();
        okhttp3.Response raw = response.raw();

        // The raw OkHttp response must have a network part, so a response served only from cache
        // never triggers the update.
        if (data != null && raw.networkResponse() != null) {
            if (data.getData() != null) {
                if (isUpdateRequired(data.getData().getAppVersions())) {
                    SessionPrefs.getInstance().setForceUpdate(true);
                    Intent sendBroadcast = new Intent("android.intent.action.UPDATE_APP");
                    ApiConfig.getContext().sendBroadcast(sendBroadcast);
                }
            }
        }
    }

    @Override
    public void startUpdateCheck() {
        this.updateChecker.checkForUpdate(this);
    }


    @Override
    public void onDestroy() {
        view = null;
    }
}
