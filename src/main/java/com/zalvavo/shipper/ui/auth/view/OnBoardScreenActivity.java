/*
 * Runs the onboarding walkthrough. onCreate inflates the layout, binds the views with ButterKnife
 * and then calls setupViews. setupViews builds four page fragments, puts them in an auto-scrolling
 * pager with a dots indicator, and makes the sign-in phrase inside the account prompt a tappable
 * link to SignInActivity. The sign-up button opens SignUpActivity; the skip button resets the
 * stored session values and then opens HomeActivity.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.HomeActivity;
import com.solvavex.core.views.AutoScrollViewPager;
import com.solvavex.core.views.ColoredClickableSpan;
import com.solvavex.core.views.DotsIndicator;
import com.solvavex.core.views.RobotoButton;

import java.util.ArrayList;
import java.util.List;

import app.config.SessionPrefs;
import app.util.AppUtils;
import base.BaseActivity2;
import config.AppConfig;

public class OnBoardScreenActivity extends BaseActivity2 {


    private OnBoardFragmentAdapter pagerAdapter;
    @BindView(R.id.walkthrough_pager)
    AutoScrollViewPager mPager;
    @BindView(R.id.on_board_signup_button)
    RobotoButton on_board_signup_button;
    @BindView(R.id.dots_indicator)
    DotsIndicator dots_indicator;
    private OnBoardPageFragment firstFragment;
    private OnBoardPageFragment secondFragment;
    private OnBoardPageFragment thirdFragment;
    private OnBoardPageFragment fourthFragment;
    @BindView(R.id.onboard_already_have_account_tv)
    TextView onboard_already_have_account_tv;
    @BindView(R.id.skip_explore_bt)
    RobotoButton skip_explore_bt;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_board);

        if (AppConfig.DEBUG)
            AppUtils.log(this.getClass().getName());

        // Binding has to come after setContentView, which creates the views being looked up, and
        // before setupViews, which uses every bound field.
        ButterKnife.bind(this);


        setupViews();

    }

    /**
     * frag_pos is one-based and follows the order the pages are added, so the page at pager
     * position 0 carries 1 and position 3 carries 4.
     */
    private void createFragments() {
        firstFragment = new OnBoardPageFragment();
        Bundle firstBundle = new Bundle();
        firstBundle.putInt("frag_pos", 1);
        firstFragment.setArguments(firstBundle);

        secondFragment = new OnBoardPageFragment();
        Bundle secondBundle = new Bundle();
        secondBundle.putInt("frag_pos", 2);
        secondFragment.setArguments(secondBundle);

        thirdFragment = new OnBoardPageFragment();
        Bundle thirdBundle = new Bundle();
        thirdBundle.putInt("frag_pos", 3);
        thirdFragment.setArguments(thirdBundle);

        fourthFragment = new OnBoardPageFragment();
        Bundle fourthBundle = new Bundle();
        fourthBundle.putInt("frag_pos", 4);
        fourthFragment.setArguments(fourthBundle);
    }

    private void setupViews() {

        pagerAdapter = new OnBoardFragmentAdapter(getSupportFragmentManager());

        createFragments();

        // These auto-scroll settings are applied before the adapter is attached: interval 4000,
        // with cycling and stop-on-touch turned on.
        mPager.startAutoScroll();
        mPager.setInterval(4000);
        mPager.setCycle(true);
        mPager.setStopScrollWhenTouch(true);

        // The order of these calls fixes the page order from first to fourth. The empty titles are
        // only ever returned by getPageTitle.
        pagerAdapter.addFragment(firstFragment, "");
        pagerAdapter.addFragment(secondFragment, "");
        pagerAdapter.addFragment(thirdFragment, "");
        pagerAdapter.addFragment(fourthFragment, "");

        mPager.setAdapter(pagerAdapter);

        //attaching Dots indicator
        dots_indicator.setViewPager(mPager);

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {


            }

            @Override
            public void onPageSelected(int position) {

            }

        });

        // Medium typeface loaded from assets, with its path taken from a string resource. It is
        // passed to the link span together with the link color.
        Typeface font = Typeface.createFromAsset(getAssets(), getString(R.string.roboto_medium));


        String dontHaveAccount = getString(R.string.do_yo_have_account);
        String signText = getString(R.string.link_text_sign_in);

        // The clickable range is found by searching for signText inside the prompt. Example: with
        // the prompt "Already have an account? Sign in" and signText "Sign in", the span covers 25
        // to 32. signText must occur in the prompt, and only its first occurrence becomes a link.
        SpannableStringBuilder signOrRegister2SSB = new SpannableStringBuilder(dontHaveAccount);

        signOrRegister2SSB.setSpan(new ColoredClickableSpan(getResources().getColor(R.color.app_link_text_color), false, font) {
            @Override
            public void onClick(View widget) {
                SignInActivity.start(OnBoardScreenActivity.this, 131072);
            }
        }, dontHaveAccount.indexOf(signText), dontHaveAccount.indexOf(signText) + signText.length(), 0);

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // link would show but do nothing.
        onboard_already_have_account_tv.setMovementMethod(LinkMovementMethod.getInstance());

        onboard_already_have_account_tv.setText(signOrRegister2SSB, TextView.BufferType.SPANNABLE);
    }

    /**
     * Pager adapter backed by two parallel lists. addFragment appends to both lists, so index i in
     * fragments matches index i in titles, and getCount follows the number of pages added.
     */
    class OnBoardFragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public OnBoardFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

    }


    @OnClick(R.id.on_board_signup_button)
    public void showSignUpScreen() {
        startActivity(new Intent(this, SignUpActivity.class));
    }


    /**
     * Guest entry: the refresh token is overwritten with an empty value and the authorization flag
     * is set to false before HomeActivity starts with 0.
     */
    @OnClick(R.id.skip_explore_bt)
    public void showLoginScreen() {
        SessionPrefs.getInstance().setRefreshToken("");
        SessionPrefs.getInstance().setAuthorizationToken(false);
        HomeActivity.start(this,0);
    }

}
