/*
 * Shows the details of one favourited vessel, with its owning account, photos and trip counts, and
 * lets the user flip the vessel's favourite flag from the toolbar menu. The FavouriteItem comes in
 * through the launching Intent, which start fills under "favourite_vessel". onCreate binds the
 * views, sets up the toolbar, reads the item, and only then calls init, which creates the
 * presenter and fills every section. A favourite toggle goes out through the presenter and comes
 * back in onFavouriteUpdated, where the local flag changes and invalidateOptionsMenu makes
 * onCreateOptionsMenu redraw the icon.
 */
package com.zalvavo.shipper.ui.account.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.search.view.SuggestedTripsActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.solvavex.core.views.RobotoTextView;
import com.rd.PageIndicatorView;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import com.zalvavo.shipper.ui.search.adapters.MediaPagerAdapter;
import base.BaseActivity2;
import config.AppConfig;
import app.service.api.PaymentCallback;
import events.FavouriteChangedEvent;
import com.bumptech.glide.Glide;
import listener.FavouriteUpdateListener;
import app.model.CargoMedia;
import app.model.Carrier;
import app.model.DetailResponse;
import app.model.FavouriteItem;
import app.model.Harbor;
import app.model.UserProfile;
import app.model.Vessel3;
import presenter.FavouritePresenterImpl;
import app.auth.request.AddFavouriteRequest;
import app.util.AppUtils;
import app.util.StatusHelper;

/**
 * Receives the result of each favourite request through onFavouriteUpdated, since init hands this
 * activity to the presenter.
 */
public class VesselDetailsActivity extends BaseActivity2 implements FavouriteUpdateListener {

    /**
     * Placeholder image shown instead of the photo pager when the vessel has no media.
     */
    @BindView(R.id.empty_image_view)
    ImageView emptyImageView;


    @BindView(R.id.vessel_pics_vp)
    ViewPager vesselPicsVp;

    @BindView(R.id.trip_status_container)
    RelativeLayout tripStatusContainer;
    @BindView(R.id.vessel_details_vessel_name)
    RobotoTextView vesselName;
    /**
     * Visible only when there are two or more photos; onPageSelected keeps its selection in step
     * with the pager.
     */
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView circlePageIndicator;

    @BindView(R.id.trip_status_tv)
    RobotoTextView vesselStatusTv;
    @BindView(R.id.vessel_id_tv)
    RobotoTextView vesselIdTv;
    @BindView(R.id.vessel_type_tv)
    RobotoTextView vesselTypeTv;
    @BindView(R.id.capacity_tv)
    RobotoTextView capacityTv;
    @BindView(R.id.reg_country_tv)
    RobotoTextView regCountryTv;
    @BindView(R.id.reg_no_tv)
    RobotoTextView regNoTv;
    @BindView(R.id.port_of_orgin_tv)
    RobotoTextView portOfOriginTv;
    @BindView(R.id.profile_account_image)
    ImageView profile_account_image;

    @BindView(R.id.profile_account_id_tv)
    RobotoTextView profile_account_id_value;

    @BindView(R.id.profile_company_tv)
    RobotoTextView profile_company_value;

    @BindView(R.id.profile_user_image)
    ImageView profile_user_image;

    @BindView(R.id.profile_user_name)
    RobotoTextView profile_user_name;

    @BindView(R.id.profile_mobile_number_value)
    RobotoTextView profile_mobile_number_value;

    @BindView(R.id.completed_trips_value)
    RobotoTextView completedTripsValue;

    @BindView(R.id.orders_value)
    RobotoTextView ordersValue;

    @BindView(R.id.tons_transported_value)
    RobotoTextView tonsTransportedValue;

    @BindView(R.id.profile_user_verified_icon)
    ImageView profile_user_verified_icon;

    @BindView(R.id.user_type)
    RobotoTextView userTypeValue;

    @BindView(R.id.user_type_container)
    RelativeLayout userTypeContainer;
    @BindView(R.id.account_info_layout)
    ConstraintLayout accountInfoView;

    /**
     * Created in init before any binding, and toggleFavourite sends every request through it.
     */
    private PaymentCallback presenter;
    /**
     * Read once from the Intent; its vessel's favourite flag decides the menu icon, and only a
     * successful response changes that flag.
     */
    private FavouriteItem favouriteVessel;
    /**
     * The favourite value last asked for by toggleFavourite.
     */
    private boolean requestedFavourite;

    /**
     * The extra key must match the one readFavouriteVessel reads, and the item travels as a
     * Serializable extra.
     */
    public static void start(Activity activity, FavouriteItem favouriteVessel) {
        Intent intent = new Intent(activity, VesselDetailsActivity.class);
        intent.putExtra("favourite_vessel", favouriteVessel);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vessel_details);
        if (AppConfig.DEBUG)
            AppUtils.log(getClass().getName());
        // Must run before init, because the binding methods write into the bound view fields.
        ButterKnife.bind(this);
        setupToolbar();
        // Must come before init. A missing extra leaves favouriteVessel null, and bindVesselData
        // then throws a NullPointerException.
        readFavouriteVessel();
        init();
    }

    private void readFavouriteVessel() {
        favouriteVessel = (FavouriteItem) getIntent().getSerializableExtra("favourite_vessel");
    }

    /**
     * Binds the account section first, then the photos and vessel fields; the item's vessel must
     * be non-null.
     */
    private void bindVesselData() {

        bindAccountInfo();

        Vessel3 vesselInfo = favouriteVessel.getVessel();
        showVesselPictures(vesselInfo.getMedias());
        bindVesselDetails(vesselInfo);

    }

    /**
     * Asks for the opposite of the current flag and keeps that value in requestedFavourite,
     * leaving the local flag alone until the response. Example: with the flag true, the request
     * carries false; a successful reply then sets the flag to false and the menu shows
     * ic_fav_icon.
     */
    private void toggleFavourite() {
        boolean isFavourite = favouriteVessel.getVessel().isFavourite();
        requestedFavourite = !isFavourite;
        AddFavouriteRequest addFavouriteRequest = new AddFavouriteRequest();
        addFavouriteRequest.setFavourite(!isFavourite);
        addFavouriteRequest.setVesselId(favouriteVessel.getVessel().getId());
        // Every favourite request sends this same fixed user-type code.
        addFavouriteRequest.setUserType("SHPR");
        presenter.updateFavourite(addFavouriteRequest);
    }

    /**
     * Covers three cases. Null or empty media shows the placeholder. One item shows the pager with
     * no indicator. Three items, for example, show the indicator with count 3, and selecting page
     * 2 moves its selection to 2.
     */
    private void showVesselPictures(List<CargoMedia> medias) {

        Integer drawableId = R.drawable.ic_vessel_avatar2;
        if (medias != null && medias.size() > 0) {
            vesselPicsVp.setVisibility(View.VISIBLE);
            emptyImageView.setVisibility(View.GONE);
            vesselPicsVp.setAdapter(new MediaPagerAdapter(getSupportFragmentManager(), medias, null));
            if (medias.size() > 1) {
                circlePageIndicator.setVisibility(View.VISIBLE);
                circlePageIndicator.setCount(medias.size());
            } else
                circlePageIndicator.setVisibility(View.GONE);
            // Only onPageSelected does any work; the scroll callbacks are left empty.
            vesselPicsVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageSelected(int position) {
                    circlePageIndicator.setSelection(position);
                }
            });
        } else {
            vesselPicsVp.setVisibility(View.GONE);
            emptyImageView.setVisibility(View.VISIBLE);
            circlePageIndicator.setVisibility(View.GONE);
            // Loads the placeholder drawable with Glide through the application context.
            Glide.with(getApplicationContext())
                    .load(drawableId)
                    .into(emptyImageView);
        }
    }

    private void setupToolbar() {
        // The toolbar is found inside the app bar layout and not at the top level of the content
        // view.
        Toolbar toolbar = ((AppBarLayout) findViewById(R.id.app_bar)).findViewById(R.id.appbar_toolbar);
        setSupportActionBar(toolbar);
        // Throws if no action bar was set. The next line reads getSupportActionBar() without a
        // check because this call has already proved it is non-null.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        toolbar.setTitleTextColor(getResources().getColor(R.color.app_text_color));
    }

    private void showTripStatus(Harbor status) {
        String tripStatus = AppUtils.getStatusMessage(this, status);
        vesselStatusTv.setText(tripStatus);
    }

    private void bindVesselDetails(Vessel3 vesselInfo) {

        if (AppUtils.isAllowedFeature("vessel_full", "vessel_edit")) {
            if (AppUtils.isFullyVerified()) {
                tripStatusContainer.setVisibility(View.VISIBLE);
            } else {
                tripStatusContainer.setVisibility(View.GONE);
            }
        } else {
            tripStatusContainer.setVisibility(View.GONE);
        }
        // The container shows only when the status is non-null and has a non-empty code. The code
        // picks the background through StatusHelper, and the text comes from
        // AppUtils.getStatusMessage.
        if (vesselInfo.getStatus() != null && !TextUtils.isEmpty(vesselInfo.getStatus().getCode())) {
            tripStatusContainer.setVisibility(View.VISIBLE);
            tripStatusContainer.setBackground(StatusHelper.getStatusBackground(this, vesselInfo.getStatus().getCode()));

            showTripStatus(vesselInfo.getStatus());
        } else
            tripStatusContainer.setVisibility(View.GONE);

        vesselName.setText(vesselInfo.getName());
        // Here and below, a null source value leaves its view's text unchanged instead of clearing
        // it.
        if(vesselInfo.getId()!=null) {
            vesselIdTv.setText(String.valueOf(vesselInfo.getId()));
        }
        if (vesselInfo.getVesselType() != null && vesselInfo.getVesselType().getName() != null) {
            vesselTypeTv.setText(vesselInfo.getVesselType().getName());
        }
        // Always set, in the form "<capacity> <ton string>"; formatLongOrDash turns the raw
        // capacity into its display text.
        capacityTv.setText(String.format("%s %s",
                AppUtils.formatLongOrDash(vesselInfo.getCapacity()),getString(R.string.ton)));

        if (vesselInfo.getRegistrationCountry() != null && vesselInfo.getRegistrationCountry().getCountryName() != null) {
            regCountryTv.setText(vesselInfo.getRegistrationCountry().getCountryName());
        }
        if (vesselInfo.getRegistrationNumber() != null) {
            regNoTv.setText(vesselInfo.getRegistrationNumber());
        }
        if (vesselInfo.getPortOfOrigin() != null && vesselInfo.getPortOfOrigin().getPortName() != null) {
            portOfOriginTv.setText(vesselInfo.getPortOfOrigin().getPortName());
        }
        if (vesselInfo.getTonsTransported() != null) {
            // Tons transported uses the price formatter, while trip and order counts are plain
            // String.valueOf output.
            tonsTransportedValue.setText(AppUtils.formatPrice(vesselInfo.getTonsTransported()));
        }

        if (vesselInfo.getCompletedTrips() != null) {
            completedTripsValue.setText(String.valueOf(vesselInfo.getCompletedTrips()));
        }
        if (vesselInfo.getOrders() != null) {
            ordersValue.setText(String.valueOf(vesselInfo.getOrders()));
        }


    }

    /**
     * Hides the whole account section when the item has no account. Otherwise each part is filled
     * only when every value along its getter chain is non-null.
     */
    private void bindAccountInfo() {

        Carrier account = favouriteVessel.getAccount();
        if (account != null) {
            accountInfoView.setVisibility(View.VISIBLE);
            profile_account_id_value.setText(String.valueOf(account.getAccountId()));
            if (account.getCompany() != null) {
                // A null company name becomes an empty string, so the view is cleared and not left
                // showing its layout text.
                profile_company_value.setText(account.getCompany().getName() != null ? account.getCompany().getName() : "");
                // The logo loads with profile_avatar as placeholder, and only when a URL is
                // present.
                if (account.getCompany().getLogoUrl() != null)
                    AppUtils.loadImageWithPlaceholder(
                            getApplicationContext(),
                            profile_account_image,
                            account.getCompany().getLogoUrl(),
                            R.drawable.profile_avatar);
            }
            if (account.getUserDetails() != null && account.getUserDetails().getProfile() != null && account.getUserDetails().getProfile().getImageUrl() != null){
                AppUtils.loadImageWithPlaceholder(
                        getApplicationContext(),
                        profile_user_image,
                        account.getUserDetails().getProfile().getImageUrl(),
                        R.drawable.profile_avatar);
            }

            // Joins the non-empty name parts. First name X and last name Y give "X Y". Only X
            // gives "X " trimmed to "X", and only Y gives "Y". With neither, the view keeps its
            // existing text.
            String name = "";
            if(account.getUserDetails() != null && account.getUserDetails().getProfile() != null) {
                if(!TextUtils.isEmpty(account.getUserDetails().getProfile().getFirstName()))
                    name = account.getUserDetails().getProfile().getFirstName() + " ";
                if(!TextUtils.isEmpty(account.getUserDetails().getProfile().getLastName()))
                    name += account.getUserDetails().getProfile().getLastName();
            }
            if (!name.equals("")) {
                profile_user_name.setText(name.trim());
            }

            if (account.getUserDetails() != null && account.getUserDetails().getProfile() != null && account.getUserDetails().getProfile().getMobileNumber() != null) {
                profile_mobile_number_value.setText(account.getUserDetails().getProfile().getMobileNumber());
            }
            // With no profile, both the verification icon and the user type keep their layout
            // state.
            UserProfile user = account.getUserDetails() != null ? account.getUserDetails().getProfile() : null;
            if (user != null) {
                // A status with any code other than the two named below shows disable_icon. A null
                // status hides the icon.
                if (user.getVerificationStatus() != null) {
                    // "VRFD" shows the verified icon, "PNDG" the pending one
                    if (user.getVerificationStatus().getCode().equals("VRFD")) {
                        profile_user_verified_icon.setImageResource(R.drawable.verified_icon);
                    } else {
                        if (user.getVerificationStatus().getCode().equals("PNDG")) {
                            profile_user_verified_icon.setImageResource(R.drawable.pending_icon);
                        } else {
                            profile_user_verified_icon.setImageResource(R.drawable.disable_icon);
                        }
                    }
                    profile_user_verified_icon.setVisibility(View.VISIBLE);
                } else {
                    profile_user_verified_icon.setVisibility(View.GONE);
                }
                if (user.getUserType() != null && user.getUserType().getName() != null) {
                    userTypeValue.setText(user.getUserType().getName());
                }
            }
        } else
            accountInfoView.setVisibility(View.GONE);

    }

    /**
     * The presenter has to exist before bindVesselData runs, so that a menu tap after binding has
     * a presenter to use.
     */
    private void init() {
        presenter = new FavouritePresenterImpl(this);
        bindVesselData();
    }


    /**
     * A failed or body-less response changes nothing, so the menu icon keeps showing the old
     * state.
     */
    @Override
    public void onFavouriteUpdated(DetailResponse model) {

        // Only a response with a detail body and a status equal to "SUCCESS", in any letter case,
        // sets the local flag to the value last asked for.
        if(model.getDetail() != null && model.getStatus().equalsIgnoreCase("SUCCESS")) {
            favouriteVessel.getVessel().setFavourite(requestedFavourite);
            // Posts the change only when some subscriber is registered for FavouriteChangedEvent.
            if (EventBus.getDefault().hasSubscriberForEvent(FavouriteChangedEvent.class)) {
                EventBus.getDefault().post(new FavouriteChangedEvent(true));
            }
            // Makes the system call onCreateOptionsMenu again, which redraws the icon from the
            // flag just updated.
            invalidateOptionsMenu();
            showMessage(model.getDetail().getMessage());
        }
    }

    /**
     * Inflates the menu again on each invalidation and picks the filled icon when the vessel is a
     * favourite.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_unfavourite, menu);
        MenuItem menuItem = menu.findItem(R.id.action_unfavourite);
        menuItem.setIcon(favouriteVessel.getVessel().isFavourite() ? R.drawable.ic_myfav_filled : R.drawable.ic_fav_icon);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returns true for every item, handled or not, so no other menu handler runs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_unfavourite:
                toggleFavourite();
                break;
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @OnClick(R.id.addition_details_cv)
    public void onAdditionalDetailsClicked() {

        // Opens the extra details screen with this vessel's id and its account's id (0, the
        // screen's default, when the item has no account).
        VesselAdditionalDetailsActivity.start(
                favouriteVessel
                        .getVessel()
                        .getId(),
                this,
                favouriteVessel.getAccount() == null ? 0 : favouriteVessel.getAccount().getAccountId());
    }

    /**
     * Opens the trip list screen for this vessel's id.
     */
    @OnClick(R.id.view_trips_cv)
    public void onViewTripsClicked() {
        SuggestedTripsActivity.start(this, favouriteVessel.getVessel().getId());
    }

}
