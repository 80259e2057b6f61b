/*
 * Loads the global port list through PortListRemote and hands it to a BookingsView, and also
 * filters port lists for display. onCancel starts a fetch that ends in onPortsLoaded or
 * handleError. onDestroy clears the view so that later callbacks skip their view updates.
 */
package app.service.impl;

import java.util.ArrayList;
import java.util.List;

import app.model.DetailResponse2;
import app.model.Port2;
import com.solvavex.core.api.ApiError;
import contract.BookingsPresenter;
import contract.PortListRemoteContract;
import view.BookingsView;
import retrofit2.Response;

@SuppressWarnings("FieldCanBeLocal")
public class PortListPresenter implements BookingsPresenter, PortListRemoteContract.PortListCallback {

    private BookingsView view;
    private final PortListRemoteContract remote;
    public PortListPresenter(BookingsView view) {
        this.view = view;
        this.remote = new PortListRemote();
    }

    @Override
    public void handleError(final ApiError t) {
        if (view != null) {
            // Loading is hidden before branching; quantity 1100 goes to onUnauthorized, and any
            // other error shows its label.
            view.hideLoading();
            if (t.getError().getQuantity() == 1100) {
                view.onUnauthorized();
            } else {
                view.showError(t.getError().getLabel());
            }
        }
    }

    @Override
    public void onPortsLoaded(Response<DetailResponse2> response) {
        if (view != null) {
            // Ports are shown only when the OkHttp response came over the network and not purely
            // from cache, and the body is non-null.
            if (response.raw().networkResponse() != null) {
                DetailResponse2 result = response.body();
                if (result != null) {
                    view.hideLoading();
                    view.showPorts(result);
                }
            }
        }
    }
    @Override
    public List<Port2> filterPorts(final int oldId, final List<Port2> unfiltered) {
        if (unfiltered == null) {
            return null; }
        List<Port2> filtered = new ArrayList<>();
        for (Port2 o : unfiltered) {
            if (o != null && o.getPortId() != oldId) {
                if(o.getCountry() != null){
                    o.setDisplayName(o.getCountry().getName());
                    o.setDisplayCode(o.getCountry().getCode());
                }
                filtered.add(o); } }
        return filtered;
    }

    @Override
    public void onCancel() {
        if(view != null){
            view.showLoading();
            remote.fetchPorts(this);
        }
    }

    @Override
    public void onDestroy(){
        this.view = null;
    }

}
