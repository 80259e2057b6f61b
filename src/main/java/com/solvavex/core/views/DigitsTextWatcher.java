/*
 * Text watcher that keeps an EditText holding at most ten digits with no leading zeros, putting
 * back the text from before an edit that breaks this.
 */
package com.solvavex.core.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DigitsTextWatcher implements TextWatcher {
    private String previousText = "";
    private final Pattern digitsPattern;
    private final EditText editText;

    public DigitsTextWatcher(EditText editText) {
        this.editText = editText;
        digitsPattern = Pattern.compile("^\\d{0,10}?$");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Captured before every change so that a rejected edit can be rolled back to it.
        previousText = editText.getText().toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (!text.equals(previousText)) {
            Matcher matcher = digitsPattern.matcher(s);
            if (!matcher.matches()) {
                // Letters, signs or an eleventh digit are rejected; this setText re-enters the
                // watcher, which then finds the restored value and changes nothing more if it
                // already fits.
                editText.setText(previousText);
            } else {
                // Strips leading zeros, e.g. "007" becomes "7" and a lone "0" becomes empty.
                text = s.toString().replaceFirst("^0+", "");
                if (!s.toString().equals(text)) {
                    editText.setText(text);
                    editText.setSelection(0);
                }
            }
        }
    }
}
