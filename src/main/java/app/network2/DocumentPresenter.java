/*
 * Connects a DocumentView to a DocumentRequester it creates itself. getDocuments shows loading and
 * starts the request with this presenter as the callback, and onSuccess or onError then render the
 * result on the view. After onDestroy the view is null, so later calls and late responses do
 * nothing.
 */
package app.network2;

import com.solvavex.core.api.ApiError;

import app.model.DocumentListResponse;

import app.contract.DocumentRequestApi;
import app.contract.DocumentsPresenter;

import app.view.DocumentView;

import retrofit2.Response;

public class DocumentPresenter implements DocumentsPresenter, DocumentRequestApi.Callback {
    private DocumentView view;
    private DocumentRequestApi requester;

    public DocumentPresenter(DocumentView view) {
        this.view = view;
        requester = new DocumentRequester();
    }

    @Override
    public void getDocuments(String username, int itemId, String dateTime, int requestId) {
        if(view != null){
            view.showLoading();
            requester.requestDocuments(  username,  itemId,  dateTime,  requestId, this);
        }
    }
    @Override
    public void onSuccess(Response<DocumentListResponse> response) {
        if(view != null){
            DocumentListResponse response1 = response.body();
            // A null body leaves the view unchanged, with loading still shown.
            if(response1!=null){
                view.hideLoading();
                view.showDocuments(response1);
            }
        }

    }

    @Override
    public void onError(ApiError error) {
        if(view != null){
            view.hideLoading();
            // Quantity 1100 goes to its own view method; any other error shows its label.
            if(error.getError().getQuantity() == 1100){
                view.onErrorCode1100();
            }else{
                view.showError(error.getError().getLabel());
            }

        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }

}
