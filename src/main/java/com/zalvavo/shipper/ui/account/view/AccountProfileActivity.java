/*
 * Shows the signed-in account's profile screen: account fields, profile-completeness progress and
 * verification ticks, account status, company, primary contact, user and document counts, and the
 * balance with a pay action. onCreate binds the views and registers on EventBus, then
 * initComponents creates the SessionPrefs, TokenSession and ItemsPresenter collaborators with this
 * activity as their callback and calls removeItem with the current account id. Results arrive
 * through the ItemsViewCallback methods: onProfileLoaded stores the Carrier in profile, posts an
 * AccountBalanceEvent when it has a subscriber, and calls bindProfileData to fill the views. An
 * AccountRefreshEvent, onTokenRefreshed and onAccountChanged each repeat the removeItem call with
 * the account id.
 */
package com.zalvavo.shipper.ui.account.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import base.BaseActivity2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callbacks.ItemsViewCallback;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.documents.views.DocumentsListActivity;
import com.zalvavo.shipper.ui.user_profile.view.CompanyProfileActivity;
import com.solvavex.core.views.RobotoTextView;
import com.solvavex.core.views.TextThumbSeekBar;

import config.AppConfig;

import events.AccountBalanceEvent;
import events.AccountRefreshEvent;

import java.util.Locale;

import app.model.ApiResponseData;
import app.model.Carrier;
import app.model.Company;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import presenters.ItemsPresenter;

import app.config.SessionPrefs;

import app.util.AppUtils;
import app.util.TokenSession;

public class AccountProfileActivity extends BaseActivity2 implements ItemsViewCallback {

    @BindView(R.id.account_id_tv)
    TextView accountIdTv;
    @BindView(R.id.account_type_tv)
    TextView accountTypeTv;
    @BindView(R.id.business_type_tv)
    TextView businessTypeTv;
    @BindView(R.id.currency_tv)
    TextView currencyTv;
    @BindView(R.id.tenancy_tv)
    TextView tenancyTv;

    /**
     * Displays the total completion percentage taken from the profile; setupCompletenessSeekBar
     * keeps users from changing it.
     */
    @BindView(R.id.progress_seekbar)
    TextThumbSeekBar profileCompletenessSB;
    @BindView(R.id.primary_contact_num_verified_iv)
    ImageView primaryContactNumVerifiedIV;
    @BindView(R.id.primary_contact_verified_iv)
    ImageView primaryContactVerifiedIV;
    @BindView(R.id.company_verified_iv)
    ImageView companyVerifiedIV;
    @BindView(R.id.account_verified_iv)
    ImageView accountVerifiedIV;

    @BindView(R.id.primary_contact_name_tv)
    TextView primaryContactNameTv;
    @BindView(R.id.primary_contact_email_tv)
    TextView primaryContactEmailTv;
    @BindView(R.id.primary_contact_mobile_tv)
    TextView primaryContactMobileTv;

    @BindView(R.id.company_name_tv)
    TextView companyNameTv;
    @BindView(R.id.company_location_tv)
    TextView companyLocationTv;

    @BindView(R.id.users_tv)
    TextView usersTv;
    @BindView(R.id.documents_tv)
    TextView documentsTv;

    @BindView(R.id.company_profile_image_iv)
    ImageView companyLogo;
    @BindView(R.id.primary_contact_image_iv)
    ImageView primaryContactPhoto;


    /**
     * The tips panel opened and closed by onExpansionClicked; mProfileCompletionTipsIV shows an
     * arrow icon that matches its state.
     */
    @BindView(R.id.expandable_layout_profile_completeness_tips)
    ExpandableLayout mProfileCompletionTipsExpandableLayout;
    @BindView(R.id.profile_tips_expand_iv)
    ImageView mProfileCompletionTipsIV;

    @BindView(R.id.account_profile_sv)
    NestedScrollView account_profile_sv;
    @BindView(R.id.status_iv)
    ImageView status_iv;

    /**
     * Panel opened and closed by onPayNauClicked, with pay_nau_expand_iv showing the matching
     * arrow icon.
     */
    @BindView(R.id.expandable_layout_pay_nau)
    ExpandableLayout expandable_layout_pay_nau;

    @BindView(R.id.pay_nau_expand_iv)
    ImageView pay_nau_expand_iv;

    @BindView(R.id.amount_status_tv)
    TextView accountStatusTV;

    @BindView(R.id.amount_tv)
    TextView accountAmountTV;

    /**
     * Clicks on this view go to onTransactionTextClicked; bindProfileData sets it INVISIBLE
     * whenever a profile is bound.
     */
    @BindView(R.id.view_transactions_tv)
    RobotoTextView viewTransitionTv;

    /**
     * Null until onProfileLoaded supplies data, and null again if that data is null; every method
     * below that reads it checks for null first.
     */
    private Carrier profile;

    private SessionPrefs accountManager;
    private TokenSession profileLoader;
    private ItemsPresenter balanceLoader;

    /**
     * Last percentage copied from the profile; the seek bar listener snaps user drags back to this
     * value, so it is 0 until a profile with a percentage is bound.
     */
    private int completenessProgress = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks up every
        // bound id in it and fails on a missing one.
        setContentView(R.layout.activity_account_profile);
        if (AppConfig.DEBUG) {

            AppUtils.log(getClass().getName());
        }
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so the bus stops delivering to onEvent once the
        // activity is destroyed.
        EventBus.getDefault().register(this);

        initComponents();
        setupToolbar();
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Opens the documents list only when the loaded profile reports more than zero documents.
     * Before the profile loads, or with a count of null or 0, it shows the no_documents message
     * instead.
     */
    @OnClick(R.id.documents_cl)
    public void onDocumentClicked() {
        //Documents Module
        if (profile != null && profile.getDocumentsCount() != null && profile.getDocumentsCount() > 0) {
            Intent documentsIntent = new Intent(this, DocumentsListActivity.class);
            documentsIntent.putExtra("entity_type", "account");
            documentsIntent.putExtra("entity_id", accountManager.getAccountId());
            startActivity(documentsIntent);
        } else {
            showMessage(getResources().getString(R.string.no_documents));
        }
    }

    /**
     * Runs on the main thread; a null event is ignored. If accountManager is still null, it is
     * fetched before removeItem is called again with the account id, in the same way
     * initComponents does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountRefreshEvent accountRefreshEvent) {
        if (accountRefreshEvent != null) {
            if (accountManager == null) {
                accountManager = SessionPrefs.getInstance();
            }
            balanceLoader.removeItem(accountManager.getAccountId());
        }
    }

    /**
     * The four listed views all toggle the same tips panel. The false argument to collapse and
     * expand makes ExpandableLayout change state without animating, and the arrow icon is swapped
     * to match the new state.
     */
    @OnClick({R.id.profile_tips_expand_iv, R.id.expansion_container_v, R.id.tips_iv,
            R.id.profile_completeness_tips_tv})
    void onExpansionClicked() {
        if (mProfileCompletionTipsExpandableLayout.isExpanded()) {
            mProfileCompletionTipsExpandableLayout.collapse(false);
            mProfileCompletionTipsIV.setBackgroundResource(R.drawable.expand_more);
        } else {
            mProfileCompletionTipsExpandableLayout.expand(false);
            mProfileCompletionTipsIV.setBackgroundResource(R.drawable.expand_more_expanded);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in setupToolbar, acts as the back button; any other
            // menu item is left to the superclass.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Does nothing unless AppUtils.isFullyVerified() is true. The balance sent to PaymentActivity
     * falls back to 0 when no profile or no balance has been loaded.
     */
    @OnClick(R.id.pay_bt)
    void onPayButtonClicked(View v) {
        if(AppUtils.isFullyVerified()){
            double accountBalance = 00;
            if(profile != null && profile.getAccountBalance() != null){
                accountBalance = profile.getAccountBalance();
            }
            PaymentActivity.start(AccountProfileActivity.this, accountBalance);

        }
    }

    /**
     * Same toggle pattern as onExpansionClicked, applied to the pay_nau panel and its arrow icon.
     */
    @OnClick({R.id.pay_nau_expand_iv, R.id.expansion_container_pay_nau_v, R.id.pay_nau_image,
            R.id.pay_nau_title_label})
    void onPayNauClicked() {
        if (expandable_layout_pay_nau.isExpanded()) {
            expandable_layout_pay_nau.collapse(false);
            pay_nau_expand_iv.setBackgroundResource(R.drawable.expand_more);
        } else {
            expandable_layout_pay_nau.expand(false);
            pay_nau_expand_iv.setBackgroundResource(R.drawable.expand_more_expanded);
        }

    }

    /**
     * Before the profile loads, the click does nothing. After that it opens
     * FinancialSummaryActivity, adding the "account_balance" extra as a double only when the
     * profile has a balance.
     */
    @OnClick(R.id.view_transactions_tv)
    void onTransactionTextClicked(View view) {
        if(profile != null){
            if (profile != null) {
                Intent intent = new Intent(AccountProfileActivity.this, FinancialSummaryActivity.class);
                if (profile.getAccountBalance() != null) {
                    intent.putExtra("account_balance", profile.getAccountBalance().doubleValue());
                }
                startActivity(intent);
            }
        }
    }

    /**
     * Opens UserProfileActivity for the primary contact's id under "user_id". If the profile, its
     * user details or the primary contact is missing, the click is silently ignored.
     */
    @OnClick(R.id.primary_contact_cl)
    public void onPrimaryContactClicked() {
       if(profile != null && profile.getUserDetails() != null
       && profile.getUserDetails().getPrimaryContact() != null){
           final Intent intent = new Intent(AccountProfileActivity.this,
                   UserProfileActivity.class);
           intent.putExtra("user_id",profile.getUserDetails().getPrimaryContact().getId());
           startActivity(intent);
       }
    }

    @OnClick(R.id.users_cl)
    public void onclickUsers() {
        startActivity(new Intent(AccountProfileActivity.this, UsersListActivity.class));
    }

    @OnClick(R.id.company_cl)
    public void onclickCompany() {
        startActivity(new Intent(AccountProfileActivity.this, CompanyProfileActivity.class));
    }


    /**
     * accountManager must be set before removeItem reads the account id, and the TokenSession
     * listener is registered before any call that could report back through it. Because profile is
     * still null, this first pass leaves the data views as they are in the layout.
     */
    @SuppressLint("NewApi")
    private void initComponents() {
        AppUtils.disableColoredButton(this,(Button) findViewById(R.id.pay_bt),null);
        accountManager = SessionPrefs.getInstance();
        profileLoader = new TokenSession();
        profileLoader.setListener(this);

        balanceLoader = new ItemsPresenter(this);
        balanceLoader.removeItem(accountManager.getAccountId());

        setupCompletenessSeekBar();

    }

    // The seek bar only displays progress; user drags are reverted.
    private void setupCompletenessSeekBar(){
        // Only changes made by the user (third argument true) are reverted. setProgress calls from
        // bindProfileData, and the revert itself, report false, so they stay and the revert does
        // not loop. Example: with completenessProgress at 60, a drag to 80 snaps back to 60.
        profileCompletenessSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if(b){
                    seekBar.setProgress(completenessProgress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }



    /**
     * Copies profile into the views and does nothing while profile is null. Each optional part is
     * guarded separately, so a missing part leaves its view unchanged and the other parts are
     * still filled.
     */
    private void bindProfileData(){

        if (profile != null) {
            if (profile.getExternalAccountId() != null) {

            }
            viewTransitionTv.setVisibility(View.INVISIBLE);

            accountIdTv.setText(String.valueOf(profile.getId()));
            // The type name is shown only when the type also has a code, and the same rule applies
            // to the business type below.
            if(profile.getAccountType() != null && profile.getAccountType().getCode() != null){
                accountTypeTv.setText(profile.getAccountType().getName());
            }
            if(profile.getBusinessType() != null && profile.getBusinessType().getCode() != null){
                businessTypeTv.setText(profile.getBusinessType().getName());
            }
            if(profile.getCurrency() != null){
                // The currency view shows the label AppUtils.getLabel returns for the currency
                // code, not the code itself.
                currencyTv.setText(AppUtils.getLabel(this,profile.getCurrency().getCode()));
            }
            if(profile.getTenancy() != null && ! TextUtils.isEmpty(profile.getTenancy().getLocalName())){
                tenancyTv.setText(profile.getTenancy().getLocalName());
            }
            if(profile.getProfileCompletionTip() != null){
                if(profile.getProfileCompletionTip().getTotalPercentage() != null ){
                    // The field and the bar are updated together so that the drag-revert listener
                    // snaps back to the new percentage.
                    completenessProgress = profile.getProfileCompletionTip().getTotalPercentage();
                    profileCompletenessSB.setProgress(completenessProgress);
                }

                // Each tick shows completed only when its Boolean is present and true; null counts
                // as not completed.
                primaryContactNumVerifiedIV.setBackgroundResource((profile.getProfileCompletionTip().getIsMobileVerified() != null && profile.getProfileCompletionTip().getIsMobileVerified())?R.drawable.completed:R.drawable.not_completed);
                primaryContactVerifiedIV.setBackgroundResource((profile.getProfileCompletionTip().getIsPrimaryContactVerified() != null && profile.getProfileCompletionTip().getIsPrimaryContactVerified())?R.drawable.completed:R.drawable.not_completed);
                companyVerifiedIV.setBackgroundResource((profile.getProfileCompletionTip().getIsCompanyVerified() != null && profile.getProfileCompletionTip().getIsCompanyVerified())?R.drawable.completed:R.drawable.not_completed);
                accountVerifiedIV.setBackgroundResource((profile.getProfileCompletionTip().getIsAccountVerified() != null && profile.getProfileCompletionTip().getIsAccountVerified())?R.drawable.completed:R.drawable.not_completed);
            }

            if(profile.getAccountStatus() != null){
                String statusCode = profile.getAccountStatus().getCode();
                // A null code is replaced by "" because a switch on a null String throws
                // NullPointerException. "" falls to the default branch, so "PNDG" shows the
                // pending icon, "VRFD" the verified icon, and any other code or a missing code the
                // disabled icon.
                switch (statusCode != null ? statusCode : ""){
                    case "PNDG":
                        status_iv.setImageResource(R.drawable.pending_icon);
                        break;
                    case "VRFD":
                        status_iv.setImageResource(R.drawable.verified_icon);
                        break;
                    default:
                        status_iv.setImageResource(R.drawable.disable_icon);
                        break;
                }
                status_iv.setVisibility(View.VISIBLE);
            }else{
                status_iv.setVisibility(View.GONE);
            }


            // A missing company name or location shows as empty text. The logo is loaded, with
            // profile_avatar as placeholder, only when the company has one.
            Company companyDetails = profile.getCompanyDetails();
            if(companyDetails != null){
                companyNameTv.setText(profile.getCompanyDetails().getCompanyName() != null?profile.getCompanyDetails().getCompanyName():"");
                companyLocationTv.setText(profile.getCompanyDetails().getLocation() != null?profile.getCompanyDetails().getLocation().getName():"");
                if(profile.getCompanyDetails().getLogo() != null){
                    AppUtils.loadImageWithPlaceholder(getApplicationContext(),companyLogo,profile.getCompanyDetails().getLogo(),R.drawable.profile_avatar);
                }
            }
            if (profile.getDocumentsCount() != null) {
                String documentCount = "";
                // Builds the label text followed by the count in brackets; for example, a count of
                // 3 gives the documents label plus " (3)".
                documentCount = String.format("%s%s",getString(R.string.label_documents),profile.getDocumentsCount() != null ? (" ("+(profile.getDocumentsCount())+")"):"");
                documentsTv.setText(documentCount);
            }
            if(profile.getUserDetails() != null){
                String userDetails = "";
                // Same pattern for users: a count of 5 appends " (5)", and a null count leaves the
                // bare label.
                userDetails = String.format("%s%s",getString(R.string.label_users),(profile.getUserDetails().getCount() != null ?(" ("+profile.getUserDetails().getCount() +")"):""));
                usersTv.setText(userDetails);

                if(profile.getUserDetails().getPrimaryContact() != null){
                    // Joins first and last name with a space and trims, so a first name alone,
                    // such as "Ann", shows as "Ann", and with both names missing the text is
                    // empty. A missing email shows "-" and a missing mobile number shows empty
                    // text.
                    String contactName = ((profile.getUserDetails().getPrimaryContact().getFirstName() != null ? profile.getUserDetails().getPrimaryContact().getFirstName() : "")+" "+(profile.getUserDetails().getPrimaryContact().getLastName() != null ? profile.getUserDetails().getPrimaryContact().getLastName() : "")).trim();
                    primaryContactNameTv.setText(contactName.equals("")?"":contactName);
                    primaryContactEmailTv.setText(profile.getUserDetails().getPrimaryContact().getEmail() != null ? profile.getUserDetails().getPrimaryContact().getEmail():"-");
                    primaryContactMobileTv.setText(profile.getUserDetails().getPrimaryContact().getMobileNumber() != null ? profile.getUserDetails().getPrimaryContact().getMobileNumber():"");
                    if(profile.getUserDetails().getPrimaryContact().getPhoto() != null){
                       AppUtils.loadImageWithPlaceholder(getApplicationContext(),primaryContactPhoto,profile.getUserDetails().getPrimaryContact().getPhoto(),R.drawable.profile_avatar );
                    }
                }
            }

            // The scroll view is made visible only after a non-null profile has been bound.
            account_profile_sv.setVisibility(View.VISIBLE);
            if ( profile.getAccountBalance() != null) {
                // A negative balance is shown as an amount due: the value is negated before
                // formatting, so -250 is formatted from 250, and the label and amount use the
                // negative colour. Zero and positive balances take the green "account balance"
                // branch below.
                if (profile.getAccountBalance() < 0) {
                    accountStatusTV.setText(getString(R.string.amount_due));
                    String amount = AppUtils.formatDoubleTrimmed(profile.getAccountBalance() * (-1));
                    // The amount and the app title are combined through the two_string_concat
                    // format with Locale.UK, and the amount is passed to setTextWithHighlight as
                    // the highlighted part.
                    String balance = String.format(Locale.UK,getString(R.string.two_string_concat),amount,AppUtils.getAppTitle(this));

                    AppUtils.setTextWithHighlight(accountAmountTV, balance,amount,32);
                    accountStatusTV.setTextColor(getResources().getColor(R.color.app_negative_action_color));
                    accountAmountTV.setTextColor(getResources().getColor(R.color.app_negative_action_color));

                } else {
                    accountStatusTV.setText(getString(R.string.account_balance));
                    String amount = AppUtils.formatDoubleTrimmed(profile.getAccountBalance());
                    String balance =  String.format(Locale.UK,getString(R.string.two_string_concat),AppUtils.formatDoubleTrimmed(profile.getAccountBalance()),AppUtils.getAppTitle(this));
                    accountStatusTV.setTextColor(getResources().getColor(R.color.app_color_green));
                    accountAmountTV.setTextColor(getResources().getColor(R.color.app_color_green));
                    AppUtils.setTextWithHighlight(accountAmountTV, balance,amount,32);
                }
            }else{

                // With no balance, only the amount text is set, to "0" plus the app title; the
                // status label and the colours are left as they were.
                String appTitle = String.format(Locale.UK,getString(R.string.two_string_concat),"0",AppUtils.getAppTitle(this));
                AppUtils.setTextWithHighlight(accountAmountTV,appTitle,"0",32);
            }

        }
    }

    @Override
    public void onRefreshTokenError() {
        showMessage(getResources().getString(R.string.refresh_token_error));
    }

    /**
     * obj must not be null, since getData is called on it straight away. If the data is null, an
     * event with no balance set may still be posted, and bindProfileData then changes nothing.
     */
    @Override
    public void onProfileLoaded(ApiResponseData obj) {
        profile = obj.getData();

        // Only build and post the balance event when someone listens for it.
        if(EventBus.getDefault().hasSubscriberForEvent(AccountBalanceEvent.class)){
            AccountBalanceEvent amountEvent = new AccountBalanceEvent();
            if(profile != null){
                amountEvent.setBalance(profile.getAccountBalance());
            }
            EventBus.getDefault().post(amountEvent);
        }

        bindProfileData();

    }


    @Override
    public void showError(String errorMsg) {
        showMessage(errorMsg);
    }


    /**
     * Shows the up arrow with the back_arrow icon; onOptionsItemSelected handles taps on it.
     */
    public void setupToolbar() {
        Toolbar mActionBarToolbar = (Toolbar) findViewById(R.id.appbar_toolbar);
        setSupportActionBar(mActionBarToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }
        mActionBarToolbar.setTitleTextColor(getResources().getColor(R.color.app_title_color));

    }

    @Override
    public void retryLoad() {
        // Asks TokenSession to refresh the token. onTokenRefreshed in turn calls onAccountChanged,
        // which repeats removeItem.
        profileLoader.refreshToken();

    }

    @Override
    public void onLogoutRequested() {
        // Shows the progress indicator, which dismissLoader hides again.
        showProgress();
    }

    @Override
    public void dismissLoader() {
        hideProgress();
    }

    @Override
    public void onTokenRefreshed() {
        onAccountChanged();
    }

    @Override
    public void onAccountChanged() {
        // Depends on accountManager having been set in initComponents.
        balanceLoader.removeItem(accountManager.getAccountId());
    }
}
