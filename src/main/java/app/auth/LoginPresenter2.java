/*
 * Starts a profile lookup for a verification step. sendCode shows loading and runs two input
 * checks. When the uid is present, it sends the lowercased uid, the payload and the flag to a
 * ProfileRepository. The result comes back to onLookupSuccess or onLookupError, which hide loading
 * and pass either the data or the error label to the view.
 */
package app.auth;

import android.text.TextUtils;

import app.model.DataStatusResponse;
import app.auth.view.SelectionCallback;
import com.solvavex.core.api.ApiError;
import contract.LookupSource;
import contract.VerificationTypePresenterContract;

import retrofit2.Response;

public class LoginPresenter2 implements VerificationTypePresenterContract, LookupSource.Callback {

    private final LookupSource lookup;
    private SelectionCallback view;
    private boolean loading;

    public LoginPresenter2(SelectionCallback view) {
        this.view = view;
        this.lookup = new ProfileRepository();
    }

    @Override
    public void sendCode(String uid, String payload, Boolean flag) {
        if (view != null) {
            view.showLoading();
            loading = true;
            if (TextUtils.isEmpty(uid) && TextUtils.isEmpty(uid)) {
                view.setEnabled(true);
                loading = false;
            }
            // This fires only when the payload is also empty, after the check above has already
            // fired for the same empty uid. An empty uid with an empty payload therefore calls
            // both setEnabled and setSeekable.
            if (TextUtils.isEmpty(uid) && TextUtils.isEmpty(payload)) {
                view.setSeekable(true);
                loading = false;
            }
        }
        if (loading) {
            lookup.lookup(uid.toLowerCase(), payload, flag, this);
        } else {
            view.hideLoading();
        }
    }

    @Override
    public void onLookupSuccess(Response<DataStatusResponse> response) {
        if (view != null) {
            DataStatusResponse data = response.body();
            // Only a non-null body reaches the view.
            if (data != null) {
                view.onTrackChanged(data);
                view.hideLoading();
            }
        }
    }

    @Override
    public void onLookupError(ApiError error) {
        if (view != null) {
            view.hideLoading();
            view.onMessage(error.getError().getLabel());
        }
    }

}
