package contract;

import app.model.PortGroupsEnvelope;

/**
 * The map of port groups.
 */
public interface SearchResultListener {
    void onPortGroupsLoaded(PortGroupsEnvelope response);

    void showError(String message);
}
