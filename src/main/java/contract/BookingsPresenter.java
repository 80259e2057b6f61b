package contract;

import app.model.Port2;
import java.util.List;

/**
 * Loads all ports, and filters out the one picked on the other tab.
 */
public interface BookingsPresenter {
    void onCancel();

    List<Port2> filterPorts(int removeId, List<Port2> ports);

    void onDestroy();
}
