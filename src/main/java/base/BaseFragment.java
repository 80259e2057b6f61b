package base;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import app.util.AppUtils;

/**
 * Base of the app's fragments: messages, progress, input errors, and the steps of a wizard that
 * its activity drives (back, continue, an updated negotiation).
 */
public class BaseFragment extends Fragment {

    public void showMessage(String message) {
        if (getActivity() != null) Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    public void showProgress() {
        if (getActivity() != null) AppUtils.showProgress(getActivity(), "");
    }

    public void hideProgress() {
        AppUtils.hideProgress();
    }

    public void showLoading() {
        showProgress();
    }

    public void hideLoading() {
        hideProgress();
    }

    public void onMessage(String message) {
        showMessage(message);
    }

    public void showError(String message) {
        showMessage(message);
    }

    /**
     * The activity's back step; a wizard page overrides it.
     */
    public void handleBack() {
        if (getActivity() instanceof BaseActivity2) {
            ((BaseActivity2) getActivity()).popFragment(0);
        }
    }

    /**
     * The activity's continue step; a wizard page overrides it.
     */
    public void handleContinue() {
        onSubmit();
    }

    /**
     * A wizard page's own continue action (NegotiateCargoDetailsFragment, PostToNauFragment);
     * handleContinue calls it.
     */
    public void onSubmit() {
    }

    /**
     * Clears the field's error once text is entered; pages override it to do more.
     */
    public void addInputWatcher(TextInputLayout layout, EditText input) {
        watchInput(layout, input);
    }

    /**
     * The negotiation the page shows has changed.
     */
    public void onNegotiationUpdated() {
    }

    public void setHintAnimation(TextInputLayout layout, boolean enabled) {
        layout.setHintAnimationEnabled(enabled);
    }

    /**
     * Sets the text without the hint's animation.
     */
    public void setInputText(TextInputLayout layout, EditText input, String text) {
        layout.setHintAnimationEnabled(false);
        input.setText(text);
        layout.setHintAnimationEnabled(true);
    }

    public void showInputError(TextInputLayout layout, EditText input, String message) {
        layout.setError(message);
        input.requestFocus();
    }

    public void clearInputError(TextInputLayout layout, EditText input) {
        layout.setError(null);
        layout.setErrorEnabled(false);
    }

    /**
     * Clears the layout's error as soon as the user changes the text.
     */
    public void watchInput(final TextInputLayout layout, final EditText input) {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (layout.getError() != null) clearInputError(layout, input);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void showErrorLabel(TextView errorLabel, String message, EditText field) {
        errorLabel.setText(message);
        errorLabel.setVisibility(View.VISIBLE);
    }

    public void clearErrorLabel(TextView errorLabel, EditText field) {
        errorLabel.setText("");
        errorLabel.setVisibility(View.GONE);
    }
}
