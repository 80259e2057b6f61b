package datepicker;

import java.util.Date;

/**
 * Told the date picked in a date picker.
 */
public interface DatePickerCallback {
    void onDateSelected(Date date);
}
