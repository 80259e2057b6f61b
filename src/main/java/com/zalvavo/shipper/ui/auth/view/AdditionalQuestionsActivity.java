/*
 * Collects answers to three onboarding questions and either sends them through the presenter or
 * skips to the home screen. Question one uses two checkboxes mirrored onto selectable text views.
 * Question two is a set of radio buttons whose label is written straight into the shared request.
 * Question three is a list of countries picked in SelectCountryChipActivity and shown as
 * horizontal chips. Every answer change re-checks isFormEmpty to enable or disable the submit
 * button. Submit fills the one request object created in init, and when TokenSession reports a
 * refreshed token that same object is sent again.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity2;
import config.AppConfig;
import app.contract.AdditionalQuestionsContract;
import listeners.SessionListener;
import app.auth.view.SubtitleListener;
import app.model.Country;
import app.auth.AdditionalQuestionsPresenter;
import app.auth.request.AdditionalQuestionsRequest;
import app.config.SessionPrefs;
import app.util.AppUtils;
import app.util.TokenSession;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.HomeActivity;
import com.zalvavo.shipper.ui.auth.view.adapter.ChipAdapter;

import java.util.ArrayList;
import java.util.List;

public class AdditionalQuestionsActivity extends BaseActivity2 implements SubtitleListener, ChipAdapter.ChipRemoveListener, SessionListener {

    @BindView(R.id.question_one_tv)
    TextView mQuestionOneTV;
    @BindView(R.id.question_two_tv)
    TextView mQuestionTwoTV;
    @BindView(R.id.question_three_tv)
    TextView mQuestionThreeTV;
    @BindView(R.id.question_one_container_rb)
    TextView mQuestionOneContainerRB;
    @BindView(R.id.question_one_chartaring_rb)
    TextView mQuestionOneCharteringRB;
    @BindView(R.id.question_two_up_to_five_rb)
    RadioButton mQuestionTwoUpToFiveRB;
    @BindView(R.id.question_two_up_to_ten_rb)
    RadioButton mQuestionTwoUpToTenRB;
    @BindView(R.id.question_two_more_than_ten_rb)
    RadioButton mQuestionTwoMoreThanTenRB;
    @BindView(R.id.chip_rv)
    RecyclerView mChipRV;
    @BindView(R.id.submit_bt)
    Button mSubmit;
    @BindView(R.id.question_one_container_cb)
    CheckBox mQuestionContainerCB;
    @BindView(R.id.question_one_chartaring_cb)
    CheckBox mQuestionCharteringCB;
    private AdditionalQuestionsContract presenter;
    private TokenSession helper;
    private ChipAdapter chipAdapter;
    private List<Country> selectedChips = new ArrayList<>();
    private List<Country> countries;
    private AdditionalQuestionsRequest request;

    /**
     * Read from the launching intent with a default of 0, then handed to HomeActivity in onReset
     * so the home screen opens on that tab.
     */
    private int selectedTabPosition;

    /**
     * Background, enabled flag and text colour change together, so the button's look always
     * matches whether it can be clicked.
     */
    private void disableSubmitButton() {

        mSubmit.setBackgroundResource(R.drawable.white_disable_button);
        mSubmit.setEnabled(false);
        mSubmit.setTextColor(getResources().getColor(R.color.disable_button_text));
    }

    private void enableSubmitButton() {

        mSubmit.setBackgroundResource(R.drawable.green_button_ripple_effect);
        mSubmit.setEnabled(true);
        mSubmit.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Builds a new adapter over the current selectedChips on every call and passes this activity
     * for its other two arguments. The chip list is hidden while the selection is empty.
     */
    private RecyclerView.Adapter createChipAdapter() {
        if (selectedChips.isEmpty()) {
            mChipRV.setVisibility(View.GONE);
        } else {
            mChipRV.setVisibility(View.VISIBLE);
        }
        chipAdapter = new ChipAdapter(selectedChips, this, this);
        return chipAdapter;
    }

    /**
     * Reads the selected state of the two text views, which onQuestionOneAnswerSelected mirrors
     * from the checkboxes. It builds a bracketed, comma-separated list with the container label
     * first. With labels A and B both selected the result is "[A,B]". With only B it is "[B]", and
     * with neither it is "".
     */
    private String buildQuestionOneAnswer() {
        if (mQuestionOneCharteringRB.isSelected() || mQuestionOneContainerRB.isSelected()) {
            StringBuffer answerBuffer = new StringBuffer();
            answerBuffer.append("[");
            if (mQuestionOneContainerRB.isSelected()) {
                answerBuffer.append(mQuestionOneContainerRB.getText().toString());
            }
            if (mQuestionOneCharteringRB.isSelected()) {
                if (mQuestionOneContainerRB.isSelected())
                    answerBuffer.append(",");
                answerBuffer.append(mQuestionOneCharteringRB.getText().toString());
            }
            answerBuffer.append("]");
            return answerBuffer.toString();
        }
        return "";
    }

    /**
     * A null list and an empty list both give "", because brackets are added only when there is at
     * least one country. Countries X, Y and Z give "[X,Y,Z]".
     */
    private String formatChipList(List<Country> chipList) {
        if (chipList == null)
            return "";
        StringBuffer buffer = new StringBuffer();
        if (!chipList.isEmpty()) {
            buffer.append("[");
            int s = chipList.size();
            for (int i = 0; i < s; i++) {
                Country country = chipList.get(i);
                buffer.append(country.getName());
                // A comma goes only between items: with s = 3, indexes 0 and 1 add one and index 2
                // does not.
                if (i + 1 < s)
                    buffer.append(",");
            }
            buffer.append("]");
        }

        return buffer.toString();
    }

    private void readSelectedTabPosition() {
        Intent intent = getIntent();
        selectedTabPosition = intent.getIntExtra("selected_tab_position", 0);
    }

    private LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    }

    /**
     * The horizontal layout manager is installed only while no adapter exists yet. That is the
     * case when init calls this method, before any chips are shown.
     */
    private void setupChipRecyclerView() {
        if (chipAdapter == null)
            mChipRV.setLayoutManager(createLayoutManager());
    }

    @Override
    public void onRefreshTokenError() {
        // the session cannot be renewed: back to sign-in
        onSessionExpired();
    }

    /**
     * Hides the indicator that showProgress puts up.
     */
    @Override
    public void onClose() {
        AppUtils.hideProgress();
    }

    @Override
    public void onError(String message) {
        showError(message);
    }

    public void showProgress() {
        AppUtils.showProgress(this, "");
    }

    /**
     * Starts a token refresh. The outcome arrives in onTokenRefreshed or onRefreshTokenError.
     */
    @Override
    public void onOpen() {
        helper.refreshToken();
    }

    /**
     * Keeps the loaded list for the country picker. onSelectCountryClicked does nothing until this
     * list is set and non-empty.
     */
    @Override
    public void onItemsLoaded(List<Country> chipList) {
        this.countries = chipList;
        if (selectedChips.isEmpty()) {
            mChipRV.setVisibility(View.GONE);
        } else {
            mChipRV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * CLEAR_TASK with NEW_TASK removes this activity and the screens below it, so the home screen
     * becomes the task's only entry.
     */
    @Override
    public void onReset() {
        Intent mainTabActivity = new Intent(this, HomeActivity.class);
        mainTabActivity.putExtra("selected_tab_position", selectedTabPosition);
        mainTabActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainTabActivity);
    }

    /**
     * True only when no chip is selected, neither question-one text view is selected and no
     * question-two radio is checked. Every answer handler uses this to decide the submit button's
     * state.
     */
    private boolean isFormEmpty() {
        return selectedChips.isEmpty() && !mQuestionOneCharteringRB.isSelected() && !mQuestionOneContainerRB.isSelected() &&
                !mQuestionTwoUpToFiveRB.isChecked() && !mQuestionTwoUpToTenRB.isChecked() && !mQuestionTwoMoreThanTenRB.isChecked();
    }

    /**
     * super is not called, so the back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * The checks run in this order: API level M or higher, sensor present, USE_FINGERPRINT
     * granted, a fingerprint enrolled, and a secure lock screen. The first check that fails
     * returns without a dialog.
     */
    private void checkFingerprintAvailability() {
        // Check whether the device has a Fingerprint sensor.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
        if (!fingerprintManager.isHardwareDetected()) {
            return;
        }
        // Check whether the user has granted your app the USE_FINGERPRINT permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Check that the user has registered at least one fingerprint.
        if (!fingerprintManager.hasEnrolledFingerprints()) {
            return;
        }
        // Check that the lock screen is secured.
        if (!keyguardManager.isKeyguardSecure()) {
            return;
        }
        showTouchIdSignUpDialog();
    }

    /**
     * The request must exist before any answer handler runs, because onQuestionTwoAnswerSelected
     * writes into it directly. The TokenSession listener is set here so that a refresh started in
     * onOpen can report back.
     */
    private void init() {
        readSelectedTabPosition();
        setupChipRecyclerView();
        helper = new TokenSession();
        helper.setListener(this);
        presenter = new AdditionalQuestionsPresenter(this);
        request = presenter.createQuestionsRequest();
        presenter.loadCountries(this);
    }

    /**
     * A failure to show the dialog is logged and swallowed, so onCreate still completes.
     */
    private void showTouchIdSignUpDialog() {
        try {
            TouchIdSignUpDialogFragment fragment = new TouchIdSignUpDialogFragment();
            fragment.show(getSupportFragmentManager(), "");
        } catch (Exception e) {
            AppUtils.logError(e);
            e.printStackTrace();
        }
    }

    public void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.appbar_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.app_title_color));
    }

    /**
     * Binding must come after setContentView and before init, because init and every handler use
     * the bound views. The fingerprint check runs last, once the screen is fully set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_additional_questions);
        if (AppConfig.DEBUG)
            AppUtils.log(getClass().getName());
        ButterKnife.bind(this);
        setupToolbar();
        init();
        checkFingerprintAvailability();
    }

    /**
     * Shared by both checkboxes. The checked state is copied into the selected state of the
     * matching text view, which buildQuestionOneAnswer and isFormEmpty read. The flag is set
     * before isFormEmpty is called, so the check sees the new answer.
     */
    @OnCheckedChanged
    void onQuestionOneAnswerSelected(CompoundButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.question_one_container_cb:
                if (checked) {
                    mQuestionOneContainerRB.setSelected(true);
                    if (!isFormEmpty()) {
                        enableSubmitButton();
                    }
                } else {
                    mQuestionOneContainerRB.setSelected(false);
                    if (isFormEmpty()) {
                        disableSubmitButton();
                    }
                }
                break;
            case R.id.question_one_chartaring_cb:
                if (checked) {
                    mQuestionOneCharteringRB.setSelected(true);
                    if (!isFormEmpty()) {
                        enableSubmitButton();
                    }
                } else {
                    mQuestionOneCharteringRB.setSelected(false);
                    if (isFormEmpty()) {
                        disableSubmitButton();
                    }
                }
                break;
        }
    }

    /**
     * Tapping the label toggles its checkbox, and the toggle then fires
     * onQuestionOneAnswerSelected.
     */
    @OnClick
    void onQuestionOneCharteringClickListener() {
        mQuestionCharteringCB.toggle();
    }

    @OnClick
    void onQuestionOneContainerClickListener() {
        mQuestionContainerCB.toggle();
    }

    /**
     * A checked event stores that radio's label in the request at once. An unchecked event leaves
     * the stored answer as it is and only re-evaluates the button.
     */
    @OnCheckedChanged
    void onQuestionTwoAnswerSelected(CompoundButton button, boolean checked) {
        if (checked) {
            switch (button.getId()) {
                case R.id.question_two_up_to_five_rb:
                    request.setQuestionTwoAnswer(mQuestionTwoUpToFiveRB.getText().toString());
                    break;
                case R.id.question_two_up_to_ten_rb:
                    request.setQuestionTwoAnswer(mQuestionTwoUpToTenRB.getText().toString());
                    break;
                case R.id.question_two_more_than_ten_rb:
                    request.setQuestionTwoAnswer(mQuestionTwoMoreThanTenRB.getText().toString());
                    break;
            }
            if (!isFormEmpty()) {
                enableSubmitButton();
            }
        } else if (isFormEmpty()) {
            disableSubmitButton();
        }
    }

    /**
     * The picker receives every loaded country and the current selection, and its result comes
     * back through onActivityResult.
     */
    @OnClick
    void onSelectCountryClicked() {
        if(countries == null || countries.isEmpty())
            return;
        SelectCountryChipActivity.launch(this, countries, selectedChips, AppConfig.COUNTRY_REQUEST_CODE);
    }

    @OnClick
    void onSkipClick() {
        onReset();
    }

    /**
     * The question texts are sent along with the answers. The question-three answer is set only
     * when selectedChips is non-null, and the lead id comes from session preferences.
     */
    @OnClick
    void onSubmitClicked() {
        request.setQuestionOne(mQuestionOneTV.getText().toString());
        request.setQuestionTwo(mQuestionTwoTV.getText().toString());
        request.setQuestionThree(mQuestionThreeTV.getText().toString());
        if (selectedChips != null)
            request.setQuestionThreeAnswer(formatChipList(selectedChips));
        request.setQuestionOneAnswer(buildQuestionOneAnswer());
        request.setLeadId(SessionPrefs.getInstance().getLeadId());
        presenter.sendAdditionalQuestions(request);
    }

    /**
     * Resends the request exactly as the last submit filled it.
     */
    @Override
    public void onTokenRefreshed() {
        presenter.sendAdditionalQuestions(request);
    }

    /**
     * A null list is ignored. Otherwise the selection is replaced, and the rebuilt adapter sets
     * the list's visibility from the new contents.
     */
    @Override
    public void onItemsUpdated(List<Country> chipList) {
        if (chipList == null)
            return;
        if (!selectedChips.isEmpty()) {
            mChipRV.setVisibility(View.VISIBLE);
        }
        selectedChips = chipList;
        mChipRV.setAdapter(createChipAdapter());
        if (!isFormEmpty()) {
            enableSubmitButton();
        }
    }

    /**
     * Only the country request code is forwarded to the presenter, with its result code and data
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConfig.COUNTRY_REQUEST_CODE) {
            presenter.onCountryResult(requestCode, resultCode, data);
        }
    }

    /**
     * The removed country is not used here. The method checks selectedChips as it now stands to
     * update the list's visibility and the submit button.
     */
    @Override
    public void onChipRemoved(Country country) {
        if (selectedChips.isEmpty()) {
            mChipRV.setVisibility(View.GONE);
        }
        if (isFormEmpty()) {
            disableSubmitButton();
        }
    }
}
