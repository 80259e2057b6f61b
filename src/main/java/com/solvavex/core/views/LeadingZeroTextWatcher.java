/*
 * Removes leading zeros as the user types into an EditText, so "007" becomes "7" and "0" becomes
 * empty. beforeTextChanged keeps the field's text from before each change, and afterTextChanged
 * rewrites the field only when the new text differs from it and begins with zeros.
 */
package com.solvavex.core.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class LeadingZeroTextWatcher implements TextWatcher {
    private final EditText editText;
    private String previousText = "";

    public LeadingZeroTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = editText.getText().toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // The setText below re-enters this watcher with text that has no leading zeros, so the
        // nested call changes nothing.
        if(!s.toString().equals(previousText)) {
            String textWithoutLeadingZeros = s.toString().replaceFirst("^0+", "");

            if (!s.toString().equals(textWithoutLeadingZeros)) {
                editText.setText(textWithoutLeadingZeros);
                // After the rewrite the cursor goes to the start of the field, not the end.
                editText.setSelection(0);
            }
        }
    }
}
