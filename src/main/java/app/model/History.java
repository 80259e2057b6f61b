/*
 * Wraps the history array of Port2 entries; the list stays null when the reply has no history key,
 * and both getters hand back the same list object.
 */
package app.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class History {

    @Expose
    @SerializedName(value = "history")
    private List<Port2> history = null;

    public List<Port2> getHistory() {
        return history;
    }

    /** Same list (PortsSearchActivity's name). */
    public List<Port2> getItems() {
        return history;
    }
}
