/*
 * Hosts the app's main screen: a navigation drawer whose items either swap a fragment into
 * main_container or leave the screen for a web form, an external link, the logout dialog or
 * sign-in. Every route goes through showTabFragment, which turns a tab position into the new
 * currentFragment and updates currentNavItem. selectTab and showFragmentForItem then commit that
 * fragment. Launch and new intents are read by handleIntentExtras for a tab, booking id, post flag
 * and deep link, while two broadcast receivers forward quote and account updates to whichever
 * fragment is showing. Filter-panel callbacks and back presses are dispatched by the current
 * fragment's type, and a guest's drawer taps only stay on the search tab.
 */
package com.zalvavo.shipper.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.auth.view.SignInActivity;
import com.zalvavo.shipper.ui.auth.view.WebLinksActivity;
import com.zalvavo.shipper.ui.bookings.view.BookingDetailsActivity;
import com.zalvavo.shipper.ui.bookings.view.BookingsFragment;
import com.zalvavo.shipper.ui.notifications.view.NotificationsFragment;
import com.zalvavo.shipper.ui.posts.view.QuotesAndPostFragment;
import com.zalvavo.shipper.ui.posts.view.QuotesFragment;
import com.zalvavo.shipper.ui.search.view.AppOkCancelDialogFragment;
import com.zalvavo.shipper.ui.search.view.NauSearchFragment;
import com.zalvavo.shipper.ui.user_profile.view.ProfileFragment;
import com.zalvavo.shipper.views.FilterFragment;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.solvavex.core.views.RobotoTextView;

import callbacks.PostsResultListener;
import app.event.UnregisterEvent;
import app.service.ServiceCallbacks;
import org.greenrobot.eventbus.EventBus;
import app.auth.ProfileCompletenessPresenter;
import base.BaseActivity2;
import config.AppConfig;
import listener.ActionListener;
import app.model.DataWrapper2;
import app.model.SearchFilter;
import contract.ProfileCompletenessContract;
import app.config.SessionPrefs;
import app.util.AppUtils;
import app.auth.view.ListView2;

public class HomeActivity extends BaseActivity2 implements FilterFragment.FilterFragmentListener, PostsResultListener, ListView2, ActionListener {

    /**
     * Injected by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * Looked up only in setupNavHeader; updateProfileHeader dereferences them, so it may only run
     * after setupNavHeader has run at least once.
     */
    private ImageView profileImageView;
    private RobotoTextView profileNameView;
    private RobotoTextView profileEmailView;

    private FragmentManager fragmentManager;
    /**
     * The fragment last chosen by showTabFragment, which selectTab and showFragmentForItem commit
     * to main_container. Tabs that open another screen leave it unchanged, so the same fragment is
     * committed again.
     */
    private Fragment currentFragment;
    /**
     * True when the session is not authorized; recomputed in setupNavigation and on every
     * onResume, so a sign-in made elsewhere takes effect when this activity returns.
     */
    private boolean guestMode;
    /**
     * Created in onCreate with this activity as its view and released in onDestroy.
     */
    public ProfileCompletenessContract presenter;
    /**
     * From the booking_id extra, 0 when absent; only read when a booked-quote intent opens booking
     * details.
     */
    private long bookingId;

    /**
     * Tab from the selected_tab_position extra, 0 (search) when absent.
     */
    private int selectedTab = 0;

    /**
     * Used both as the package looked up on the device and as the id in the store URL.
     */
    private String expressPackageName = "com.dubuy.express";
    private View headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);

        if (AppConfig.DEBUG)
            AppUtils.log(getClass().getName());

        ButterKnife.bind(this);

        presenter = new ProfileCompletenessPresenter(this);
        // registerReceivers also runs setupNavigation, which sets fragmentManager; it must come
        // before handleIntentExtras because selectTab commits through fragmentManager.
        registerReceivers();

        // Read the initial extras and deep link.
        handleIntentExtras();
    }

    /**
     * Reads {@code selected_tab_position} / {@code booking_id} / {@code is_post} extras and any
     * deep-link data URI, then selects the matching tab.
     *
     * <p>Called from {@link #onCreate} and from {@link #onNewIntent}.</p>
     */
    private void handleIntentExtras() {
        // Without extras nothing is read, not even the data URI; start always adds
        // selected_tab_position, so intents built there never stop here.
        if (getIntent().getExtras() == null) return;
        selectedTab = getIntent().getIntExtra("selected_tab_position", 0);
        bookingId = getIntent().getLongExtra("booking_id", 0);
        // Only the presence of is_post matters, not its value.
        if (getIntent().hasExtra("is_post")) {
            pendingPostTab = 1;
        }
        Uri uri = getIntent().getData();
        // A deep link overrides any requested tab, e.g. selected_tab_position 2 plus a data URI
        // ends on tab 0 with the URI kept in pendingDeepLink.
        if (uri != null) {
            setPendingDeepLink(uri);
            selectedTab = 0;
        }
        selectTab(selectedTab);
    }

    /**
     * Launches the sign-in flow on behalf of a guest-mode tap on a gated nav item.
     * The original {@code tab} is forwarded as {@code selected_tab_position}.
     *
     * @param tab One of the {@code TAB_*} constants representing the destination the
     *            user was trying to reach.
     */
    private void launchSignIn(int tab) {
        final Intent i = new Intent(HomeActivity.this, SignInActivity.class);
        i.putExtra("selected_tab_position", tab);
        startActivity(i);
    }

    /**
     * Runs on each onResume of a signed-in session, refreshing name, email and image from
     * SessionPrefs and reattaching the click listener to the single header.
     */
    private void setupNavHeader() {
        // Guard against re-inflation: inflate header only once
        if (headerView == null)
            headerView = navigationView.inflateHeaderView(R.layout.nav_header);

        profileImageView = headerView.findViewById(R.id.profile_image_view);
        profileNameView = headerView.findViewById(R.id.profile_name);
        profileEmailView = headerView.findViewById(R.id.profile_email);

        updateProfileHeader();

        // A header tap opens TAB_USER, the ProfileFragment built with false, while the drawer's
        // profile item opens TAB_PROFILE, built with true.
        headerView.setOnClickListener(this::onHeaderClicked);
    }

    /**
     * Both are created in registerReceivers and unregistered in onDestroy.
     */
    private BroadcastReceiver quoteUpdateReceiver;
    private BroadcastReceiver profileUpdateReceiver;
    /**
     * Starting tab for QuotesAndPostFragment.newInstance; set to 1 by an is_post extra and reset
     * to 0 once used. If the quotes tab is already current no fragment is built, so the value
     * stays pending.
     */
    private int pendingPostTab = 0;
    /**
     * -1 matches no tab, so the first showTabFragment call for any tab builds its fragment.
     */
    private int currentNavItem = -1;

    /** {@code true} while a profile-completeness fetch is in flight. */
    private boolean profileFetchPending = false;

    /** Deep-link URI supplied by the activity's launching intent, if any. */
    private Uri pendingDeepLink = null;

    /**
     * Also performs the navigation setup first, so it must run once, in onCreate, before anything
     * that calls selectTab.
     */
    private void registerReceivers() {

        setupNavigation();
        // Quote updates
        IntentFilter quoteFilter = new IntentFilter("android.intent.action.QUOTE_LIST_UPDATE");
        quoteUpdateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts without an action, with another action, or without extras are
                // ignored; the whole extras bundle is handed on.
                if (intent == null || intent.getAction() == null) return;
                if (!intent.getAction().equals("android.intent.action.QUOTE_LIST_UPDATE")) return;
                if (intent.getExtras() == null) return;

                boolean isQuoteUpdated = intent.getExtras().getBoolean("is_quote_updated", false);

                // Only a QuotesAndPostFragment on screen gets the update; on other tabs it is
                // dropped.
                if (currentFragment instanceof QuotesAndPostFragment) {
                    ((QuotesAndPostFragment) currentFragment).updateQuotes(intent.getExtras());
                }
            }
        };

        // Account detail updates
        IntentFilter profileFilter = new IntentFilter("account_details_updated");
        profileUpdateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null || intent.getAction() == null) return;
                if (!intent.getAction().equals("account_details_updated")) return;

                // Only a ProfileFragment on screen is refreshed; on other tabs the broadcast has
                // no effect.
                if (currentFragment instanceof ProfileFragment) {
                    ((ProfileFragment) currentFragment).refreshProfile();
                }
            }
        };

        // Both broadcasts come from within the app, so the receivers are registered as not exported
        // on every API level.
        ContextCompat.registerReceiver(this, quoteUpdateReceiver, quoteFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, profileUpdateReceiver, profileFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void onHeaderClicked(View view) {
        selectTab(TAB_USER);
        drawerLayout.closeDrawers();
    }

    /**
     * The item is checked and the drawer closed before routing; showFragmentForItem's result
     * becomes the listener result, false when a guest is sent to sign in.
     */
    private boolean onNavItemSelected(MenuItem item) {
        item.setChecked(true);
        drawerLayout.closeDrawers();
        return showFragmentForItem(item);
    }

    /**
     * Copies the caller's data URI so a deep link survives the hop, and always adds
     * selected_tab_position, which keeps getExtras() non-null for handleIntentExtras.
     */
    public static void start(Activity activity, int selectedTabPosition) {
        Intent intent = new Intent(activity, HomeActivity.class);
        if (activity.getIntent().getData() != null)
            intent.setData(activity.getIntent().getData());
        intent.putExtra("selected_tab_position", selectedTabPosition);
        activity.startActivity(intent);
    }

    // ── Tab positions used by the drawer and the selected_tab_position extra ──
    private static final int TAB_SEARCH          = 0;
    private static final int TAB_QUOTES_POSTS    = 1;
    private static final int TAB_BOOKINGS        = 2;
    private static final int TAB_NOTIFICATIONS   = 3;
    private static final int TAB_PROFILE         = 4;
    /**
     * TAB_USER and TAB_PROFILE both check nav_profile; TAB_USER is reached only from the header,
     * since no menu item maps to it.
     */
    private static final int TAB_USER            = 5;
    private static final int TAB_LOGISTIC        = 6;
    private static final int TAB_PURCHASE        = 7;
    private static final int TAB_EXPRESS         = 8;
    private static final int TAB_LOGOUT          = 9;

    private boolean showFragmentForItem(MenuItem item) {
        int tab = menuItemToTab(item);
        // Saved so a guest redirect can undo what showTabFragment changes.
        Fragment previousFragment = currentFragment;
        int previousNavItem = currentNavItem;

        // May already start another activity or the logout dialog before the guest check below
        // runs.
        showTabFragment(tab);

        // Refresh profile completeness unless a fetch is already in flight.
        if (!profileFetchPending) {
            // Set before the call and cleared by showDetails or clearList, so taps made while a
            // fetch is running start no second one.
            profileFetchPending = true;
            presenter.getProfileCompleteness(SessionPrefs.getInstance().getUserId());
        }
        AppUtils.hideKeyboard(this);

        if (guestMode) {
            // Guests may only stay on Search; anything else redirects to sign in,
            // preserving the requested destination.
            if (!(currentFragment instanceof NauSearchFragment)) {
                // E.g. a guest tapping Bookings: showTabFragment built a BookingsFragment and set
                // currentNavItem to 2; both are restored here and sign-in receives
                // selected_tab_position 2.
                currentFragment = previousFragment;
                currentNavItem = previousNavItem;
                launchSignIn(tab);
                return false;
            }
        }

        // For tabs that only open another screen, currentFragment is unchanged and is committed
        // again.
        fragmentManager.beginTransaction().replace(R.id.main_container, currentFragment).commit();
        return true;
    }

    /**
     * Maps a tab position to the matching navigation menu item ID.
     */
    private int navIdForTab(int tab) {
        // Tab 0 and any unknown position fall to nav_search, so selectTab(42) checks search while
        // showTabFragment leaves the screen unchanged.
        switch (tab) {
            case TAB_BOOKINGS:      return R.id.nav_bookings;
            case TAB_USER:          return R.id.nav_profile;
            case TAB_PROFILE:       return R.id.nav_profile;
            case TAB_NOTIFICATIONS: return R.id.nav_notifications;
            case TAB_LOGOUT:        return R.id.nav_logout;
            case TAB_LOGISTIC:      return R.id.nav_logistic;
            case TAB_PURCHASE:      return R.id.nav_product_purchase;
            case TAB_EXPRESS:       return R.id.nav_dubuy_express;
            case TAB_QUOTES_POSTS:  return R.id.nav_quotes;
            default:                return R.id.nav_search;
        }
    }

    private void setupNavigation() {
        // fragmentManager is assigned here, before the selectTab call below needs it.
        fragmentManager = getSupportFragmentManager();
        guestMode = !SessionPrefs.getInstance().isAuthorized();
        navigationView.setNavigationItemSelectedListener(this::onNavItemSelected);

        // Make every drawer item checkable
        Menu menu = navigationView.getMenu();
        // Items must be checkable for setChecked and setCheckedItem to mark them.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            item.setCheckable(true);
        }

        // selectedTab is still 0 here because handleIntentExtras runs afterwards, so the search
        // fragment is always committed first.
        selectTab(selectedTab);
        if (guestMode) {
            // Guests get no logout item; onResume repeats this on every return.
            menu.findItem(R.id.nav_logout).setVisible(false);
            invalidateOptionsMenu();
        }
    }

    /**
     * Opens a product page when the package is installed, otherwise the package's store listing,
     * in both cases through openUrl.
     */
    private void openExpressApp() {

        Uri packageUri = Uri.parse(expressPackageName);
        String routeValue;

        boolean appInstalledOrNot = isExpressAppInstalled();

        if (appInstalledOrNot) {
            Log.e("appInstalledOrNot", "installed");
            routeValue = "https://express.example/sample-product/pdp?utm_source=shipper_app&utm_medium=referral&utm_campaign=shipper_app_branding";
        } else {
            Log.e("appInstalledOrNot", "not installed");
            routeValue = "https://play.google.com/store/apps/details?id=" + expressPackageName;
        }
        openUrl(routeValue);
    }

    private boolean isExpressAppInstalled() {

        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which is the only path that returns false.
            pm.getPackageInfo(expressPackageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;

    }

    private void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent openURL = new Intent(Intent.ACTION_VIEW, uri);
        // Both branches start the same ACTION_VIEW intent; the two-argument form passes no
        // options.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(openURL, null);
        } else {
            startActivity(openURL);
        }
    }

    /**
     * Any id not listed, nav_search included, maps to TAB_SEARCH; no item yields TAB_USER.
     */
    private int menuItemToTab(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_quotes:
                return TAB_QUOTES_POSTS;
            case R.id.nav_bookings:
                return TAB_BOOKINGS;
            case R.id.nav_profile:
                return TAB_PROFILE;
            case R.id.nav_notifications:
                return TAB_NOTIFICATIONS;
            case R.id.nav_logout:
                return TAB_LOGOUT;
            case R.id.nav_logistic:
                return TAB_LOGISTIC;
            case R.id.nav_product_purchase:
                return TAB_PURCHASE;
            case R.id.nav_dubuy_express:
                return TAB_EXPRESS;
            default:
                return TAB_SEARCH;
        }
    }

    private void showLogoutDialog() {
        AppOkCancelDialogFragment appOkCancelDialogFragment;
        try {
            // Any exception while building or showing the dialog is logged and swallowed, leaving
            // the screen as it is.
            appOkCancelDialogFragment = (AppOkCancelDialogFragment) AppOkCancelDialogFragment.newInstance(getString(R.string.label_logout), getString(R.string.label_cancel), getString(R.string.label_logout), getString(R.string.logout_sure_text), false);
            // The dialog's buttons report back to onOkClicked and onCancelClicked.
            appOkCancelDialogFragment.setListener(this);
            appOkCancelDialogFragment.show(getSupportFragmentManager(), "");
        } catch (Exception e) {
            AppUtils.logError(e);
            e.printStackTrace();
        }
    }

    /**
     * Each case rebuilds its fragment only when coming from a different tab, except TAB_PROFILE,
     * which is rebuilt every time. For tabs that launch a screen or dialog, choosing the same tab
     * twice in a row does nothing until another tab has been chosen.
     */
    private void showTabFragment(int tab) {
        switch (tab) {
            case TAB_SEARCH:
                if (currentNavItem != tab)
                    currentFragment = NauSearchFragment.newInstance();
                break;
            case TAB_QUOTES_POSTS:
                if (currentNavItem != tab) {
                    currentFragment = QuotesAndPostFragment.newInstance(pendingPostTab);
                    pendingPostTab = 0;
                }
                break;
            case TAB_BOOKINGS:
                if (currentNavItem != tab) {
                    currentFragment = new BookingsFragment();
                    // currentFragment must already be a BookingsFragment, because
                    // handleQuoteBookedIntent sets its sub-tab through selectBookingsSubTab.
                    currentNavItem = tab;
                }
                // Runs on every bookings selection, even when the fragment is kept.
                handleQuoteBookedIntent();
                break;
            case TAB_PROFILE:
                currentFragment = ProfileFragment.newInstance(true);
                break;
            case TAB_USER:
                if (currentNavItem != tab)
                    currentFragment = ProfileFragment.newInstance(false);
                break;
            case TAB_NOTIFICATIONS:
                if (currentNavItem != tab)
                    currentFragment = new NotificationsFragment();
                break;
            case TAB_LOGISTIC:
                if (currentNavItem != tab) {
                    currentNavItem = tab;
                    // Opens a fixed web form in WebLinksActivity; currentFragment stays as it was.
                    startActivity(new Intent(HomeActivity.this, WebLinksActivity.class).putExtra("isFromHome", true).putExtra("WebUrl", "Https://forms.office.com/r/exDQLSLjK0"));
                }
                break;
            case TAB_PURCHASE:
                if (currentNavItem != tab) {
                    currentNavItem = tab;
                    startActivity(new Intent(HomeActivity.this, WebLinksActivity.class).putExtra("isFromHome", true).putExtra("WebUrl", "https://forms.office.com/r/9c69mshs4G"));
                }
                break;
            case TAB_EXPRESS:
                if (currentNavItem != tab) {
                    currentNavItem = tab;
                    openExpressApp();
                    // The activity finishes right after handing the link to another app.
                    finish();
                }
                break;
            case TAB_LOGOUT:
                if (currentNavItem != tab) {
                    currentNavItem = tab;
                    // currentNavItem stays TAB_LOGOUT after the dialog closes, including after
                    // Cancel.
                    showLogoutDialog();
                }
                break;
            // An unknown position returns before currentNavItem is updated.
            default:
                // Unknown positions leave the current tab untouched
                return;
        }
        currentNavItem = tab;
    }

    /**
     * Acts only on an intent whose action is QUOTE_LIST_UPDATE, with extras and is_quote_booked
     * true: the bookings fragment moves to sub-tab 1 and details open for bookingId.
     */
    private void handleQuoteBookedIntent() {
        if (getIntent() != null && getIntent().getAction() != null &&
                getIntent().getAction().equals("android.intent.action.QUOTE_LIST_UPDATE")) {
            if (getIntent().getExtras() != null) {
                boolean isQuoteBooked = getIntent().getBooleanExtra("is_quote_booked", false);
                if (isQuoteBooked) {
                    selectBookingsSubTab(1);
                    // Clearing the action makes later bookings selections skip this block, so
                    // details open once per intent.
                    getIntent().setAction(null);
                    BookingDetailsActivity.start(this, (int) bookingId);
                }

            }
        }
    }

    @Override
    public void onFilterApplied(String filter, String filterValue) {
        // Dispatches by the fragment on screen; any other fragment type ignores the filter, and
        // NotificationsFragment takes no arguments.
        if (currentFragment instanceof QuotesAndPostFragment) {
            ((QuotesAndPostFragment) currentFragment).applyFilter(filter, filterValue);
        } else if (currentFragment instanceof BookingsFragment) {
            ((BookingsFragment) currentFragment).applySearch(filter, filterValue);
        } else if (currentFragment instanceof NotificationsFragment) {
            ((NotificationsFragment) currentFragment).applyFilter();
        }
    }

    @Override
    public void onFilterItemSelected(SearchFilter filterItem, String s) {
        // Same dispatch as onFilterApplied, with search on the quotes fragment and
        // applyFilterChange on the other two.
        if (currentFragment instanceof QuotesAndPostFragment) {
            ((QuotesAndPostFragment) currentFragment).search(filterItem, s);
        } else if (currentFragment instanceof BookingsFragment) {
            ((BookingsFragment) currentFragment).applyFilterChange(filterItem, s);
        } else if (currentFragment instanceof NotificationsFragment) {
            ((NotificationsFragment) currentFragment).applyFilterChange(filterItem, s);
        }
    }

    @Override
    public void onFiltersCleared() {
        // The branches are tested in order and only the first match runs.
        if (currentFragment instanceof QuotesAndPostFragment) {
            ((QuotesAndPostFragment) currentFragment).resetLists();
        } else if (currentFragment instanceof QuotesFragment) {
            ((QuotesFragment) currentFragment).markFiltersForReset();
        } else if (currentFragment instanceof BookingsFragment) {
            ((BookingsFragment) currentFragment).clearFilters();
        } else if (currentFragment instanceof NotificationsFragment) {
            ((NotificationsFragment) currentFragment).clearFilters();
        }
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * Changed only through setPendingDeepLink, which handleIntentExtras calls for a data URI; this
     * class never clears it.
     */
    public Uri getPendingDeepLink() {
        return pendingDeepLink;
    }

    public void setPendingDeepLink(Uri pendingDeepLink) {
        this.pendingDeepLink = pendingDeepLink;
    }

    @Override
    public void showDetails(DataWrapper2 details) {
        profileFetchPending = false;   // ← mark complete — clears stale flag
        // With no data only the flag is cleared; a null permissions list leaves the stored list
        // unchanged.
        if (details.getData() != null) {
            SessionPrefs.getInstance().setPercentageOfCompletion(details.getData().getPercentageOfCompletion());
            SessionPrefs.getInstance().setUserStatus(details.getData().getUserStatus());

            if (details.getData().getPermissionsList() != null) {
                // The permissions are stored as a JSON string built by Gson.
                String userData = new Gson().toJson(details.getData().getPermissionsList());
                SessionPrefs.getInstance().setUserPermissionList(userData);
            }
        }
    }

    public void selectBookingsSubTab(int position) {
        // Does nothing unless the bookings fragment is current; from handleQuoteBookedIntent it
        // runs before that fragment's transaction is committed.
        if (getCurrentFragment() instanceof BookingsFragment)
            ((BookingsFragment) getCurrentFragment()).setTabPosition(position);
    }

    @Override
    public void clearList() {
        profileFetchPending = false;   // ← clear on failure too
    }

    /**
     * Logout confirmed: the device stops receiving this user's pushes, the session is cleared and
     * the sign-in screen replaces everything.
     */
    @Override
    public void onOkClicked() {
        // The event is posted before the session callback runs; the Application object must
        // implement ServiceCallbacks, or the cast on the next statement throws ClassCastException.
        EventBus.getDefault().post(new UnregisterEvent(true));
        ((ServiceCallbacks) getApplication()).onSessionExpired(null);
    }

    /**
     * Cancel only dismisses the dialog; no state is reset.
     */
    @Override
    public void onCancelClicked() {

    }

    @Override
    public void onFiltersOpened() {
        // Keeps the drawer closed while the filter panel is open so a swipe cannot open it;
        // onFiltersClosed unlocks it again.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void onFiltersClosed() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back never finishes this activity: the quotes and bookings
        // fragments decide through handleBackPress whether the task goes to the background, and
        // any other screen always sends it there.
        if (currentFragment != null && currentFragment instanceof QuotesAndPostFragment) {
            if (((QuotesAndPostFragment) currentFragment).handleBackPress()) {
                moveTaskToBack(true);
            }
        } else if (currentFragment != null && currentFragment instanceof BookingsFragment) {
            if (((BookingsFragment) currentFragment).handleBackPress()) {
                moveTaskToBack(true);
            }

        } else if (currentFragment != null && currentFragment instanceof NotificationsFragment) {
            // the fragment decides whether the app may be minimised
            boolean minimiseAllowed = ((NotificationsFragment) currentFragment).handleBackPress();
            if (minimiseAllowed) {
                moveTaskToBack(true);
            }
        } else {
            moveTaskToBack(true);
        }
    }

    public void selectTab(int tabPosition) {
        // Unlike showFragmentForItem, this applies no guest check and starts no profile fetch;
        // fragmentManager and a non-null currentFragment are required.
        navigationView.setCheckedItem(navIdForTab(tabPosition));
        showTabFragment(tabPosition);
        fragmentManager.beginTransaction().replace(R.id.main_container, currentFragment).commit();
    }

    public void updateProfileHeader() {
        String accountImageUrl = SessionPrefs.getInstance().getAccountImageUrl();
        String accountFullName = SessionPrefs.getInstance().getAccountFullName();
        String accountEmailAddress = SessionPrefs.getInstance().getAccountEmailAddress();
        profileNameView.setText(accountFullName);
        profileEmailView.setText(accountEmailAddress);
        // The avatar drawable is shown as placeholder while the image loads.
        AppUtils.loadImageWithPlaceholder(getApplicationContext(), profileImageView, accountImageUrl, R.drawable.profile_avatar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed so a sign-in or logout since the last resume is reflected.
        guestMode = !SessionPrefs.getInstance().isAuthorized();
        if (guestMode) {
            // guestMode is true in this branch, so the first menu item is checked.
            navigationView.getMenu().getItem(0).setChecked(guestMode);
            navigationView.getMenu().findItem(R.id.nav_logout).setVisible(false);
            invalidateOptionsMenu();
        } else {
            // Signed-in users get the header built once and refreshed with current account data on
            // each resume.
            setupNavHeader();
            navigationView.getMenu().findItem(R.id.nav_logout).setVisible(true);
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent(), getIntent() keeps returning the original launch intent.
        setIntent(intent);
        // Re-read the extras of the new intent and route to the requested tab.
        handleIntentExtras();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registrations made in onCreate; the presenter is released before
        // super.onDestroy.
        unregisterReceiver(quoteUpdateReceiver);
        unregisterReceiver(profileUpdateReceiver);
        presenter.onDestroy();
        super.onDestroy();
    }
}
