/*
 * Requests port groups from a PortGroupRemoteSource and forwards the result to a
 * SearchResultListener: the envelope body on success and the error label on failure. It shows no
 * progress and has no branch for error code 1100.
 */
package app.service.impl;

import app.model.PortGroupsEnvelope;
import com.solvavex.core.api.ApiError;
import contract.PortGroupContract;
import contract.PortGroupSource;
import contract.SearchResultListener;
import retrofit2.Response;

public class PortGroupPresenter implements PortGroupContract, PortGroupSource.PortGroupCallback {
    private PortGroupSource portGroupSource;
    private SearchResultListener portGroupView;

    public PortGroupPresenter(SearchResultListener appBar) {
        portGroupSource = new PortGroupRemoteSource();
        portGroupView = appBar;
    }

    @Override
    public void onSuccess(Response<PortGroupsEnvelope> response) {
        if (portGroupView != null) {
            // body() is passed on as returned, and Retrofit leaves it null for non-2xx responses.
            portGroupView.onPortGroupsLoaded(response.body());
        }
    }

    @Override
    public void onFailure(ApiError error) {
        if (portGroupView != null) {
            portGroupView.showError(error.getError().getLabel());

        }

    }

    @Override
    public void getPortGroups() {
        // The guard checks the source, not the listener, so the request is still sent without a
        // listener; its result is then dropped by the callbacks.
        if (portGroupSource != null) {
            portGroupSource.fetchPortGroups(this);
        }
    }
}
