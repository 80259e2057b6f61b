/*
 * Numeric on-screen keypad that writes into whatever InputConnection it is given. Construction
 * inflates the key layout, finds every key, makes this view their click listener, maps key ids to
 * the text they insert, and adds the layout as a child. onClick dispatches on the tapped id:
 * backspace, hide and final price have their own handling, and other keys commit their mapped
 * text. Until setInputConnection is called, every tap is ignored, including hide and final price.
 */
package com.solvavex.core.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvavo.shipper.R;

public class CustomKeyBoard extends ConstraintLayout implements View.OnClickListener {

    private RobotoButton key1;
    private RobotoButton key2;
    private RobotoButton key3;
    private RobotoButton key4;
    private RobotoButton key5;
    private RobotoButton key6;
    private RobotoButton key7;
    private RobotoButton key8;
    private RobotoButton key9;
    private RobotoButton key0;
    private ImageButton hideButton;
    private RobotoButton dotButton;
    private ImageButton deleteButton;
    /**
     * Maps each key id to the text committed for that key.
     */
    private SparseArray<String> keyValues = new SparseArray<>();
    /**
     * Target for all edits; when it is null, onClick returns at once.
     */
    private InputConnection inputConnection;
    private RobotoCheckedTextView finalPriceCheckBox;
    /**
     * Final price flag, kept in step with the check box by toggleFinalPrice; setFinalPrice changes
     * only the flag.
     */
    private boolean finalPrice;


    public CustomKeyBoard(Context context, AttributeSet attrs) {
        // Delegates with style 0 so that both constructors share initView.
        this(context, attrs, 0);
    }

    public CustomKeyBoard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Bind views with the associate view ids
     *
     * @param view the key pad view
     */
    private void bindViews(View view) {
        // These ids must exist in customKeyboard; a missing one leaves its field null, and
        // setClickListeners would then throw.
        key1 = view.findViewById(R.id.key1);
        key2 = view.findViewById(R.id.key2);
        key3 = view.findViewById(R.id.key3);
        key4 = view.findViewById(R.id.key4);
        key5 = view.findViewById(R.id.key5);
        key6 = view.findViewById(R.id.key6);
        key7 = view.findViewById(R.id.key7);
        key8 = view.findViewById(R.id.key8);
        key9 = view.findViewById(R.id.key9);
        key0 = view.findViewById(R.id.key0);
        hideButton = view.findViewById(R.id.key_hide);
        dotButton = view.findViewById(R.id.buttonDot);
        deleteButton = view.findViewById(R.id.buttonBackSpace);
        finalPriceCheckBox = view.findViewById(R.id.finalPrice);
    }

    /**
     * Sets this keyboard as the click listener of every key
     */
    private void setClickListeners() {
        key1.setOnClickListener(this);
        key2.setOnClickListener(this);
        key3.setOnClickListener(this);
        key4.setOnClickListener(this);
        key5.setOnClickListener(this);
        key6.setOnClickListener(this);
        key7.setOnClickListener(this);
        key8.setOnClickListener(this);
        key9.setOnClickListener(this);
        key0.setOnClickListener(this);
        hideButton.setOnClickListener(this);
        dotButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        finalPriceCheckBox.setOnClickListener(this);
    }

    /**
     * Maps view ids to their key values.
     */
    private void populateKeyValues() {
        keyValues.put(R.id.key1 , "1");
        keyValues.put(R.id.key2 , "2");
        keyValues.put(R.id.key3 , "3");
        keyValues.put(R.id.key4 , "4");
        keyValues.put(R.id.key5 , "5");
        keyValues.put(R.id.key6 , "6");
        keyValues.put(R.id.key7 , "7");
        keyValues.put(R.id.key8 , "8");
        keyValues.put(R.id.key9 , "9");
        keyValues.put(R.id.key0 , "0");
        keyValues.put(R.id.buttonDot , ".");
        keyValues.put(R.id.buttonBackSpace , "DELETE");
        keyValues.put(R.id.key_hide , "HIDE");
        keyValues.put(R.id.finalPrice , "FINAL PRICE");
    }

    /**
     * Stores the state the check box toggles to as the final price flag, then toggles the check
     * box
     */
    private void toggleFinalPrice() {
        // The flag takes the opposite of the current checked state before the toggle, so both end
        // in agreement: an unchecked box sets the flag true and then becomes checked.
        setFinalPrice(!finalPriceCheckBox.isChecked());
        finalPriceCheckBox.toggle();
    }

    /**
     * Inflates View, binds views, sets listeners and add the view to Custom Key pad View
     *
     * @param context current context
     */
    private void initView(Context context) {
        // Inflated with no parent, so layout params are set by hand below before the view is added
        // to this layout.
        View view = ViewGroup.inflate(getContext(), R.layout.customKeyboard, null);
        // Views are found before listeners are attached, because setClickListeners uses every
        // field that bindViews sets.
        bindViews(view);
        setClickListeners();
        populateKeyValues();
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        addView(view);

    }


    @Override
    public void onClick(View view) {
        if(inputConnection == null) {
            return;
        }
        if (view.getId() == R.id.buttonBackSpace) {

            // With no selection, one character before the cursor is deleted; with a selection,
            // committing empty text replaces it.
            if (TextUtils.isEmpty(inputConnection.getSelectedText(0))) {
                inputConnection.deleteSurroundingText(1, 0);
            } else {
                inputConnection.commitText("", 1);
            }

        } else if (view.getId() == R.id.key_hide) {
            // Hides the whole keypad; this class never makes it visible again.
            setVisibility(View.GONE);
        } else if (view.getId() == R.id.finalPrice) {
            toggleFinalPrice();
        } else {
            // Digits and the dot commit their text with the cursor placed after it; for example,
            // tapping key5 then buttonDot inserts 5 and then a dot.
            String value = keyValues.get(view.getId());
            inputConnection.commitText(value, 1);
        }
    }

    /**
     * Read by callers to learn whether the final price box was ticked.
     */
    public boolean getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(boolean finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setInputConnection(InputConnection inputConnection) {
        this.inputConnection = inputConnection;
    }
}
