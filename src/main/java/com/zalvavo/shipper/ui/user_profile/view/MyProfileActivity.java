/*
 * Shows one user's profile, lets the user replace the avatar, and links to screens for changing
 * email, mobile or password, documents and email verification. onCreate builds a Refresher
 * (BalancePresenter) and a FileUpdater (AvatarPresenter) and starts a profile load.
 * onProfileLoaded stores the result in userProfile, then updateEditControls and populateViews
 * render it. loadState records which request is pending, so onRetry (reached from
 * onTokenRefreshed) can repeat either the avatar upload or the profile refresh. Three broadcast
 * receivers react to email and password events, and dataUpdated is reported to other components by
 * a broadcast sent on back navigation.
 */
package com.zalvavo.shipper.ui.user_profile.view;

import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.dialog.PickImageDialog;
import com.vansuita.pickimage.listeners.IPickResult;
import com.bumptech.glide.Glide;
import callbacks.AvatarViewCallback;
import callbacks.BalanceViewCallback;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.api.FileUpdater;
import app.api.Refresher;

import base.BaseActivity2;

import config.AppConfig;

import app.config.SessionPrefs;

import app.model.UserDetail;

import app.util.AppUtils;
import app.util.FileUtils;
import app.util.TokenSession;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.auth.view.ChangeMobileNumberActivity;
import com.zalvavo.shipper.ui.documents.views.DocumentsListActivity;
import com.solvavex.core.views.RobotoTextView;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import net.cachapa.expandablelayout.ExpandableLayout;

import presenters.AvatarPresenter;
import presenters.BalancePresenter;

public class MyProfileActivity extends BaseActivity2 implements BalanceViewCallback, IPickResult, AvatarViewCallback {

    /**
     * 0 means nothing is pending. onRetry only tests for 2; any other value, 1 included, leads to
     * a profile refresh. showError, showMessage and onProfileLoaded reset it to 0.
     */
    private int loadState = 0; //1 = profile load, 2 = image load

    @BindView (R.id.my_profile_container) ScrollView my_profile_container;

    @BindView (R.id.user_profile_image) ImageView mProfileImage;
    @BindView (R.id.user_name_tv) TextView mUserNameTV;
    @BindView (R.id.user_type_container) RelativeLayout userTypeContainer;
    @BindView (R.id.user_type_value) RobotoTextView userTypeValue;
    @BindView (R.id.meChangeMobileTv) RobotoTextView meChangeMobileTv;
    @BindView (R.id.user_email_verified) ImageView mUserEmailVerified;
    @BindView (R.id.user_mobile_verified) ImageView mUserMobileVerified;
    @BindView (R.id.verifyEmailTv) RobotoTextView mVerifyEmailTextView;
    @BindView (R.id.user_type) RelativeLayout mUserType;
    @BindView (R.id.user_mobile_tv) TextView mUserMobileTV;
    @BindView (R.id.user_group_value) TextView mUserGroupValueTV;
    @BindView (R.id.user_location_tv) TextView mUserLocationTV;
    @BindView (R.id.user_country_tv) TextView mUserCountryTV;
    @BindView (R.id.user_email_tv) TextView mUserEmailTV;
    @BindView (R.id.change_password_tv) RobotoTextView mChangePasswordTextView;
    @BindView (R.id.change_email_tv) RobotoTextView mChangeEmailTextView;
    @BindView (R.id.imvUserNameVerified) ImageView mUserNameVerifiedIV;
    @BindView (R.id.addition_details_expand_iv) ImageView mAdditionDetailsExpandIV;
    @BindView (R.id.additional_details_expandable_layout) ExpandableLayout mAdditionalDetailsExpandableLayout;
    @BindView (R.id.user_group_expand_iv) ImageView mUserGroupExpandIV;
    @BindView (R.id.user_group_expandable_layout) ExpandableLayout mUserGroupExpandableLayout;
    @BindView (R.id.additional_address_one) RobotoTextView mAdditionalAddressOne;
    @BindView (R.id.additional_address_two) RobotoTextView mAdditionalAddressTwo;
    @BindView (R.id.additional_address_three) RobotoTextView mAdditionalAddressThree;
    @BindView (R.id.documents_tv) RobotoTextView mDocumentTv;
    @BindView (R.id.additional_details_container) ConstraintLayout mAdditionalDetailsContainer;


    /**
     * Kept so onPickResult can dismiss the picker once a result arrives.
     */
    private PickImageDialog imagePickerDialog = null;
    private UserDetail userProfile;
    private Refresher profilePresenter;
    private FileUpdater profileImageUploader;
    private BroadcastReceiver emailVerifiedReceiver;
    private BroadcastReceiver passwordChangedReceiver;
    /**
     * Set to true by the email receivers, by onImageUpdated and by onNewIntent with a non-empty
     * uid. It is never reset, and its value is sent as "is_data_updated" on back navigation.
     */
    private boolean dataUpdated = false;

    private BroadcastReceiver emailVerifyLaterReceiver;

    public TokenSession activityHelper;
    /**
     * Filesystem path of the picked image. onPickResult sets it, and both uploadProfileImage and
     * onImageUpdated read it, so a retry uploads the same file.
     */
    String imagePath;

    /**
     * The extra key must match the one written in openProfile character for character, leading
     * space included. Returns "" when the intent carries no extras at all.
     */
    private String getUid() {
        if (getIntent().getExtras() != null) {
            return getIntent().getExtras().getString(" uid");
        }

        return "";
    }

    /**
     * Disables the three change controls only when the loaded profile's id differs from the
     * session's user id and the user lacks either the "account_full"/"account_edit" feature or
     * full verification. When onCreate calls it, userProfile is still null and nothing happens, so
     * the real check runs from onProfileLoaded. Nothing here re-enables a control once it has been
     * disabled.
     */
    private void updateEditControls() {
        if (userProfile != null) {
            if (userProfile.getId() != null) {
                if (!SessionPrefs.getInstance().getUserId().equals(userProfile.getId())) { //check access
                    if (!(AppUtils.isAllowedFeature("account_full", "account_edit")
                            && AppUtils.isFullyVerified())) {
                        mChangePasswordTextView.setEnabled(false);
                        mChangeEmailTextView.setEnabled(false);
                        meChangeMobileTv.setEnabled(false);
                    }
                }
            }

        }
    }

    /**
     * Registers three receivers that stay active until onDestroy unregisters them. Both email
     * receivers mark the data as updated and reload the profile. The password receiver only shows
     * a message.
     */
    private void registerReceivers() {

        IntentFilter emailVerifiedFilter = new IntentFilter("android.intent.action.EMAILVERIFIED");
        emailVerifiedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                dataUpdated = true;
                // Receivers registered without a Handler run on the main thread, so this cannot
                // run before onCreate has assigned profilePresenter further down.
                profilePresenter.refresh();
            }
        };

        // Apps targeting Android 14 or later, running on it, must pass an export flag when
        // registering a receiver for non-system broadcasts, or registerReceiver throws. Older
        // devices or targets take the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(
                    emailVerifiedReceiver,
                    emailVerifiedFilter,
                    Context.RECEIVER_EXPORTED
            );
        } else {
            registerReceiver(emailVerifiedReceiver, emailVerifiedFilter);
        }
        IntentFilter emailVerifyLaterFilter = new IntentFilter("android.intent.action.EMAILVERIFYLATER");
        emailVerifyLaterReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                dataUpdated = true;
                profilePresenter.refresh();
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(
                    emailVerifyLaterReceiver,
                    emailVerifyLaterFilter,
                    Context.RECEIVER_EXPORTED
            );
        } else {
            registerReceiver(emailVerifyLaterReceiver, emailVerifyLaterFilter);
        }

        IntentFilter passwordChangedFilter = new IntentFilter("android.intent.action.CHANGEPASSWORD");
        passwordChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                showMessage(getResources().getString(R.string.password_updated));
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(
                    passwordChangedReceiver,
                    passwordChangedFilter,
                    Context.RECEIVER_EXPORTED
            );
        } else {
            registerReceiver(passwordChangedReceiver, passwordChangedFilter);
        }
        // onCreate calls setupToolbar as well, so the toolbar is set up twice.
        setupToolbar();

    }

    /**
     * SINGLE_TOP with CLEAR_TOP makes an existing instance receive the intent through onNewIntent
     * instead of a second copy being stacked.
     */
    public static void openProfile(Activity activity, String uid) {
        Intent intent = new Intent(activity, MyProfileActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(" uid", uid);
        activity.startActivity(intent);
    }

    /**
     * Tells other components whether anything changed while this screen was open. Receivers read
     * the flag under "is_data_updated".
     */
    private void sendDetailsUpdatedBroadcast() {
        Intent intent = new Intent("android.intent.action.DETAILS_UPDATED");
        intent.putExtra("is_data_updated", dataUpdated);
        sendBroadcast(intent);
    }

    /**
     * Renders userProfile into the views and does nothing while it is null. Most fields are set on
     * both branches, so a refresh overwrites stale values. The user group, document count and
     * image are set only when present; otherwise the previous content stays.
     */
    private void populateViews() {
        if (userProfile == null) {
            return;
        }
        if (!TextUtils.isEmpty(userProfile.getName()))
            mUserNameTV.setText(userProfile.getName());
        else
            mUserNameTV.setText("");

        if (!TextUtils.isEmpty(userProfile.getEmail())) {
            mUserEmailTV.setText(userProfile.getEmail());
        } else {
            mUserEmailTV.setText("-");
        }

        if (!TextUtils.isEmpty(userProfile.getUid())) {
            mUserMobileTV.setText(userProfile.getUid());
        } else {
            mUserMobileTV.setText("");
        }

        if (userProfile.getWorkProfile() != null) {
            userTypeValue.setText(userProfile.getWorkProfile().getName());
            userTypeContainer.setVisibility(View.VISIBLE);
        } else {
            userTypeContainer.setVisibility(View.INVISIBLE);
        }

        // Only the first group's name is shown. An empty list or blank name leaves the old text.
        if (userProfile.getUserGroup() != null && !userProfile.getUserGroup().isEmpty())
            if (!TextUtils.isEmpty(userProfile.getUserGroup().get(0).getName())) {
                mUserGroupValueTV.setText(userProfile.getUserGroup().get(0).getName());
            }
        // The verify-email link appears only for an unverified email that is also non-empty, since
        // there is nothing to verify otherwise.
        if (userProfile.getEmailVerifiedStatus()) {
            mUserEmailVerified.setImageResource(R.drawable.verified_icon);
            mVerifyEmailTextView.setVisibility(View.INVISIBLE);
        } else {
            mUserEmailVerified.setImageResource(R.drawable.unverified_icon);

            if (!TextUtils.isEmpty(userProfile.getEmail())) {
                mVerifyEmailTextView.setVisibility(View.VISIBLE);
            } else {
                mVerifyEmailTextView.setVisibility(View.INVISIBLE);
            }

        }
        if (userProfile.getOtpVerifiedStatus()) {
            mUserMobileVerified.setImageResource(R.drawable.verified_icon);
        } else {
            mUserMobileVerified.setImageResource(R.drawable.unverified_icon);
        }

        if (userProfile.getIsPrimaryContact()) {
            mUserType.setVisibility(View.VISIBLE);
        } else {
            mUserType.setVisibility(View.GONE);
        }

        // The status code picks the name badge: "VRFD" shows the verified icon, "PNDG" the pending
        // icon, and every other code the disabled icon.
        if (userProfile.getStatus().getCode().equals("VRFD")) {
            mUserNameVerifiedIV.setImageResource(R.drawable.verified_icon);
        } else if (userProfile.getStatus().getCode().equals("PNDG")) {
            mUserNameVerifiedIV.setImageResource(R.drawable.pending_icon);
        } else {
            mUserNameVerifiedIV.setImageResource(R.drawable.disable_icon);
        }

        // The outer check already rules out null, so the inner expression always takes its first
        // branch. A count of 3 appends " (3)" to the documents label.
        if (userProfile.getUserDocumentsCount() != null) {
            mDocumentTv.setText(String.format("%s%s",
                    getString(R.string.label_documents),
                    userProfile.getUserDocumentsCount() != null ? " (" + userProfile.getUserDocumentsCount() + ")" : "(0)"));
        }

        if (TextUtils.isEmpty(userProfile.getAddressLine1()) &&
                TextUtils.isEmpty(userProfile.getAddressLine2()) &&
                TextUtils.isEmpty(userProfile.getAddressLine3()) &&
                TextUtils.isEmpty(userProfile.getAddressPoBox())) {
            mAdditionalDetailsContainer.setVisibility(View.GONE);
        } else {
            // Each view in this block is shown or hidden again on every refresh.
            mAdditionalDetailsContainer.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(userProfile.getAddressLine1())) {
                mAdditionalAddressOne.setText(userProfile.getAddressLine1());
                mAdditionalAddressOne.setVisibility(View.VISIBLE);
            } else {
                mAdditionalAddressOne.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(userProfile.getAddressLine2())) {
                mAdditionalAddressTwo.setText(userProfile.getAddressLine2());
                mAdditionalAddressTwo.setVisibility(View.VISIBLE);
            } else {
                mAdditionalAddressTwo.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(userProfile.getAddressLine3())) {
                mAdditionalAddressThree.setText(String.format("%s%s",
                        userProfile.getAddressLine3(),
                        !TextUtils.isEmpty(userProfile.getAddressPoBox()) ? ", PO Box - " + userProfile.getAddressPoBox() : ""));
                mAdditionalAddressThree.setVisibility(View.VISIBLE);
            } else {
                mAdditionalAddressThree.setVisibility(View.GONE);
            }
        }

        // Country and code are shown as "Country (CODE)" only when both exist. The location label
        // and the country text are shown or hidden together.
        if (!TextUtils.isEmpty(userProfile.getCountry()) && !TextUtils.isEmpty(userProfile.getCountryCode())) {
            mUserCountryTV.setText(String.format("%s (%s)",
                    userProfile.getCountry(),
                    userProfile.getCountryCode()));
            mUserLocationTV.setVisibility(View.VISIBLE);
            mUserCountryTV.setVisibility(View.VISIBLE);
        } else {
            mUserLocationTV.setVisibility(View.GONE);
            mUserCountryTV.setVisibility(View.GONE);

        }

        if (!TextUtils.isEmpty(userProfile.getImage())) {
            AppUtils.loadImageWithPlaceholder(getApplicationContext(), mProfileImage,
                    userProfile.getImage(), R.drawable.profile_avatar);
        }

        // The scroll container is revealed only after the first successful render, so an empty
        // form is never visible.
        my_profile_container.setVisibility(View.VISIBLE);
    }

    private void uploadProfileImage() {
        // Set before the file check so that a token-refresh retry repeats the upload. If the file
        // is missing, showError resets it to 0.
        loadState = 2;
        File imageFile = new File(imagePath);
        // If the path does not exist, an error is shown and nothing is uploaded. The session's
        // user id is sent, not userProfile's id.
        if (!imageFile.exists()) {
            showError("Image file not found");
            return;
        }
        profileImageUploader.updateFile(SessionPrefs.getInstance().getUserId(), imageFile);
    }

    @Override
    public void onInvalidUserId() {
        showError("Invalid user id");
    }

    /**
     * Clears the pending state before rendering. Access rules are applied before the views are
     * filled.
     */
    @Override
    public void onProfileLoaded(UserDetail profile) {
        loadState = 0;
        userProfile = profile;

        updateEditControls();
        populateViews();
    }

    @Override
    public void onLoadingFinished() {

    }

    /**
     * Closes the picker first, then either reports the picker's error or resolves the returned URI
     * to a filesystem path and uploads that file. A null URI or unresolvable path is dropped
     * without any message.
     */
    @Override
    public void onPickResult(PickResult result) {
        if (imagePickerDialog != null && imagePickerDialog.isVisible()) {
            imagePickerDialog.dismiss();
        }
        if (result.getError() != null) {
            Log.d("image upload error", result.getError().getMessage());
            showMessage(result.getError().getMessage());
        } else {
            if (result.getUri() != null) {
                String _file = FileUtils.getPath(this, result.getUri());
                if (_file != null) {
                    imagePath = _file;
                    uploadProfileImage();
                }
            }
        }
    }

    @Override
    public void dismissLoader() {

        AppUtils.hideProgress();
    }

    /**
     * Resets loadState so a later onRetry refreshes the profile instead of repeating a failed
     * upload.
     */
    @Override
    public void showError(String msg) {
        loadState = 0;
        showMessage(msg);
    }

    @Override
    public void onLogoutRequested() {
        AppUtils.showProgress(this, "");

    }

    /**
     * Asks the token session for a new token. The outcome arrives through onTokenRefreshed or
     * onRefreshTokenError.
     */
    @Override
    public void releaseHelper() {
        activityHelper.refreshToken();
    }

    public void setupToolbar() {

        Toolbar toolbar = findViewById(R.id.appbar_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        toolbar.setTitleTextColor(getResources().getColor(R.color.app_title_color));
    }

    /**
     * Every message, errors and the password notice included, clears the pending state before the
     * base class displays it.
     */
    @Override
    public void showMessage(String message) {
        loadState = 0;
        super.showMessage(message);
    }

    /**
     * Once a fresh token exists, the operation that was pending when it expired is repeated.
     */
    @Override
    public void onTokenRefreshed() {
        onRetry();
    }

    @Override
    public void onRefreshTokenError() {
        // onLoadingFinished has an empty body, so a failed token refresh leaves the screen as it
        // is.
        onLoadingFinished();
    }

    /**
     * Uses loadState to decide what to repeat. Because showError and showMessage reset it, a retry
     * after any message refreshes the profile.
     */
    @Override
    public void onRetry() {
        if (loadState == 2) //upload image
            uploadProfileImage(); //TODO: the loadstate is consumed even when an error occurs.
        else  //refresh profile
            profilePresenter.refresh();

    }

    /**
     * Marks the data as changed and redraws the avatar from the local file that was just uploaded,
     * instead of reloading the profile.
     */
    @Override
    public void onImageUpdated() {
        loadState = 0;
        dataUpdated = true;
        // Clears the current drawable before Glide loads the replacement.
        mProfileImage.setImageURI(null);

        // Both caches are bypassed so Glide reads the file again even if a cached image exists for
        // the same path. Circle crop is requested twice, once inside the options and once as a
        // separate transform.
        Glide.with(getApplicationContext())
                .load(new File(imagePath))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.profile_avatar)
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true))
                .apply(RequestOptions.circleCropTransform())
                .into(mProfileImage);
    }

    /**
     * Each of the four views toggles the additional-details section. The arrow background shows
     * whether the section is expanded or collapsed. Passing false to collapse and expand switches
     * state without animation.
     */
    @OnClick({R.id.additional_details_expand_iv, R.id.expansion_container_additional_v, R.id.additional_details_tv, R.id.additional_details_iv})
    void onAdditionalDetailsClicked() {
        if (mAdditionalDetailsExpandableLayout.isExpanded()){
            mAdditionalDetailsExpandableLayout.collapse(false);
            mAdditionDetailsExpandIV.setBackgroundResource(R.drawable.expand_more);

        }else {
            mAdditionalDetailsExpandableLayout.expand(false);
            mAdditionDetailsExpandIV.setBackgroundResource(R.drawable.expand_more_expanded);
        }
    }

    /**
     * Sends the update broadcast after the base class handles back, so it is sent on every back
     * press, even when nothing changed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        sendDetailsUpdatedBroadcast();
    }

    @OnClick(R.id.me_change_email_tv)
    void onChangeEmailClicked() {
        startActivity(new Intent(this, ChangeEmailActivity.class));
    }

    @OnClick(R.id.me_change_mobile_tv)
    void onChangeMobileClicked() {
        ChangeMobileNumberActivity.start(this);
    }

    /**
     * A missing or false permission value is treated the same way: the screen does not open and a
     * message is shown instead.
     */
    @OnClick(R.id.me_change_password_tv)
    void onChangePasswordClicked() {
        if (userProfile != null && userProfile.getCanChangePassword() != null && userProfile.getCanChangePassword())
            startActivity(new Intent(this, ChangePasswordActivity.class));
        else {
            showMessage(getString(R.string.can_only_change_once_a_day));
        }
    }

    /**
     * Order matters here. ButterKnife.bind must run before any bound view is used. The token
     * session gets this activity as its listener before any request is made. loadState is set to 1
     * before the first refresh. The uploader is created last and is only needed once the user
     * picks an image.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_profile);

        if (AppConfig.DEBUG) {
            AppUtils.log(this.getClass().getName());
        }

        ButterKnife.bind(this);
        setupToolbar();
        activityHelper = new TokenSession();
        activityHelper.setListener(this);
        registerReceivers();

        updateEditControls();
        profilePresenter = new BalancePresenter(this);

        loadState = 1;
        profilePresenter.refresh();
        profileImageUploader = new AvatarPresenter(this);
    }

    /**
     * Unregisters all three receivers registered in registerReceivers, so none of them outlives
     * the activity.
     */
    @Override
    protected void onDestroy() {

        unregisterReceiver(emailVerifiedReceiver);
        unregisterReceiver(emailVerifyLaterReceiver);
        unregisterReceiver(passwordChangedReceiver);
        super.onDestroy();
    }

    /**
     * Does nothing until a profile has loaded. The documents list opens only for a positive count
     * and receives the entity type "user" and this profile's id.
     */
    @OnClick(R.id.document_cv)
    public void onDocumentClicked( ) {
        if(userProfile == null)
            return;

        if (userProfile.getUserDocumentsCount() != null && userProfile.getUserDocumentsCount() > 0) {
            Intent intent  = new Intent(this, DocumentsListActivity.class);
            intent.putExtra("entity_type", "user");
            intent.putExtra("entity_id", userProfile.getId());
            startActivity(intent);
        } else {
            showMessage(getResources().getString(R.string.no_documents));
        }
    }

    /**
     * The image, the camera container and the camera icon all open the same in-app picker (the
     * system dialog is disabled). Because this activity implements IPickResult, the picked image
     * comes back through onPickResult.
     */
    @OnClick({R.id.me_profile_image_iv, R.id.camera_container, R.id.camera_icon})
    void onImageClicked() {

        PickSetup options = new PickSetup();
        options.setSystemDialog(false);
        options.setTitle("");
        options.setCameraButtonText(getString(R.string.pick_camera))
                .setGalleryButtonText(getString(R.string.pick_gallery));
        options.setCancelText(getString(R.string.text_cancel));
        options.setButtonOrientation(0);
        options.setIconGravity(Gravity.TOP);
        options.setSystemDialog(false);

        imagePickerDialog = PickImageDialog.build(options);
        imagePickerDialog.show(this);

    }

    /**
     * Reached when openProfile targets an instance that already exists. setIntent must come first
     * so getUid reads the new extras and not the original ones. A non-empty uid is copied into the
     * cached profile, and the profile is reloaded.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!TextUtils.isEmpty(getUid())) {
            dataUpdated = true;
            if (userProfile != null) {
                userProfile.setUid(getUid());
            }
            profilePresenter.refresh();
        }
    }

    /**
     * The toolbar's up arrow goes through onBackPressed, so it also sends the update broadcast.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Toggles the user-group section in the same way as the additional-details toggle.
     */
    @OnClick({R.id.user_group_expand_iv, R.id.expansion_container_user_v, R.id.user_group_tv, R.id.user_group_iv})
    void onUserGroupClicked() {
        if (mUserGroupExpandableLayout.isExpanded()){
            mUserGroupExpandableLayout.collapse(false);
            mUserGroupExpandIV.setBackgroundResource(R.drawable.expand_more);

        }else {
            mUserGroupExpandableLayout.expand(false);
            mUserGroupExpandIV.setBackgroundResource(R.drawable.expand_more_expanded);
        }
    }

    /**
     * Opens email verification for the loaded profile's email, with "is_change_mobile" set to
     * false. It reads userProfile directly, without checking for null.
     */
    @OnClick(R.id.me_change_mobile_verified_tv)
    void onVerifyClicked() {
        Intent verifyEmailIntent = new Intent(this, VerifyEmailActivity.class);
        verifyEmailIntent.putExtra("email", userProfile.getEmail());
        verifyEmailIntent.putExtra("is_change_mobile", false);
        startActivity(verifyEmailIntent);
    }
}
