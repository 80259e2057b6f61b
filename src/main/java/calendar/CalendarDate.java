package calendar;

import java.io.Serializable;
import java.util.Date;

/**
 * A date shown on the calendar screens, with the colour resource it is drawn in. A null date is
 * not picked yet.
 */
public class CalendarDate implements Serializable {
    public Date date;
    public int color;
}
