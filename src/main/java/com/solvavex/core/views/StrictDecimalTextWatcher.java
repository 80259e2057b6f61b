/*
 * Checks an EditText against the same pattern as DecimalTextWatcher, up to ten integer digits and
 * two decimals, but only when an edit makes the text longer, so deletions always stand.
 * beforeTextChanged saves the field's text before each change, and afterTextChanged compares the
 * result with it. Text that breaks the shape goes back to the saved text, "00" is undone, and
 * leading zeros are stripped unless the second character is a dot. A lone "." matches and is left
 * as typed. When setSelection throws, the exception is caught and its stack trace printed.
 */
package com.solvavex.core.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

public class StrictDecimalTextWatcher implements TextWatcher {
    private final EditText editText;
    private final Pattern decimalPattern;

    private String previousText = "";

    public StrictDecimalTextWatcher(EditText editText) {
        this.editText = editText;
        this.decimalPattern = Pattern.compile("^\\d{0,10}(?:\\.\\d{0,2})?$");
        // Seeded with the field's initial content. beforeTextChanged replaces it before each later
        // change.
        previousText = editText.getText().toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // This also runs for the setText calls below, so the nested afterTextChanged compares
        // against the text just before the rewrite.
        previousText = editText.getText().toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Only validate when text was added
        if(s.length() > previousText.length()) {
            if(!s.toString().equals(previousText)) {
                if (!decimalPattern.matcher(s).matches()) {
                    // Putting back the saved text makes the text shorter, so the nested call that
                    // setText triggers skips the checks.
                    this.editText.setText(previousText);
                    if (previousText.length() > 0) {
                        try {
                            // Typing "5" after "12.34" gives "12.345", which fails the pattern.
                            // The field goes back to "12.34" with the cursor at 4, just before the
                            // last digit.
                            this.editText.setSelection(previousText.length() - 1);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                } else {
                    if (s.length() == 2 && s.subSequence(0, 1).toString().equals("0") && s.subSequence(1, 2).toString().equals("0")) {
                        this.editText.setText(previousText);
                        try {
                            // If "00" is pasted into an empty field, previousText is empty and
                            // position 1 is out of range, so this call throws and the exception is
                            // caught.
                            this.editText.setSelection(1);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    } else if (s.length() >= 2 && !s.subSequence(1, 2).toString().equals(".")) {
                        // For example, "05" becomes "5". The rewrite makes the text shorter, so
                        // the nested call does nothing.
                        String textWithoutLeadingZeros = s.toString().replaceFirst("^0+", "");
                        if (!s.toString().equals(textWithoutLeadingZeros)) {
                            this.editText.setText(textWithoutLeadingZeros);
                            try {
                                this.editText.setSelection(textWithoutLeadingZeros.length());
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }
}
