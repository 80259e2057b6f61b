package app.contract;

/**
 * Loads the documents of an account, company or user for DocumentsListActivity.
 */
public interface DocumentsPresenter {
    void getDocuments(String entityType, int entityId, String searchText, int page);

    void onDestroy();
}
