/*
 * Shows the signed-in user's profile summary inside a HomeActivity: completion percentage,
 * account, company and user details, verification state, and links to other profile screens. When
 * its view is created it binds views, creates a session helper and a presenter, and starts a load
 * by calling the presenter's removeItem with the stored account id. It also registers a receiver
 * that repeats that load when a details-updated broadcast arrives. Loaded data comes back through
 * onProfileLoaded, which fills the views and keeps the Carrier in profileData for showSettings.
 * Token problems go through retryLoad, which refreshes the token, and onTokenRefreshed, which
 * loads again.
 */
package com.zalvavo.shipper.ui.user_profile.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.HomeActivity;
import com.zalvavo.shipper.ui.account.view.AccountProfileActivity;
import com.zalvavo.shipper.ui.settings.view.SettingsActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.solvavex.core.views.RobotoTextView;

import app.api.ItemRemover;
import app.config.SessionPrefs;
import app.model.ApiResponseData;
import app.model.Carrier;
import app.model.UserProfile;
import app.util.AppUtils;
import app.util.TokenSession;
import base.BaseFragment;
import config.AppConfig;
import callbacks.ItemsViewCallback;
import presenters.ItemsPresenter;
import settings.ActivityLauncher;

public class ProfileFragment extends BaseFragment implements ItemsViewCallback {

    /**
     * The host context is saved in onAttach. onProfileLoaded uses it to load the profile photo.
     */
    private Context context;
    @BindView(R.id.profile_user_image)
    ImageView profile_user_image;
    @BindView(R.id.profile_me_image)
    ImageView profile_me_image;
    @BindView(R.id.profile_account_image)
    ImageView profile_account_image;
    @BindView(R.id.profile_progress_value)
    RobotoTextView profile_progress_value;
    @BindView(R.id.profile_progress_bar)
    ProgressBar profile_progress_bar;
    @BindView(R.id.profile_account_id_tv)
    RobotoTextView profile_account_id_value;
    @BindView(R.id.profile_mobile_number_value)
    RobotoTextView profile_mobile_number_value;
    @BindView(R.id.profile_company_tv)
    RobotoTextView profile_company_value;
    @BindView(R.id.profile_user_name)
    RobotoTextView profile_user_name;
    @BindView(R.id.profile_me_name)
    RobotoTextView profile_me_name;
    @BindView(R.id.profile_me_email_value)
    RobotoTextView profile_me_email_value;
    @BindView(R.id.profile_me_mobile_number_value)
    RobotoTextView profile_me_mobile_number_value;
    @BindView(R.id.profile_container)
    ScrollView profile_container;
    @BindView(R.id.user_type)
    RobotoTextView userTypeValue;
    @BindView(R.id.profile_user_verified_icon)
    ImageView profile_user_verified_icon;
    @BindView(R.id.my_user_type)
    RobotoTextView meUserTypeValue;

    @BindView(R.id.profile_app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.profile_appbar_toolbar)
    Toolbar toolbar;
    @BindView(R.id.page_title)
    RobotoTextView pageTitle;

    /**
     * This shared session instance supplies the account id for every load request.
     */
    private SessionPrefs dataManager;
    private TokenSession profileHelper;
    /**
     * It is typed as ItemRemover but built as an ItemsPresenter with this fragment as its
     * callback. Every profile load in this class goes through its removeItem call.
     */
    private ItemRemover profilePresenter;

    /**
     * Set in onAttach only when the host is a HomeActivity. Toolbar setup, receiver registration,
     * the header refresh, the drawer and onDestroy all dereference it, so the fragment must be
     * hosted by a HomeActivity.
     */
    private HomeActivity homeActivity;

    private BroadcastReceiver detailsReceiver;

    /**
     * Holds the last loaded profile. It stays null until the first onProfileLoaded, which is why
     * showSettings does nothing before then.
     */
    private Carrier profileData;

    /**
     * The helper gets its listener before any token refresh can call back. The first profile load
     * starts here, followed by receiver registration.
     */
    private void initPresenters() {
        dataManager = SessionPrefs.getInstance();
        profileHelper = new TokenSession();
        profileHelper.setListener(this);

        profilePresenter = new ItemsPresenter(this);
        profilePresenter.removeItem(dataManager.getAccountId());
        registerDetailsReceiver();
    }

    /**
     * Stores the redirect flag in the arguments. onCreateView reads the same "account_redirection"
     * key and, when it is true, opens the account profile screen at once.
     */
    public static ProfileFragment newInstance(boolean redirectToAccounts) {
        ProfileFragment fragment = new ProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("account_redirection", redirectToAccounts);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void registerDetailsReceiver() {
        // Only broadcasts with this action reach the receiver. The receiver also requires extras
        // and a true "is_data_updated" flag before it reloads, so an intent without that flag is
        // ignored.
        final IntentFilter filter = new IntentFilter("android.intent.action.DETAILS_UPDATED");
        // onCreateView can run again for the same fragment, so any earlier receiver is
        // unregistered first to keep exactly one registered.
        if (detailsReceiver != null) {
            homeActivity.unregisterReceiver(detailsReceiver);
        }
        detailsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null && intent.getExtras() != null && intent.getBooleanExtra("is_data_updated", false)) {
                    profilePresenter.removeItem(dataManager.getAccountId());
                }
            }
        };

        // On Android 14 and above, apps targeting that level must pass an export flag when
        // registering a receiver for non-system broadcasts, or registration throws. Older targets
        // and devices use the plain two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (this.requireActivity().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                homeActivity.registerReceiver(detailsReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                homeActivity.registerReceiver(detailsReceiver, filter);
            }
        } else {
            homeActivity.registerReceiver(detailsReceiver, filter);
        }
    }

    /**
     * Installs the bound toolbar as the activity's action bar and hides the default title and up
     * arrow. The page name goes into the custom pageTitle view instead.
     */
    private void setupToolbar() {
        homeActivity.setSupportActionBar(toolbar);
        if (homeActivity.getSupportActionBar() != null) {
            homeActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            homeActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        pageTitle.setText(getString(R.string.menu_profile));
        toolbar.setTitleTextColor(getResources().getColor(R.color.app_text_color));
    }

    /**
     * Public entry for a reload from outside the fragment. It sends the same request as the
     * initial load.
     */
    public void refreshProfile() {
        profilePresenter.removeItem(dataManager.getAccountId());
    }

    @Override
    public void onRefreshTokenError() {
        showMessage(getResources().getString(R.string.refresh_token_error));
    }

    @Override
    public void onProfileLoaded(ApiResponseData responseData) {
        profileData = responseData.getData();
        // Falls back to 0 when no total is sent. For example, a total of 75 sets the bar to 75 and
        // the label to "75%".
        int percentage = 0;

        if (profileData.getProfileCompletionTip().getTotalPercentage() != null) {
            percentage = profileData.getProfileCompletionTip().getTotalPercentage();
        }

        String completionValue = percentage + "%";
        profile_progress_bar.setProgress(percentage);
        profile_progress_value.setText(completionValue);
        profile_account_id_value.setText(String.valueOf(profileData.getId()));

        // The company name is cleared to "" when absent, so a value from an earlier load does not
        // remain. The logo is loaded only when present and while the fragment is added, since
        // getActivity() is used for its context.
        if (profileData.getCompanyDetails() != null) {
            if (profileData.getCompanyDetails().getCompanyName() != null) {
                profile_company_value.setText(profileData.getCompanyDetails().getCompanyName());
            } else {
                profile_company_value.setText("");
            }

            if (profileData.getCompanyDetails().getLogo() != null) {
                if (isAdded()) {
                    AppUtils.loadImageWithPlaceholder(getActivity().getApplicationContext(),
                            profile_account_image, profileData.getCompanyDetails().getLogo(), R.drawable.profile_avatar);
                }
            }
        }

        if (profileData.getUserDetails() != null && profileData.getUserDetails().getPrimaryContact() != null) {
            if (profileData.getUserDetails().getPrimaryContact().getPhoto() != null) {
                if (isAdded()) {
                    AppUtils.loadImageWithPlaceholder(getActivity().getApplicationContext(),
                            profile_user_image, profileData.getUserDetails().getPrimaryContact().getPhoto(), R.drawable.profile_avatar);
                }
            }
        }
        // Joins the first and last names with a space, skipping empty parts. First "A" and last
        // "B" give "A B". First only gives "A ", which trim turns into "A". With neither, the name
        // view keeps its old text.
        String userName = "";
        if (profileData.getUserDetails() != null && profileData.getUserDetails().getPrimaryContact() != null) {
            if (!TextUtils.isEmpty(profileData.getUserDetails().getPrimaryContact().getFirstName())) {
                userName += profileData.getUserDetails().getPrimaryContact().getFirstName() + " ";
            }
            if (!TextUtils.isEmpty(profileData.getUserDetails().getPrimaryContact().getLastName())) {
                userName += profileData.getUserDetails().getPrimaryContact().getLastName();
            }
        }
        if (!userName.equals("")) {
            profile_user_name.setText(userName.trim());
            profile_mobile_number_value.setText(profileData.getUserDetails().getPrimaryContact().getMobileNumber());
        }

        // Sets the mobile number whenever the primary contact has one, even when no name was found
        // above.
        if (profileData.getUserDetails() != null && profileData.getUserDetails().getPrimaryContact() != null && profileData.getUserDetails().getPrimaryContact().getMobileNumber() != null) {
            profile_mobile_number_value.setText(profileData.getUserDetails().getPrimaryContact().getMobileNumber());
        }

        // Loads the profile's own photo using the context saved in onAttach. This is separate from
        // the primary contact photo loaded above.
        if (isAdded()) {
            AppUtils.loadImageWithPlaceholder(context.getApplicationContext(),
                    profile_me_image, profileData.getPhoto(), R.drawable.profile_avatar);
        }
        // The session data is updated from this profile before the home activity is asked to
        // refresh its header.
        profileData.updateSessionData();

        this.homeActivity.updateProfileHeader();

        profile_me_name.setText(profileData.getName());

        // A null or empty email is shown as "-".
        if (!TextUtils.isEmpty(profileData.getEmail())) {
            profile_me_email_value.setText(profileData.getEmail());
        } else {
            profile_me_email_value.setText("-");
        }
        profile_me_mobile_number_value.setText(profileData.getMobileNumber());

        // Picks the verification icon. A user status code of "VRFD" shows the verified icon.
        // Otherwise the account status decides, not the user's status: "PNDG" shows pending and
        // anything else shows disabled. With no user status at all, the icon is hidden.
        if (profileData.getUserDetails() != null && profileData.getUserDetails().getPrimaryContact() != null) {
            UserProfile userProfile = profileData.getUserDetails().getPrimaryContact();
            if (userProfile.getStatus() != null) {

                if (userProfile.getStatus().getCode().equals("VRFD")) {
                    profile_user_verified_icon.setImageResource(R.drawable.verified_icon);
                } else if (profileData.getAccountStatus().getCode().equals("PNDG")) {
                    profile_user_verified_icon.setImageResource(R.drawable.pending_icon);
                } else {
                    profile_user_verified_icon.setImageResource(R.drawable.disable_icon);
                }
                profile_user_verified_icon.setVisibility(View.VISIBLE);

                // The user type label is set only when a status exists. meUserTypeValue below
                // comes from the profile's own user profile, whatever the status.
                if (userProfile.getProfile() != null) {
                    if (userProfile.getProfile().getName() != null) {
                        userTypeValue.setText(userProfile.getProfile().getName());
                    }
                }
            } else {
                profile_user_verified_icon.setVisibility(View.GONE);
            }

            if (profileData.getUserProfile() != null) {
                if (profileData.getUserProfile().getName() != null) {
                    meUserTypeValue.setText(profileData.getUserProfile().getName());
                }
            }

        }
        // The container is made visible only here, at the end of a completed fill.
        profile_container.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissLoader() {
        AppUtils.hideProgress();
    }

    @Override
    public void showError(String errorMessage) {
        showMessage(errorMessage);
    }

    /**
     * Shows a progress indicator with an empty message. dismissLoader hides it again.
     */
    @Override
    public void onLogoutRequested() {
        AppUtils.showProgress(homeActivity, "");
    }

    /**
     * Asks the helper, whose listener is this fragment, to refresh the token. On success
     * onTokenRefreshed reloads the profile through onAccountChanged.
     */
    @Override
    public void retryLoad() {
        profileHelper.refreshToken();
    }

    /**
     * Handled the same way as a failed token refresh: the user sees the refresh-token error
     * message.
     */
    @Override
    public void onSessionExpired() {
        onRefreshTokenError();
    }

    @Override
    public void onTokenRefreshed() {
        onAccountChanged();
    }

    @Override
    public void onAccountChanged() {
        profilePresenter.removeItem(dataManager.getAccountId());
    }

    @OnClick(R.id.profile_about_us_cl)
    public void onAboutUsClicked() {
        // isAdded guards the use of getActivity() when a click arrives while the fragment is not
        // attached.
        if (isAdded()) {
            Intent aboutUs = new Intent(getActivity(), AboutUsActivity.class);
            startActivity(aboutUs);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Any other kind of host leaves homeActivity null.
        if (context instanceof HomeActivity) {
            homeActivity = (HomeActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on options-menu callbacks. onCreateOptionsMenu adds nothing of its own, and
        // onOptionsItemSelected reports every item as handled.
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
                             Bundle bundle) {
        View view = inflater.inflate(R.layout.activity_profile, viewGroup, false);
        if (AppConfig.DEBUG) {
            AppUtils.log(getClass().getName());
        }
        // Views must be bound first, because initPresenters and setupToolbar, and the callbacks
        // they trigger, use the bound fields.
        ButterKnife.bind(this, view);
        initPresenters();
        setupToolbar();

        if (getArguments() != null && getArguments().getBoolean("account_redirection")) {
            showAccountProfile();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver set up in registerDetailsReceiver. Because this runs in
        // onDestroy, the receiver can still trigger reloads after the view is gone.
        homeActivity.unregisterReceiver(detailsReceiver);
        super.onDestroy();
    }

    @OnClick(R.id.menu_icon)
    void onMenuIconClicked() {
        homeActivity.getDrawerLayout().openDrawer(Gravity.START);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so each selection is consumed here.
        return true;
    }

    @OnClick(R.id.profile_account_cv)
    public void showAccountProfile() {
        Intent intent = new Intent(homeActivity, AccountProfileActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.profile_favourite_cl)
    public void showFavourites() {
        FavouritesActivity.start(getActivity());
    }

    @OnClick(R.id.profile_me_cv)
    public void showMyProfile(View view) {
        Intent intent = new Intent(homeActivity, MyProfileActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.profile_settings_cl)
    public void showSettings() {
        // There is nothing to pass to settings before the first profile has loaded.
        if (profileData == null) {
            return;
        }
        // The launcher stays null when neither Facebook nor Google is linked. When both are
        // linked, one launcher carries both sets of details. SettingsActivity receives it together
        // with the SMS notification number.
        ActivityLauncher launcher = null;
        if (profileData != null && profileData.isFacebookLinked()) {
            launcher = new ActivityLauncher();
            launcher.setFacebookLinked(profileData.isFacebookLinked());
            launcher.setFacebookDisplayName(profileData.getFacebookDisplayName());
            launcher.setFacebookEmail(profileData.getFacebookEmail());
            launcher.setFacebookProfileImageUrl(profileData.getFacebookProfileImageUrl());
        }
        if (profileData != null && profileData.isGoogleLinked()) {
            if (launcher == null) {
                launcher = new ActivityLauncher();
            }
            launcher.setGoogleLinked(profileData.isGoogleLinked());
            launcher.setGoogleDisplayName(profileData.getGoogleDisplayName());
            launcher.setGoogleEmail(profileData.getGoogleEmail());
            launcher.setGoogleProfileImageUrl(profileData.getGoogleProfileImageUrl());
        }
        if (getActivity() != null) {
            SettingsActivity.start(getActivity(), launcher, profileData.getSmsNotificationNumber());
        }

    }
}
