package app.model;

import java.util.List;
import s6.a_2;
import s6.c_2;

/**
 * history starts null, so a missing list reads as null rather than as empty.
 */
public class History {

    @a_2
    @c_2(value = "history")
    private List<Port2> history = null;

    public List<Port2> getHistory() {
        return history;
    }
}
