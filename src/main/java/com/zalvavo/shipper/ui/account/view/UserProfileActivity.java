/*
 * Shows one user's profile, with actions to call, email and open the user's documents. onCreate
 * reads the user id, with 0 when it is absent, and attaches this activity as listener of a
 * TokenSession. It then creates the presenter and calls deleteAddress(userId) on it, the same call
 * that loadProfile makes. The presenter's results arrive in onUserProfileLoaded, which stores
 * userProfile and renders it with bindUserProfile. hideProgress starts a token refresh; a
 * successful refresh calls loadProfile again, and a failed one shows a message. userProfile stays
 * null until the first result arrives.
 */
package com.zalvavo.shipper.ui.account.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.documents.views.DocumentsListActivity;
import com.solvavex.core.views.RobotoTextView;

import com.bumptech.glide.Glide;
import base.BaseActivity2;
import l2.UserProfilePresenterImpl;
import app.service.api.AddressService;
import n2.UserProfileView;
import net.cachapa.expandablelayout.ExpandableLayout;
import app.model.UserDetail;
import config.AppConfig;
import app.util.AppUtils;
import app.util.TokenSession;

public class UserProfileActivity extends BaseActivity2 implements UserProfileView {

    private int userId;
    private UserDetail userProfile;
    /**
     * Receives this activity as listener, so refreshToken results come back through
     * onTokenRefreshed or onRefreshTokenError.
     */
    private TokenSession progressController;
    private AddressService userProfilePresenter;

    @BindView(R.id.user_name_tv)
    TextView mUserNameTV;

    @BindView(R.id.user_email_tv)
    TextView mUserEmailTV;

    @BindView(R.id.user_mobile_tv)
    TextView mUserMobileTV;


    @BindView(R.id.user_profile_container)
    ScrollView user_profile_container;


    @BindView(R.id.user_group_value_tv)
    TextView mUserGroupValueTV;

    @BindView(R.id.expandable_layout_user_group)
    ExpandableLayout mUserGroupExpandableLayout;

    @BindView(R.id.user_group_expand_iv)
    ImageView mUserGroupExpandIV;


    @BindView(R.id.additional_details_expand_iv)
    ImageView mAdditionDetailsExpandIV;

    @BindView(R.id.expandable_layout_additional_details)
    ExpandableLayout mAdditionalDetailsExpandableLayout;


    @BindView(R.id.additional_details_address1_tv)
    RobotoTextView mAdditionalAddressOne;

    @BindView(R.id.additional_details_address2_tv)
    RobotoTextView mAdditionalAddressTwo;

    @BindView(R.id.additional_details_address3_tv)
    RobotoTextView mAdditionalAddressThree;

    @BindView(R.id.additional_details_container)
    ConstraintLayout mAdditionalDetailsContainer;


    @BindView(R.id.user_location_tv)
    TextView mUserLocationTV;

    @BindView(R.id.user_country_tv)
    TextView mUserCountryTV;

    @BindView(R.id.profile_image_iv)
    ImageView mProfileImage;

    @BindView(R.id.documents_tv)
    RobotoTextView mDocumentTv;

    @BindView(R.id.user_type_tv)
    RobotoTextView mUserType;

    @BindView(R.id.user_type_representative)
    RobotoTextView userTypeValue;

    @BindView(R.id.name_verified_iv)
    ImageView mUserNameVerifiedIV;


    /**
     * The uid is used as the phone number. It must be called only after a profile is loaded,
     * because userProfile is dereferenced here. Below API 23 the call starts at once; otherwise a
     * missing permission is requested with code 9.
     */
    private void requestCallPermission() {

        if (!TextUtils.isEmpty(userProfile.getUid())) {
            if (Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(UserProfileActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                dialUserPhone();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 9);
            }
        }
    }


    private void readUserId() {

        // 0 when the Intent has no "user_id" extra, and that 0 is still passed to the presenter.
        userId = getIntent().getIntExtra("user_id", 0);
    }


    private void dialUserPhone() {

        // Checks the permission again because this method is also reached from
        // onRequestPermissionsResult. ACTION_CALL starts the call without further confirmation.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + userProfile.getUid()));
            startActivity(callIntent);
        } else {
            showMessage(getResources().getString(R.string.dont_have_permission));
        }
    }


    private void bindUserProfile() {

        // Returns early when no profile has been loaded, so a null result leaves the container
        // hidden.
        if (userProfile == null)
            return;

        // Empty values set blank text instead of leaving earlier text in place, which matters when
        // the profile is bound again.
        if (!TextUtils.isEmpty(userProfile.getName())) {
            mUserNameTV.setText(userProfile.getName());
        } else {
            mUserNameTV.setText("");
        }

        if (!TextUtils.isEmpty(userProfile.getEmail())) {
            mUserEmailTV.setText(userProfile.getEmail());
        } else {
            mUserEmailTV.setText("");
        }

        if (!TextUtils.isEmpty(userProfile.getUid())) {
            mUserMobileTV.setText(userProfile.getUid());
        } else {
            mUserMobileTV.setText("");
        }

        if (userProfile.getWorkProfile() != null) {
            userTypeValue.setText(userProfile.getWorkProfile().getName());
            userTypeValue.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the row keeps its space in the layout.
            userTypeValue.setVisibility(View.INVISIBLE);
        }

        // Only the first group's name is shown, when there is at least one user group.
        if (!userProfile.getUserGroup().isEmpty() && !TextUtils.isEmpty(userProfile.getUserGroup().get(0).getName())) {
            mUserGroupValueTV.setText(userProfile.getUserGroup().get(0).getName());
        }

        if (userProfile.getIsPrimaryContact()) {
            mUserType.setVisibility(View.VISIBLE);
        } else {
            mUserType.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(userProfile.getAddressLine1()) &&
                TextUtils.isEmpty(userProfile.getAddressLine2()) &&
                TextUtils.isEmpty(userProfile.getAddressLine3()) &&
                TextUtils.isEmpty(userProfile.getAddressPoBox())) {

            mAdditionalDetailsContainer.setVisibility(View.GONE);

        } else {

            mAdditionalDetailsContainer.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(userProfile.getAddressLine1())) {
                mAdditionalAddressOne.setText(userProfile.getAddressLine1());
            } else {
                mAdditionalAddressOne.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(userProfile.getAddressLine2())) {
                mAdditionalAddressTwo.setText(userProfile.getAddressLine2());
            } else {
                mAdditionalAddressTwo.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(userProfile.getAddressLine3())) {
                mAdditionalAddressThree.setText(String.format("%s%s",
                        userProfile.getAddressLine3(), TextUtils.isEmpty(userProfile.getAddressPoBox()) ?
                                "" : (", PO Box - " + userProfile.getAddressPoBox())));
            } else {
                mAdditionalAddressThree.setVisibility(View.GONE);
            }
        }

        // A count of 3 gives the documents label followed by " (3)"; null or 0 leaves the label
        // unchanged here.
        if (userProfile.getUserDocumentsCount() != null && userProfile.getUserDocumentsCount() > 0) {
            mDocumentTv.setText(String.format("%s (%s)",
                    getResources().getString(R.string.label_documents), userProfile.getUserDocumentsCount()));
        }

        // Both the country and its code are needed; if either is missing, the location and country
        // views are hidden. Otherwise the text reads "Country (Code)".
        if (TextUtils.isEmpty(userProfile.getCountry()) || TextUtils.isEmpty(userProfile.getCountryCode())) {

            mUserLocationTV.setVisibility(View.GONE);
            mUserCountryTV.setVisibility(View.GONE);
        } else {

            mUserCountryTV.setText(String.format("%s (%s)", userProfile.getCountry(),
                    userProfile.getCountryCode()));
        }

        if (!TextUtils.isEmpty(userProfile.getImage())) {

            // The same view is loaded twice, first by Glide directly and then by the helper, which
            // adds the avatar placeholder.
            Glide.with(getApplicationContext())
                    .load(userProfile.getImage())
                    .into(mProfileImage);

            AppUtils.loadImageWithPlaceholder(getApplicationContext(), mProfileImage,
                    userProfile.getImage(), R.drawable.profile_avatar);
        }

        // Rewrites the documents label whenever a count exists, including 0. A count of 0
        // therefore gives the label with " (0)", which the check above skips.
        if (userProfile.getUserDocumentsCount() != null)
            mDocumentTv.setText(String.format("%s%s", getString(R.string.label_documents),
                    userProfile.getUserDocumentsCount() != null ? (" (" + userProfile.getUserDocumentsCount() + ")") : ""));

        if (userProfile.getStatus() != null) {
            // "VRFD" shows the verified icon and "PNDG" the pending icon; any other code falls
            // through to the disable icon.
            switch (userProfile.getStatus().getCode()) {
                case "VRFD" -> mUserNameVerifiedIV.setImageResource(R.drawable.verified_icon);
                case "PNDG" -> mUserNameVerifiedIV.setImageResource(R.drawable.pending_icon);
                default -> mUserNameVerifiedIV.setImageResource(R.drawable.disable_icon);
            }
            mUserNameVerifiedIV.setVisibility(View.VISIBLE);
        } else {
            mUserNameVerifiedIV.setVisibility(View.GONE);
        }

        // The container becomes visible only after every field is bound, so a partial profile is
        // never shown.
        user_profile_container.setVisibility(View.VISIBLE);
    }


    @Override
    public void onUserProfileLoaded(UserDetail userDetail) {

        this.userProfile = userDetail;
        bindUserProfile();
    }


    /**
     * Left empty: nothing is shown while loading.
     */
    @Override
    public void showProgress() {
    }


    @Override
    public void showError(String error) {
        showMessage(error);

    }


    /**
     * Uses the back arrow as the Up indicator; the tap reaches onOptionsItemSelected.
     */
    public void setupToolbar() {

        Toolbar toolbar = findViewById(R.id.appbar_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }
        toolbar.setTitleTextColor(getResources().getColor(R.color.app_title_color));
    }


    @OnClick(R.id.call_iv)
    public void callUser() {
        requestCallPermission();
    }


    @Override
    public void hideProgress() {

        // Hiding progress starts a token refresh, and the result arrives through the TokenSession
        // listener callbacks.
        progressController.refreshToken();
    }


    @Override
    public void loadProfile() {
        // The same call onCreate makes, so each token refresh re-issues the initial request.
        userProfilePresenter.deleteAddress(userId);
    }


    @Override
    public void onTokenRefreshed() {
        loadProfile();
    }


    @Override
    public void onRefreshTokenError() {
        showMessage(getString(R.string.refresh_token_error));
    }


    @OnClick({R.id.additional_details_expand_iv, R.id.expansion_container_additional_v, R.id.additional_details_tv, R.id.additional_details_iv})
    void onAdditionalDetailsClicked() {
        // Toggles the section and swaps the arrow background to match the new state. Each of the
        // four bound views triggers the same toggle.
        if (mAdditionalDetailsExpandableLayout.isExpanded()) {
            mAdditionalDetailsExpandableLayout.collapse(false);
            mAdditionDetailsExpandIV.setBackgroundResource(R.drawable.expand_more);

        } else {
            mAdditionalDetailsExpandableLayout.expand(false);
            mAdditionDetailsExpandIV.setBackgroundResource(R.drawable.expand_more_expanded);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        if (AppConfig.DEBUG)
            AppUtils.log(getClass().getName());

        ButterKnife.bind(this);
        setupToolbar();
        readUserId();

        progressController = new TokenSession();
        progressController.setListener(this);
        userProfilePresenter = new UserProfilePresenterImpl(this);
        // First request for the profile; its result arrives through onUserProfileLoaded.
        userProfilePresenter.deleteAddress(userId);
    }


    @OnClick(R.id.document_cv)
    public void onDocumentClicked() {

        // Ignores taps that arrive before a profile has loaded.
        UserDetail userDetail = userProfile;
        if (userDetail == null)
            return;

        // A null or non-positive count shows a message instead of opening an empty list.
        if (userDetail.getUserDocumentsCount() == null || userDetail.getUserDocumentsCount() <= 0) {

            showMessage(getResources().getString(R.string.no_documents));
            return;
        }

        Intent intent = new Intent(UserProfileActivity.this, DocumentsListActivity.class);
        // Passes the entity type "user" and the profile's own id, not the userId from the Intent.
        intent.putExtra("entity_type", "user");
        intent.putExtra("entity_id", userDetail.getId());
        startActivity(intent);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up behaves the same as the system back button.
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Any other request code, an empty result array or a denial all lead to the no-permission
        // message.
        boolean granted = requestCode == 9 && (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        if (granted) {
            dialUserPhone();
        } else {
            showMessage(getResources().getString(R.string.dont_have_permission));
        }
    }


    @OnClick({R.id.user_group_expand_iv, R.id.expansion_container_user_v, R.id.user_group_tv, R.id.user_group_iv})
    void onUserGroupClicked() {
        // Same toggle pattern as the additional-details section, applied to the user-group
        // section.
        if (mUserGroupExpandableLayout.isExpanded()) {
            mUserGroupExpandableLayout.collapse(false);
            mUserGroupExpandIV.setBackgroundResource(R.drawable.expand_more);


        } else {
            mUserGroupExpandableLayout.expand(false);
            mUserGroupExpandIV.setBackgroundResource(R.drawable.expand_more_expanded);
        }
    }


    @OnClick(R.id.email_iv)
    public void sendMail() {

        // Needs a loaded profile. ACTION_SENDTO with a mailto URI limits the choice to mail apps,
        // and the chooser lets the user pick among them.
        if (!TextUtils.isEmpty(userProfile.getEmail())) {
            Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
            selectorIntent.setData(Uri.fromParts("mailto", userProfile.getEmail(), null));
            Intent emailIntent = Intent.createChooser(selectorIntent, getResources().getString(R.string.send_mail));
            startActivity(emailIntent);
        }
    }
}
