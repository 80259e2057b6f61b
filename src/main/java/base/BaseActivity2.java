package base;

import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.zalvavo.shipper.R;

import java.util.ArrayList;
import java.util.List;

import app.config.SessionPrefs;
import app.service.ServiceCallbacks;
import app.util.AppUtils;
import app.util.TokenSession;
import listeners.SessionListener;

/**
 * Base of the app's screens: the toolbar with its back arrow, messages, progress, field errors,
 * the fragment container and the renewal of an expired session.
 */
public class BaseActivity2 extends AppCompatActivity {

    private final List<Runnable> pendingReloads = new ArrayList<>();

    /**
     * Shows or hides the back arrow of the toolbar. A screen whose layout has the app bar
     * (appbar_toolbar) and no action bar yet gets it as its action bar.
     */
    public void showBackButton(boolean show) {
        if (getSupportActionBar() == null) {
            Toolbar toolbar = findViewById(R.id.appbar_toolbar);
            if (toolbar != null) setSupportActionBar(toolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(show);
            actionBar.setDisplayShowHomeEnabled(show);
        }
    }

    public void setToolbarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * A message the user has to acknowledge.
     */
    public void showAlert(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public void showProgress() {
        AppUtils.showProgress(this, "");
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

    /**
     * The server answered 1100: the session has ended, and the app returns to sign-in. A screen
     * that renews the session through TokenSession overrides this.
     */
    public void onSessionExpired() {
        if (getApplication() instanceof ServiceCallbacks) {
            ((ServiceCallbacks) getApplication()).onSessionExpired(null);
        }
    }

    /**
     * A call of one of the screen's fragments answered 1100: the session's token is renewed once
     * with the refresh token, and each fragment that asked meanwhile loads again; when the server
     * refuses the refresh token, the session ends at sign-in (onSessionExpired).
     */
    public void renewSession(Runnable reload) {
        if (!SessionPrefs.getInstance().isAuthorized()) return; // a late 1100: sign-in is already open
        if (pendingReloads.contains(reload)) return; // this reload is already asked for
        pendingReloads.add(reload);
        if (pendingReloads.size() > 1) return; // a renewal is already on its way
        TokenSession session = new TokenSession();
        session.setListener(new SessionListener() {
            @Override
            public void onSessionExpired() {
                onRefreshTokenError();
            }

            @Override
            public void onTokenRefreshed() {
                List<Runnable> reloads = new ArrayList<>(pendingReloads);
                pendingReloads.clear();
                for (Runnable each : reloads) each.run();
            }

            @Override
            public void onRefreshTokenError() {
                pendingReloads.clear();
                BaseActivity2.this.onSessionExpired();
            }
        });
        session.refreshToken();
    }

    public void onMessage(String message) {
        showMessage(message);
    }

    public void showError(String message) {
        showMessage(message);
    }

    public void setHintAnimation(TextInputLayout layout, boolean enabled) {
        layout.setHintAnimationEnabled(enabled);
    }

    /**
     * Shows message in the field's error label below it.
     */
    public void showFieldError(TextView errorLabel, String message, EditText field) {
        errorLabel.setText(message);
        errorLabel.setVisibility(View.VISIBLE);
        field.requestFocus();
    }

    public void hideFieldError(TextView errorLabel, EditText field) {
        errorLabel.setText("");
        errorLabel.setVisibility(View.GONE);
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
     * Puts fragment in the container in place of the one there.
     */
    public void replaceFragment(Fragment fragment, int containerId) {
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getSimpleName())
                .commit();
    }

    /**
     * Puts fragment in the container on the back stack, so that back returns to the one before.
     */
    public void addFragment(Fragment fragment, int containerId) {
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    /**
     * Called when a screen's content is to be loaded again; subclasses reload and call this.
     */
    public void onRefresh() {
    }

    /**
     * Leaves the screen. Wizard hosts (NegotiateActivity) override it to ask first.
     */
    public void handleExit() {
        finish();
    }

    /**
     * Goes back one fragment on the back stack; with none left, leaves the screen. The animation
     * argument is not used.
     */
    public void popFragment(int anim) {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            handleExit();
        }
    }
}
