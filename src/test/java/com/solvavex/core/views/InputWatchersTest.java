/*
 * Types into a Robolectric EditText one character at a time and checks the text that each watcher
 * leaves. DecimalTextWatcher and StrictDecimalTextWatcher keep at most two decimals.
 * DigitsTextWatcher keeps up to ten digits with no leading zero, and LeadingZeroTextWatcher strips
 * leading zeros from text that is set whole.
 */
package com.solvavex.core.views;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The text watchers that keep amount fields to their format while the user types. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputWatchersTest {

    private EditText field;

    @Before
    public void setUp() {
        field = new EditText(RuntimeEnvironment.getApplication());
    }

    /**
     * Inserts each character at the cursor as a separate edit, so a watcher sees every keystroke
     * and can undo it. Setting the whole string at once would run the watcher only once.
     */
    private void type(String text) {
        for (char c : text.toCharArray()) {
            field.getText().insert(field.getSelectionEnd(), String.valueOf(c));
        }
    }

    @Test
    public void decimalIsTypedAndFormatted() {
        field.addTextChangedListener(new DecimalTextWatcher(field));
        // A leading point is completed with a zero, giving 0.5. Typing 6 then 7 then gives 0.56,
        // because the third decimal is rejected.
        type(".5");
        assertEquals("0.5", field.getText().toString());
        type("67");
        assertEquals("a third decimal is undone", "0.56", field.getText().toString());

        field.setText("");
        // From 0012345678901 the two zeros are dropped and the eleventh digit is refused, which
        // leaves 1234567890.
        type("0012345678901");
        assertEquals("leading zeros go, and at most ten digits", "1234567890", field.getText().toString());
    }

    @Test
    public void strictDecimalChecksOnlyGrowingText() {
        field.addTextChangedListener(new StrictDecimalTextWatcher(field));
        type("12.345");
        assertEquals("12.34", field.getText().toString());
        type("x");
        assertEquals("12.34", field.getText().toString());
        // Removing the first character shrinks the text, so the strict watcher leaves 2.34
        // unchanged.
        field.getText().delete(0, 1);
        assertEquals("deleting is not checked", "2.34", field.getText().toString());
    }

    @Test
    public void digitsAndLeadingZeros() {
        field.addTextChangedListener(new DigitsTextWatcher(field));
        // A lone zero is removed. After ten digits, neither an eleventh digit nor a point is
        // accepted.
        type("0");
        assertEquals("", field.getText().toString());
        type("12345678901");
        assertEquals("1234567890", field.getText().toString());
        type(".");
        assertEquals("1234567890", field.getText().toString());

        EditText phone = new EditText(RuntimeEnvironment.getApplication());
        phone.addTextChangedListener(new LeadingZeroTextWatcher(phone));
        phone.setText("0071");
        assertEquals("71", phone.getText().toString());
    }
}
