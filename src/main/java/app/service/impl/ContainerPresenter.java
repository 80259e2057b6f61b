/*
 * Drives a container-size screen: getContainerSize shows a loading state and hands itself to a
 * ReceiptRemoteSource loader, which reports back through onSuccess or onError. Both callbacks do
 * nothing once the view reference is null, and a success whose body is null calls nothing on the
 * view.
 */
package app.service.impl;

import app.contract.ContainerPresenterContract;
import app.contract.DataLoader;
import app.model.ContainerSizeResponse;
import app.view.ContainerView;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;

public class ContainerPresenter implements ContainerPresenterContract, DataLoader.DataLoaderCallback {

    private final DataLoader loader;

    private ContainerView view;

    /**
     * The loader is built here rather than passed in, so each presenter talks to its own
     * ReceiptRemoteSource.
     */
    public ContainerPresenter(ContainerView view) {
        this.view = view;
        loader = new ReceiptRemoteSource();
    }

    @Override
    public void onError(ApiError error) {
        if (view != null) {
            view.hideLoading();
            // Error code 1100 gets its own handling in the view
            if (error.getError().getQuantity() == 1100) {
                view.onKnownError();
            } else {
                view.showError(error.getError().getLabel());
            }
        }
    }

    @Override
    public void onSuccess(Response<ContainerSizeResponse> response) {
        if (view != null) {
            ContainerSizeResponse data = response.body();
            if (data != null) {
                view.hideLoading();
                view.showContainerSizes(data);
            }
        }
    }

    @Override
    public void getContainerSize() {
        if (view != null) {
            view.showLoading();
            loader.load(this);
        }
    }

}
