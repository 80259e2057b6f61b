/*
 * Loads the first page of an account's financial history for an AccountSummaryView. onReceipt
 * shows loading and asks AccountSummaryRemote for page 1. This object's onSuccess or onFailure
 * hides loading, then passes on the summary or the error label.
 */
package presenter;

import com.solvavex.core.api.ApiError;

import app.model.ApiResponse;
import app.service.api.ReceiptCallback;
import app.service.api.RoutePriceService;

import contract.AccountSummaryView;

import retrofit2.Response;

/**
 * Loads the first page of an account's financial history (transactions, invoices, receipts).
 */
public class AccountSummaryPresenter implements ReceiptCallback, RoutePriceService.RoutePriceCallback {

    private AccountSummaryView view;
    private final RoutePriceService remote;

    public AccountSummaryPresenter(AccountSummaryView view) {
        this.view = view;
        this.remote = new AccountSummaryRemote();
    }

    @Override
    public void onReceipt(String accountId) {
        if (view != null) {
            view.showLoading();
            // The page is fixed at 1, so this presenter never asks for later pages.
            remote.getRoutePrice(accountId, 1, this);
        }
    }

    @Override
    public void onSuccess(Response<ApiResponse> response) {
        if (view != null) {
            // Loading is hidden before the body check, so an empty reply still clears the loading
            // state.
            view.hideLoading();
            if (response.body() != null) {
                view.onFinancialSummaryLoaded(response.body());
            }
        }
    }

    @Override
    public void onFailure(ApiError error) {
        if (view != null) {
            view.hideLoading();
            view.showMessage(error.getError().getLabel());
        }
    }
}
