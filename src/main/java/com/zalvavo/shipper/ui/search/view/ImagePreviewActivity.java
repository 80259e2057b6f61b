/*
 * Shows the cargo media passed in the launching intent as swipeable pages, one preview fragment
 * per item, with a dot indicator and left and right arrow buttons. onCreate binds the views before
 * setupViewPager uses them. The page-change listener records the selected page and sets the
 * arrows' visibility. The arrow handlers then step one page from that recorded index.
 */
package com.zalvavo.shipper.ui.search.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

import base.BaseActivity2;
import app.model.CargoMedia;

public class ImagePreviewActivity extends BaseActivity2 {

    @BindView(R.id.preview_viewpager)
    ViewPager mPreviewViewPager;
    @BindView(R.id.page_indicator_view)
    PageIndicatorView dots_indicator;
    @BindView(R.id.left_iv)
    ImageView mLeftIv;
    @BindView(R.id.right_iv)
    ImageView mRightIv;
    /**
     * Read from the intent's "media" extra; setupViewPager replaces a missing list with an empty
     * one, so it is not null after that.
     */
    ArrayList<CargoMedia> mediaList;
    private PreviewPagerAdapter pagerAdapter;
    /**
     * Changed only by onPageSelected, so it starts at 0 to match the pager's first page.
     */
    private int currentPosition = 0;

    private void setupViewPager() {
        setTitle("");
        if (getIntent().getExtras() != null)
            mediaList = (ArrayList<CargoMedia>) getIntent().getExtras().getSerializable("media");
        if (mediaList == null) mediaList = new ArrayList<>();
        // With zero or one item there is no next page, so the right arrow starts hidden.
        if (mediaList != null)
            if (mediaList.size() <= 1) mRightIv.setVisibility(View.INVISIBLE);
        pagerAdapter = new PreviewPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < mediaList.size(); i++)
            pagerAdapter.addFragment(MediaPreviewFragment.newInstance(mediaList.get(i).getUrl(), mediaList.get(i).getMimeType()));
        // Without media, a single empty page is shown
        if (mediaList.size() == 0)
            pagerAdapter.addFragment(MediaPreviewFragment.newInstance("", ""));
        mPreviewViewPager.setAdapter(pagerAdapter);
        // With an empty list the count is left unset, so only the single placeholder page is in
        // the pager.
        if (mediaList.size() > 0)
            dots_indicator.setCount(mediaList.size());
        dots_indicator.setViewPager(mPreviewViewPager);
        mPreviewViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Hide the arrow that would lead past the first or last page
                mLeftIv.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                // With three items the last index is 2, so selecting page 2 hides the right arrow
                // and selecting page 0 hides the left one.
                mRightIv.setVisibility(position == mediaList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
                currentPosition = position;
            }
        });
    }

    @OnClick
    void closeActivity() {
        finish();
    }

    @OnClick(R.id.left_iv)
    void leftSwipe() {
        // This guard on the first page keeps the pager from being asked for index -1.
        if (currentPosition > 0) {
            mPreviewViewPager.setCurrentItem(currentPosition - 1);
        }
    }

    @OnClick(R.id.right_iv)
    void rightSwipe() {
        // With three items at position 2 the check 2 < 2 fails and the pager stays put. With the
        // empty placeholder page the size is 0, so there is never a move.
        if (currentPosition < mediaList.size() - 1) {
            mPreviewViewPager.setCurrentItem(currentPosition + 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since the binding looks its views up in
        // it.
        setContentView(R.layout.activity_imge_preview);
        ButterKnife.bind(this);
        setupViewPager();
    }

    /**
     * Pages are served in the order addFragment was called, and the count is the number of
     * fragments added.
     */
    class PreviewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public PreviewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment) {
            fragments.add(fragment);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
