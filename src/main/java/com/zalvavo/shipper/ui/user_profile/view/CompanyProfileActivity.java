/*
 * Shows the signed-in account's company profile and lets the user call its landline, open its
 * website or list its documents. onCreate binds the views, then initComponents creates the
 * presenter and the TokenSession and requests the profile by the session's account id. The
 * presenter answers through the CompanyViewCallback methods, and onCompanyProfileLoaded stores the
 * Company and fills the views. The token callbacks form a loop: onTokenRefresh asks TokenSession
 * to refresh, and onTokenRefreshed retries the fetch. The click handlers read the stored
 * companyProfile, so they depend on a load having completed.
 */
package com.zalvavo.shipper.ui.user_profile.view;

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
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.documents.views.DocumentsListActivity;

import base.BaseActivity2;

import company.CompanyViewCallback;

import app.api.CompanyProfileLoader;
import app.model.Company;
import app.util.AppUtils;
import app.util.TokenSession;
import app.config.SessionPrefs;
import presenters.CompanyPresenter;
import config.AppConfig;

public class CompanyProfileActivity extends BaseActivity2 implements CompanyViewCallback {
    @BindView(R.id.company_profile_image_iv)
    ImageView companyLogoIV;
    @BindView(R.id.company_name_tv)
    TextView companyNameTV;
    @BindView(R.id.company_location_tv)
    TextView companyLocationTV;
    @BindView(R.id.address_tv)
    TextView addressTV;
    @BindView(R.id.documents_tv)
    TextView documentsTV;
    @BindView(R.id.website_tv)
    TextView websiteTV;
    @BindView(R.id.landline_tv)
    TextView landlineTV;
    @BindView(R.id.company_profile_container)
    NestedScrollView company_profile_container;
    @BindView(R.id.status_iv)
    ImageView statusIV;
    @BindView(R.id.vat_tv)
    TextView vatTV;

    /**
     * Set only in onCompanyProfileLoaded, and null until the first response arrives.
     */
    private Company companyProfile;
    /**
     * Declared as CompanyProfileLoader but built in initComponents as a CompanyPresenter, with
     * this activity as its callback.
     */
    private CompanyProfileLoader presenter;
    private TokenSession tracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_profile);
        if (AppConfig.DEBUG) {
            AppUtils.log(this.getClass().getName());
        }
        // Binding must come after setContentView so the ids resolve, and before initComponents,
        // because the response writes into the bound views.
        ButterKnife.bind(this);
        initComponents();
    }

    private void fetchCompanyProfile() {
        // The account id is read from SessionPrefs on every call, so a retry after a token refresh
        // uses the current value.
        presenter.getCompanyProfile(SessionPrefs.getInstance().getAccountId());
    }

    @OnClick(R.id.landline_iv)
    void onLandLineClicked() {
        // Only null is filtered here; an empty string reaches callLandline, which checks for
        // emptiness itself.
        if (companyProfile.getLandline() != null)
            callLandline(companyProfile.getLandline());
    }

    private void callLandline(String landline) {
        String phone = landline;
        if (!TextUtils.isEmpty(phone)) {
            // Below Android M, CALL_PHONE is granted at install time, so the call goes ahead
            // without a runtime request.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                makeCall();
            } else {
                // Request code 9 is matched in onRequestPermissionsResult, which places the call
                // once the user grants the permission.
                ActivityCompat.requestPermissions(this,
                    new String[] {
                        Manifest.permission.CALL_PHONE
                    }, 9);
            }
        }
    }

    @OnClick(R.id.website_iv)
    void onWebsiteIconClicked() {
        if (!TextUtils.isEmpty(companyProfile.getWebsite())) {
            String url = companyProfile.getWebsite();
            Uri webPageUri;
            if (url.regionMatches(true, 0, "http://", 0, 7) || url.regionMatches(true, 0, "https://", 0, 8)) {
                webPageUri = Uri.parse(url);
            } else {
                webPageUri = Uri.parse("http://" + url);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, webPageUri);
            // resolveActivity returns null when no installed app can view the URI; skipping
            // startActivity then avoids ActivityNotFoundException.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.documents_cl)
    public void onDocumentClicked() {
        // The count is an Integer: null and 0 both show the no_documents message instead of
        // opening the list.
        if (companyProfile.getDocumentsCount() != null && companyProfile.getDocumentsCount() > 0) {
            Intent intent = new Intent(this, DocumentsListActivity.class);
            // The list screen reads these two extras to know whose documents to show.
            intent.putExtra("entity_type", "company");
            intent.putExtra("entity_id", companyProfile.getId());
            startActivity(intent);
        } else {
            showMessage(getResources().getString(R.string.no_documents));
        }
    }

    private String buildAddress() {
        String address = "";
        if (companyProfile.getAddressLine1() != null && !companyProfile.getAddressLine1().isEmpty()) {
            address += companyProfile.getAddressLine1();
        }
        if (companyProfile.getAddressLine2() != null && !companyProfile.getAddressLine2().isEmpty()) {
            if (!address.isEmpty()) {
                address += ", \n";
            }
            address += companyProfile.getAddressLine2();
        }
        if (companyProfile.getAddressLine3() != null && !companyProfile.getAddressLine3().isEmpty()) {
            if (!address.isEmpty()) {
                address += ", \n";
            }
            address += companyProfile.getAddressLine3();
        }
        if (companyProfile.getAddressPoBox() != null && !companyProfile.getAddressPoBox().isEmpty()) {
            if (!address.isEmpty()) {
                address += ", \n";
            }
            address += "PO Box " + companyProfile.getAddressPoBox();
        }
        return address;
    }

    private void initComponents() {
        // The presenter and the tracker's listener must both be set before fetchCompanyProfile,
        // because the response and the token callbacks come back through this activity.
        presenter = new CompanyPresenter(this);
        setupToolbar();
        tracker = new TokenSession();
        tracker.setListener(this);
        fetchCompanyProfile();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only CALL_PHONE was requested, so grantResults[0] holds its result; an empty array means
        // the request was cancelled.
        if (requestCode == 9 && grantResults != null && grantResults.length > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            makeCall();
        } else {
            showMessage(getResources().getString(R.string.dont_have_permission));
        }
    }

    private void makeCall() {
        // Permission is checked again because ACTION_CALL throws a SecurityException without
        // CALL_PHONE, and makeCall is also reached directly from callLandline.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            String landline = companyProfile.getLandline();
            intent.setData(Uri.parse("tel:" + landline));
            startActivity(intent);
        } else {
            showMessage(getResources().getString(R.string.dont_have_permission));
        }
    }

    private void showCompanyProfile() {
        // With no logo, the image view keeps whatever image the layout gave it.
        if (companyProfile.getLogo() != null && !companyProfile.getLogo().isEmpty()) {
            AppUtils.loadImageWithPlaceholder(getApplicationContext(), companyLogoIV, companyProfile.getLogo(), R.drawable.ic_company_avatar);
        }
        if (companyProfile.getCompanyName() != null && !companyProfile.getCompanyName().isEmpty()) {
            companyNameTV.setText(companyProfile.getCompanyName());
        }
        // Name and code are combined, for example name "Rotterdam" and code "NLRTM" give
        // "Rotterdam (NLRTM)".
        if (companyProfile.getLocation() != null && companyProfile.getLocation().getName() != null
            && !companyProfile.getLocation().getName().isEmpty()) {
            String location = companyProfile.getLocation().getName() + " (" + companyProfile.getLocation().getCode() + ")";
            companyLocationTV.setText(location);
        }

        if (companyProfile.getLandline() != null) {
            landlineTV.setText(String.valueOf(companyProfile.getLandline()));
        }

        if (companyProfile.getWebsite() != null && !companyProfile.getWebsite().isEmpty()) {
            websiteTV.setText(companyProfile.getWebsite());
        }

        // Shows the resource label followed by the count in brackets, for example "Documents (3)".
        if (companyProfile.getDocumentsCount() != null) {
            documentsTV.setText(String.format(
                "%s%s",
                getString(R.string.label_documents),
                companyProfile.getDocumentsCount() != null ? " (" + companyProfile.getDocumentsCount() + ")" : ""));
        }

        String address = buildAddress();
        // "-" stands in the view when no address part is present.
        addressTV.setText(TextUtils.isEmpty(address) ? "-" : address);

        if (companyProfile.getStatus() != null) {
            // Status code "VRFD" shows the verified icon and any other code shows the pending
            // icon; with no status object, the icon is hidden.
            if (companyProfile.getStatus().getCode().equals("VRFD")) {
                statusIV.setImageResource(R.drawable.verified_icon);
            } else {
                statusIV.setImageResource(R.drawable.pending_icon);
            }
            statusIV.setVisibility(View.VISIBLE);
        } else {
            statusIV.setVisibility(View.GONE);
        }

        // The container is shown only after the fields are filled, so the user never sees it
        // empty.
        company_profile_container.setVisibility(View.VISIBLE);
        if (companyProfile.getVatRegistrationNumber() != null) {
            vatTV.setText(companyProfile.getVatRegistrationNumber());
        }
    }

    @Override
    public void onError(String errorMessage) {
        showMessage(errorMessage);
    }

    @Override
    public void onTokenRefresh() {
        // Called when the presenter reports an expired token; the outcome returns through
        // onTokenRefreshed or onRefreshTokenError.
        tracker.refreshToken();
    }

    @Override
    public void onCompanyProfileLoaded(Company companyProfile) {
        this.companyProfile = companyProfile;
        showCompanyProfile();
    }

    @Override
    public void onLoadingCompleted() {
        hideProgress();
    }

    @Override
    public void onTokenRefreshed() {
        // After a successful refresh, the profile request is repeated through onRetry.
        onRetry();
    }

    @Override
    public void onRefreshTokenError() {
        onError(getString(R.string.refresh_token_error));
    }

    @Override
    public void onRetry() {
        fetchCompanyProfile();
    }

    public void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.appbar_toolbar);
        setSupportActionBar(toolbar);

        toolbar.setTitleTextColor(getResources().getColor(R.color.app_title_color));
        // The up arrow is handled in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // enable up navigation
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow); //set navigation icon
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up navigation behaves like the back button instead of starting a parent activity.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
