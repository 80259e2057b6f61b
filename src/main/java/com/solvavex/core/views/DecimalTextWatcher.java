/*
 * Limits an EditText to at most ten integer digits and an optional dot with up to two decimals,
 * and puts back the last accepted text when an edit breaks that shape. afterTextChanged checks the
 * new text against previousText, turns a lone "." into "0.", undoes "00" and strips leading zeros,
 * then stores the field's final text in previousText. The setText calls re-enter this watcher, but
 * the nested call finds text that already fits, so it makes no further change.
 */
package com.solvavex.core.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

public class DecimalTextWatcher implements TextWatcher {
    private final EditText editText;
    private final Pattern decimalPattern;

    /**
     * The last accepted text. It starts as the field's initial content, so the first bad edit has
     * something to go back to.
     */
    private String previousText = "";

    public DecimalTextWatcher(EditText editText) {
        this.editText = editText;
        // "", "12.", ".5" and "." all match; "12.345" and an 11-digit number do not.
        this.decimalPattern = Pattern.compile("^\\d{0,10}(?:\\.\\d{0,2})?$");
        previousText = editText.getText().toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {

        // A lone "." matches the pattern, so it is rewritten here as "0." with the cursor after
        // the dot.
        if(s.toString().equals(".")) {
            this.editText.setText("0.");
            this.editText.setSelection(2);
        }

        if(!s.toString().equals(previousText)) {
            if (!decimalPattern.matcher(s).matches()) {
                this.editText.setText(previousText);
                if (previousText.length() > 0) {
                    this.editText.setSelection(previousText.length());
                }
            } else {
                // Typing "00" is undone, leaving the previous text with the cursor after the first
                // character, if there is one.
                if(s.length() == 2 && s.subSequence(0, 1).toString().equals("0") && s.subSequence(1, 2).toString().equals("0")) {
                    this.editText.setText(previousText);
                    this.editText.setSelection(Math.min(1, previousText.length()));
                } else if(s.length() >= 2 && !s.subSequence(1, 2).toString().equals(".")) {
                    String textWithoutLeadingZeros = s.toString().replaceFirst("^0+", "");
                    if(!s.toString().equals(textWithoutLeadingZeros)) {
                        this.editText.setText(textWithoutLeadingZeros);
                        this.editText.setSelection(textWithoutLeadingZeros.length());
                    }
                }
            }
        }
        // Read from the field, not from s, so that previousText holds any rewrite made above.
        previousText = this.editText.getText().toString();
    }
}
