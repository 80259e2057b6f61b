package callback;

import java.util.Date;

/**
 * Told when the date at a position (0 for the first date) is picked on the calendar.
 */
public interface DateChangeListener {
    void onDateChanged(Date date, int position);
}
