/*
 * Lists public posts in a RecyclerView and filters and sorts them on the device. initView creates
 * an InquiryPresenter and asks it for "public_post" inquiries. The response arrives in
 * showInquiryDetails, which stores it as allPosts and shows it; a PostEvent or a renewed session
 * reloads the same way. Selections from the filter panel reach onFilterChanged, which edits the
 * filter fields and pushes a live result count, while applyPostFilters turns those fields into
 * seven predicates and an optional comparator and displays the result. Back presses, the toolbar
 * and the filter panel are coordinated with the parent QuotesAndPostFragment, and a multi-select
 * mode lets the user pick posts and send them to a presenter lookup through a confirmation dialog,
 * after which the list reloads.
 */
package com.zalvavo.shipper.ui.posts.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity2;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import ui.PostsResultCallback;
import callbacks.PostsResultListener;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.posts.view.adapters.PostListingAdapter;
import com.zalvavo.shipper.ui.search.view.AppOkCancelDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import config.AppConfig;

import contract.PostsPresenter;

import listener.ActionListener;

import events.PostEvent;

import com.annimon.stream.function.Predicate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;


import app.model.ApiDataResponse;
import app.model.CargoCategory;
import app.model.CargoDetails;
import app.model.CountryInfo;
import app.model.UidDataResponse;
import app.model.PaymentModeResponse;
import app.model.UidStatusResponse;
import app.model.SearchFilter;
import app.model.TripInquiry;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.booking.InquiryPresenter;

import com.annimon.stream.Collectors;
import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Stream;

import app.util.AppUtils;

/**
 * This fragment class shows the posts list
 */
public class PostsFragment extends BaseFragment implements PostsResultCallback, View.OnKeyListener, PostListingAdapter.PostListingListener, ActionListener {

    /**
     * Bound by ButterKnife.bind in onCreateView together with mEmptyViewTV, so both are null until
     * the view has been created; showPosts and onCountChanged use them directly.
     */
    @BindView(R.id.rv_post)
    RecyclerView mQuotesRV;

    @BindView(R.id.tv_empty_view)
    TextView mEmptyViewTV;


    /**
     * Taken from the host activity in onCreateView; showLookupResult logs its event only when this
     * has been set.
     */
    private FirebaseAnalytics analytics;

    /**
     * Created in initView; every load and the lookup for selected posts go through it, so it must
     * exist before loadPosts or onOkClicked run.
     */
    public PostsPresenter presenter;

    public PostListingAdapter adapter;

    /**
     * The parent's filter container, cached by updateMenuItems; updateTitle reads its visibility,
     * so the list menu must have been built once before updateTitle runs.
     */
    private FrameLayout filterLayout;
    /**
     * True while the adapter is in selection mode; it picks the menu layout and the title and
     * changes how handleBackPress ends, and resetSelectionMode clears it.
     */
    private boolean multiSelectMode;
    QuotesAndPostFragment parentTabFragment;
    /**
     * The host activity, cast in onAttach; it is told when the filter panel opens and when
     * handleBackPress closes filters.
     */
    public PostsResultListener listener;
    /**
     * Pickup date bounds as dd/MM/yyyy strings, parsed by createDatePredicate; either may be null
     * to leave that side of the range open.
     */
    public String startDate;
    public String endDate;
    /**
     * The value lists here are created by initLists in onCreate; onFilterChanged adds and removes
     * entries, and an empty list turns its predicate into accept-all.
     */
    public List<String> sources;
    public List<String> destinations;
    public List<Integer> createdByIds;
    /**
     * Set by onFilterChanged for a known filter type; it decides whether updateResultCount passes
     * the count on to the parent.
     */
    public boolean filterApplied;
    /**
     * Once set by markFiltersReset it stays set until the next onFilterChanged, so every
     * applyPostFilters in between clears all filter values first.
     */
    public boolean resetFilters;
    public List<String> cargoWeights;
    /**
     * Recomputed by applyPostFilters as true when any filter value is set; handleBackPress and
     * showPosts read it.
     */
    public boolean filtersActive;
    public List<String> capacityRanges;
    /**
     * The list handed to the adapter; showPosts refills it in place, while allPosts keeps the last
     * full response and is never filtered.
     */
    public List<TripInquiry> displayedPosts;
    public List<TripInquiry> allPosts;
    /**
     * Set together with selectedSource by a "category" filter change; the source is used as a
     * cargo type only when a category is also set.
     */
    public CargoCategory selectedCategory;
    public CountryInfo selectedSource;

    /**
     * Rebuilds the visible list from allPosts with the current filter fields, sorting only when
     * both sortBy and sortOrder are non-null, and returns whether any filter is active. On the
     * Posts tab it then runs handleBackPress and ignores its result, so an open filter panel is
     * closed after applying.
     */
    public boolean applyPostFilters(String sortOrder, String sortBy, int tabPosition) {
        // If allPosts is not initialized, return immediately.
        if(allPosts== null) {
            // With no response yet nothing is filtered and the previous flag is returned
            // unchanged.
            return filtersActive;
        }
        // Guarantees cargoWeights is non-null before it is cleared or tested below.
        if (cargoWeights == null) {
            cargoWeights = new ArrayList<>();
        }

        // If resetFilters flag is set, clear all filter values
        if (resetFilters) {
            // A pending reset empties every value list and drops the category and both dates;
            // selectedSource keeps its value, but with the category null the category predicate
            // accepts every post anyway.
            cargoWeights.clear();
            selectedCategory = null;
            startDate = null;
            endDate = null;
            sources.clear();
            destinations.clear();
            capacityRanges.clear();
            createdByIds.clear();
        }

        // Determine if any filter is active
        filtersActive = !cargoWeights.isEmpty() || selectedCategory != null || startDate != null || endDate != null
                || !sources.isEmpty() || !destinations.isEmpty() || !capacityRanges.isEmpty() || !createdByIds.isEmpty();

       // Notify parent fragment of the filter state
        QuotesAndPostFragment parent = (QuotesAndPostFragment) getParentFragment();
        // The parent receives the flag computed above: any single non-empty list, date or category
        // makes it true.
        if (parent != null) {
            parent.setFiltersActive(filtersActive);
        }
        List<TripInquiry> filteredPosts;
        // If sortBy and sortOrder are provided, apply filters with sorting.
        // Otherwise, apply filters without sorting.
        if (sortBy != null && sortOrder != null) {
            // Same seven predicates as the unsorted branch; sortBy and sortOrder only pick the
            // comparator.
            filteredPosts = applyFiltersSorted(
                    allPosts,
                    createDatePredicate(startDate, endDate),
                    createSourcePredicate(sources),
                    createDestinationPredicate(destinations),
                    createCargoWeightPredicate(cargoWeights),
                    createCapacityPredicate(capacityRanges),
                    createCategoryPredicate(selectedCategory, selectedSource),
                    createCreatedByPredicate(createdByIds),
                    sortBy,
                    sortOrder
            );
        } else {
            filteredPosts = applyFilters(
                    allPosts,
                    createDatePredicate(startDate, endDate),
                    createSourcePredicate(sources),
                    createDestinationPredicate(destinations),
                    createCargoWeightPredicate(cargoWeights),
                    createCapacityPredicate(capacityRanges),
                    createCategoryPredicate(selectedCategory, selectedSource),
                    createCreatedByPredicate(createdByIds)
            );
        }

        // Display the filtered posts.
        showPosts(filteredPosts);

        // If the current tab is the Posts tab, handle the back press
        if (tabPosition == QuotesAndPostFragment.POSTS_TAB) {
            handleBackPress();
        }

        return filtersActive;
    }

    public void markFiltersReset() {
        resetFilters = true;
    }

    /**
     * Applies one filter toggle from the panel to the matching field and then pushes the new
     * result count; the displayed list does not change until applyPostFilters runs. Before the
     * first response it does nothing.
     */
    public void onFilterChanged(SearchFilter filter, String filterType) {
        if (allPosts == null) {
            return;
        }
        // Any change cancels a pending reset, so the next applyPostFilters keeps these selections.
        resetFilters = false;
        filterApplied = true;
        // For the list types the value is added on select and removed on deselect; List.add does
        // not check for duplicates, so a value selected twice is stored twice and one deselect
        // removes one copy.
        String value = filter.getValue();
        switch (filterType) {
            case "capacity_range":
                if (filter.isSelected()) {
                    capacityRanges.add(value);
                } else {
                    capacityRanges.remove(value);
                }
                break;

            case "destination":
                if (filter.isSelected()) {
                    destinations.add(value);
                } else {
                    destinations.remove(value);
                }
                break;

            case "source":
                if (filter.isSelected()) {
                    sources.add(value);
                } else {
                    sources.remove(value);
                }
                break;

            case "category":
                // Category and type are replaced on every change, whether or not the filter is
                // marked selected.
                selectedSource = filter.getCargoType();
                selectedCategory = filter.getCategory();
                break;

            case "cargo_weight":
                if (filter.isSelected()) {
                    cargoWeights.add(value);
                } else {
                    cargoWeights.remove(value);
                }
                break;

            case "created_by":
                // The value must be a decimal integer or Integer.valueOf throws
                // NumberFormatException; because createdById is boxed, remove resolves to
                // remove(Object) and removes the id rather than treating it as an index.
                Integer createdById = Integer.valueOf(value);
                if (filter.isSelected()) {
                    createdByIds.add(createdById);
                } else {
                    createdByIds.remove(createdById);
                }
                break;

            // Both bounds come from the same filter and are set or cleared together.
            case "pick_up_date":
                if (filter.isSelected()) {
                    startDate = filter.getStartDate();
                    endDate = filter.getEndDate();
                } else {
                    startDate = null;
                    endDate = null;
                }
                break;

            default:
                // An unknown type changes no field and leaves filterApplied false, so
                // updateResultCount refreshes only the panel's total and not the posts count.
                filterApplied = false;
                break;
        }
        // Counted with the unsorted pass, since only the size is used.
        updateResultCount(applyFilters(
                allPosts,
                createDatePredicate(startDate, endDate),
                createSourcePredicate(sources),
                createDestinationPredicate(destinations),
                createCargoWeightPredicate(cargoWeights),
                createCapacityPredicate(capacityRanges),
                createCategoryPredicate(selectedCategory, selectedSource),
                createCreatedByPredicate(createdByIds)
        ));
    }

    /**
     * Closes the innermost open state and returns false when the press was consumed, true when
     * nothing is left to close. With a parent it notifies the parent and the host, hides a visible
     * filter panel and stops there. Otherwise it drops the filters and the filter fragment, and it
     * leaves multi-select mode if that is on.
     */
    public boolean handleBackPress() {
        QuotesAndPostFragment parent = (QuotesAndPostFragment) getParentFragment();
        if (parent != null) {
            parent.onChildBackPressed();
            QuotesFilterFragment filter = parent.getQuotesFilterFragment();
            QuotesFragment fragment = parent.getQuotesFragment();
            // Sent on every pass that has a parent, even when the panel was already hidden.
            listener.onFiltersClosed();
            // Reset filters if neither this fragment nor the QuotesFragment have active filters.
            if (!filtersActive && !fragment.hasActiveFilters) {
                // Reset filters in the filter module
                if (filter != null) {
                    // The filter module is reset only when neither this tab nor the Quotes tab has
                    // active filters; markFiltersReset then makes the next applyPostFilters clear
                    // the values held here too.
                    filter.onResetButtonClicked();
                }
                markFiltersReset();
            }
            // Rebuilds the menu so the filter and sort items match the new state.
            refreshOptionsMenu();
            FrameLayout parentFilterLayout = parent.getFilterContainer();
            // The filter panel is open: close it.
            if(parentFilterLayout.getVisibility()==View.VISIBLE) {
                // With the panel open, the first press only hides it and restores the list title,
                // and returns false so the caller stops here.
                parentFilterLayout.setVisibility(View.GONE);
                if (isAdded() && getActivity() != null) {
                    parent.updateToolbar(getActivity().getString(R.string.quotes_posts), true);
                }
                return false;
            }
            // Reset filters when leaving the fragment
            if (filter != null) {
                // The panel is already closed: all filters are dropped, the full list returns and
                // the parent removes the filter fragment.
                filter.onResetButtonClicked();
                markFiltersReset();
                // filtersActive is cleared only after this call, so showPosts still pushes a
                // result count if filters were active.
                showPosts(allPosts);
                filtersActive = false;
                removeParentFilterFragment();
                // Selection mode still consumes the press after the filters are gone.
                if(multiSelectMode){
                    resetSelectionMode();
                    return false;
                }else
                return true;
            }else if(multiSelectMode){
                resetSelectionMode();
                return false;
            }
        }else if(multiSelectMode){
            // Without a parent, only selection mode can consume the press.
            resetSelectionMode();
            return false;
        }
        return true;
    }

    /**
     * Called by the adapter when selection mode starts or ends; rebuilding the menu makes
     * onCreateOptionsMenu inflate the matching layout.
     */
    @Override
    public void onSelectionModeChanged(boolean selectionMode) {
        multiSelectMode = selectionMode;
        refreshOptionsMenu();
    }


    /**
     * A null list counts as zero; a filter change that narrows 20 posts to 7 passes 7 to the
     * parent, but only while filterApplied is set.
     */
    public void updateResultCount(List<TripInquiry> posts) {
        int count = posts != null ? posts.size() : 0;
        QuotesAndPostFragment parent = (QuotesAndPostFragment) getParentFragment();
        if (parent != null) {
            // Update the posts counter only when a filter was changed.
            if (filterApplied) {
                parent.setPostsResultCount(count);
            }
            // Always update the filter fragment with the total count from the parent.
            QuotesFilterFragment filterFrag = parent.getQuotesFilterFragment();
            if (filterFrag != null) {
                // The panel shows the parent's getTotalFilterCount, not the count computed here.
                filterFrag.showResultCount(parent.getTotalFilterCount());
            }
        }
    }

    /**
     * Returns the unfiltered response, which is null before the first load.
     */
    public List<TripInquiry> getPosts() {
        return allPosts;
    }

    /**
     * Runs on the confirmation dialog's yes: selected ids are serialised with Gson and double
     * quotes are stripped, so ids that serialise as ["12","15"] are sent as [12,15]; with nothing
     * selected an empty string is sent. The response arrives in showLookupResult.
     */
    @Override
    public void onOkClicked() {
        String postIds = "";
        if (!adapter.getSelectedIds().isEmpty()) {
            Gson gson = new Gson();
            postIds = gson.toJson(adapter.getSelectedIds());
            postIds = postIds.replaceAll("\"", "");
        }
        presenter.lookup(postIds, true);
    }

    /**
     * Does nothing when the fragment has no parent.
     */
    private void removeParentFilterFragment() {
        QuotesAndPostFragment parent = (QuotesAndPostFragment) getParentFragment();
        if (parent != null) {
            parent.removeFilterFragment();
        }
    }

    /**
     * Opens the details screen only while attached, passing the post's inquiry id and true.
     */
    @Override
    public void onItemClicked(TripInquiry post) {
        // Opens activity post details
        if (isAdded()) {
            PostDetailsActivity.start2(getActivity(), post.getInquiryId(), true);
        }
    }

    /**
     * Leaves selection mode, rebuilds the menu and clears the adapter's selection; before the
     * adapter exists the null checks skip those steps.
     */
    public void resetSelectionMode() {
        multiSelectMode = false;
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
        if (adapter != null) {
            adapter.clearSelection();
        }
    }

    private void onFilterButtonClick(View view) {
        toggleFilters();
    }

    /**
     * Keeps the title's selected count in step with each selection change.
     */
    @Override
    public void onSelectionChanged() {
        updateTitle();
    }

    /**
     * Acts only when the parent reports that the panel opened; the host is then told, the title
     * becomes the filter text with false as the second argument, and the rebuilt menu hides the
     * filter item and shows sort.
     */
    private void toggleFilters() {
        QuotesAndPostFragment fragment = (QuotesAndPostFragment) getParentFragment();
        boolean opened = fragment != null && fragment.openFilters();
        if (opened) {
            listener.onFiltersOpened();
            if (isAdded() && getActivity() != null) {
                fragment.updateToolbar(getActivity().getString(R.string.filter), false);
            }
            refreshOptionsMenu();
        }
    }

    /**
     * Only a zero count changes the views; a nonzero count leaves them as they are.
     */
    @Override
    public void onCountChanged(int count) {
        if (count == 0) {
            mQuotesRV.setVisibility(View.GONE);
            mEmptyViewTV.setVisibility(View.VISIBLE);
            if (isAdded())
                mEmptyViewTV.setText(getString(R.string.posts_list_empty));
        }

    }

    /**
     * After the lookup for selected posts, leaves selection mode, logs a select-content analytics
     * event if analytics is set, and reloads the public posts.
     */
    @Override
    public void showLookupResult(UidDataResponse response) {
        resetSelectionMode();
        if (analytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Post Deleted");
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Post removed from quote listing");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Post");
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        }
        presenter.searchInquiry("public_post");
    }

    /**
     * Shows the badge with the parent's total only when the parent has applied filters, and hides
     * it otherwise.
     */
    private void updateCountView(TextView countTV) {
        QuotesAndPostFragment fragment = (QuotesAndPostFragment) getParentFragment();
        if (countTV != null && fragment != null) {
            int count = fragment.getTotalFilterCount();
            if (fragment.hasAppliedFilters()) {
                countTV.setText(String.valueOf(count));
                if (countTV.getVisibility() != View.VISIBLE)
                    countTV.setVisibility(View.VISIBLE);
            } else {
                if (countTV.getVisibility() != View.GONE)
                    countTV.setVisibility(View.GONE);
            }
        }
    }

    /**
     * invalidateOptionsMenu makes the activity call onCreateOptionsMenu again; skipped while
     * detached.
     */
    private void refreshOptionsMenu() {
        if (isAdded() && getActivity() != null)
            getActivity().invalidateOptionsMenu();
    }

    /**
     * Keeps, in their original order, the posts that all seven predicates accept and returns them
     * as a new list; the nested and pairs amount to one conjunction.
     */
    public List<TripInquiry> applyFilters(List<TripInquiry> posts,
                                          Predicate<TripInquiry> datePredicate,
                                          Predicate<TripInquiry> sourcePredicate,
                                          Predicate<TripInquiry> destinationPredicate,
                                          Predicate<TripInquiry> cargoWeightPredicate,
                                          Predicate<TripInquiry> capacityPredicate,
                                          Predicate<TripInquiry> categoryPredicate,
                                          Predicate<TripInquiry> createdByPredicate) {
        return Stream.of(posts)
                .filter(Predicate.Util.and(
                        datePredicate,
                        Predicate.Util.and(
                                sourcePredicate,
                                Predicate.Util.and(
                                        destinationPredicate,
                                        Predicate.Util.and(
                                                cargoWeightPredicate,
                                                Predicate.Util.and(
                                                        capacityPredicate,
                                                        Predicate.Util.and(
                                                                categoryPredicate,
                                                                createdByPredicate
                                                        )
                                                )
                                        )
                                )
                        ))
                ).collect(Collectors.toList());
    }

    /**
     * Filters like applyFilters and then sorts. An unrecognised sortBy leaves the comparator null
     * and keeps the filtered order, and any sortOrder other than "asc" means descending.
     */
    public List<TripInquiry> applyFiltersSorted(List<TripInquiry> posts,
                                                Predicate<TripInquiry> datePredicate,
                                                Predicate<TripInquiry> sourcePredicate,
                                                Predicate<TripInquiry> destinationPredicate,
                                                Predicate<TripInquiry> cargoWeightPredicate,
                                                Predicate<TripInquiry> capacityPredicate,
                                                Predicate<TripInquiry> categoryPredicate,
                                                Predicate<TripInquiry> createdByPredicate,
                                                String sortBy,
                                                String sortOrder) {
        ComparatorCompat<TripInquiry> comparator = null;
        Log.d("sa", "das");
        switch (sortBy) {
            // Ascending compares minimum weights and descending compares maximum weights, both
            // with nulls last; mins of 3000, null and 1000 ascending give 1000, 3000, null.
            case "vessel_capacity":
                if (sortOrder.equals("asc")) {
                    comparator = ComparatorCompat.comparing(TripInquiry::getCargoMinWeight, ComparatorCompat.nullsLast(ComparatorCompat.naturalOrder()));
                } else {
                    comparator = ComparatorCompat.comparing(TripInquiry::getCargoMaxWeight, ComparatorCompat.nullsLast(ComparatorCompat.reverseOrder()));
                }
                break;

            // The date comparators have no null ordering, unlike the weight ones.
            case "pick_up_date":
                if (sortOrder.equals("asc")) {
                    comparator = ComparatorCompat.comparing(TripInquiry::getPickupDateTime);
                } else {
                    comparator = ComparatorCompat.comparing(TripInquiry::getPickupDateTime, ComparatorCompat.reverseOrder());
                }
                break;

            case "drop_off_date":
                if (sortOrder.equals("asc")) {
                    comparator = ComparatorCompat.comparing(TripInquiry::getDropOffDateTime);
                } else {
                    comparator = ComparatorCompat.comparing(TripInquiry::getDropOffDateTime, ComparatorCompat.reverseOrder());
                }
                break;

            case "cargo_weight":
                if (sortOrder.equals("asc")) {
                    comparator = ComparatorCompat.comparing(TripInquiry::getCargoWeight, ComparatorCompat.nullsLast(ComparatorCompat.naturalOrder()));
                } else {
                    comparator = ComparatorCompat.comparing(TripInquiry::getCargoWeight, ComparatorCompat.nullsLast(ComparatorCompat.reverseOrder()));
                }
                break;
        }

        // Apply filters first
        Stream<TripInquiry> query = Stream.of(posts)
                .filter(Predicate.Util.and(
                        datePredicate,
                        Predicate.Util.and(
                                sourcePredicate,
                                Predicate.Util.and(
                                        destinationPredicate,
                                        Predicate.Util.and(
                                                cargoWeightPredicate,
                                                Predicate.Util.and(
                                                        capacityPredicate,
                                                        Predicate.Util.and(
                                                                categoryPredicate,
                                                                createdByPredicate
                                                        )
                                                )
                                        )))));

        // Apply sorting after filters
        return (comparator != null ? query.sorted(comparator) : query).collect(Collectors.toList());
    }


    /**
     * Inclusive upper bound: a pickup at any time on the toDate day is kept. The lower bound in
     * isOnOrAfter and both bounds in isBetweenDates are inclusive too.
     */
    private static boolean isOnOrBefore(Date toDate, TripInquiry inquiry) {
        // Keep posts that have a pickup date on or before the specified 'toDate'.
        Date pickupDate = inquiry.getPickupDateTime();
        Calendar dayAfter = Calendar.getInstance();
        dayAfter.setTime(toDate);
        // For a toDate parsed as midnight of day D, the bound becomes midnight of D+1 and before
        // is strict, so a pickup at 23:30 on D passes and one at 00:00 on D+1 does not.
        dayAfter.add(Calendar.DAY_OF_MONTH, 1);
        return pickupDate.before(dayAfter.getTime());
    }

    /**
     * Uses the plural message when more than one post is selected; the dialog's listener is this
     * fragment, so yes reaches onOkClicked and no reaches onCancelClicked, which does nothing.
     */
    private void showClearAllConfirmation() {
        String msg;
        if (adapter.getSelectedIds() != null && adapter.getSelectedIds().size() > 1) {
            msg = getString(R.string.remove_multiple_posts_text);
        } else {
            msg = getString(R.string.remove_single_post_text);
        }

        AppOkCancelDialogFragment dialog = (AppOkCancelDialogFragment) AppOkCancelDialogFragment.newInstance(getString(R.string.text_yes), getString(R.string.text_no), getString(R.string.confirmation), msg, false);
        dialog.setListener(this);
        dialog.show(getFragmentManager(), "");
    }

    /**
     * fromDate is parsed as midnight of the start day, so any pickup on that day passes; equals
     * covers a pickup exactly at midnight.
     */
    private static boolean isOnOrAfter(Date fromDate, TripInquiry inquiry) {
        Date pickupDate = inquiry.getPickupDateTime();
        return pickupDate.after(fromDate) || pickupDate.equals(fromDate);
    }

    /**
     * Lower bound as in isOnOrAfter and upper bound as in isOnOrBefore, both inclusive of the
     * whole day.
     */
    private static boolean isBetweenDates(Date fromDate, Date toDate, TripInquiry inquiry) {
        Date pickupDate = inquiry.getPickupDateTime();
        return (pickupDate.after(fromDate) || pickupDate.equals(fromDate))
                && isOnOrBefore(toDate, inquiry);
    }

    private static boolean acceptAllDates(TripInquiry ignored) {
        return true;
    }

    /**
     * Fetch path used at start, after a PostEvent and after a session renewal; the result arrives
     * in showInquiryDetails.
     */
    private void loadPosts() {
        presenter.searchInquiry("public_post");
    }

    private static boolean acceptAllSources(TripInquiry ignored) {
        return true;
    }

    /**
     * Returns true if the post's source port code equals any selected code. Once a match sets the
     * flag, later ids keep it true. A post with no source port or id never matches.
     */
    private boolean matchesAnySource(List<String> sources, TripInquiry inquiry) {
        boolean match = false;
        for (String sourcePort : sources) {
            match = matchesSource(match, inquiry, sourcePort);
        }
        return match;
    }

    /**
     * The port id is only checked for presence; matching itself is on the port code.
     */
    private boolean matchesSource(boolean initial, TripInquiry inquiry, String sourcePort) {
        return inquiry.getSourcePort() != null &&
                inquiry.getSourcePort().getId() != null &&
                (initial || sourcePort.equals(inquiry.getSourcePort().getCode()));
    }

    private static boolean acceptAllDestinations(TripInquiry ignored) {
        return true;
    }

    /**
     * Same rule as matchesAnySource: a post passes when its destination code equals any selected
     * code, and a post with no destination port or port id never passes.
     */
    private boolean matchesAnyDestination(List<String> destinations, TripInquiry inquiry) {
        boolean match = false;
        for (String destinationPort : destinations) {
            match = matchesDestination(match, inquiry, destinationPort);
        }
        return match;
    }

    private boolean matchesDestination(boolean initial, TripInquiry inquiry, String destinationPort) {
        return inquiry.getDestinationPort() != null &&
                inquiry.getDestinationPort().getId() != null &&
                (initial || destinationPort.equals(inquiry.getDestinationPort().getCode()));
    }

    private static boolean acceptAllCreatedBy(TripInquiry ignored) {
        return true;
    }

    private boolean matchesAnyCreatedBy(List<Integer> createdByUserIds, TripInquiry inquiry) {
        boolean match = false;
        for (Integer id : createdByUserIds) {
            match = matchesCreatedBy(match, inquiry, id);
        }
        return match;
    }

    /**
     * initial is tested first, so after one match the rest short-circuit; a post with no creator
     * or creator id matches no id.
     */
    private boolean matchesCreatedBy(boolean initial, TripInquiry inquiry, Integer id) {
        return initial || (inquiry.getCreatedByUser() != null &&
                inquiry.getCreatedByUser().getId() != null &&
                inquiry.getCreatedByUser().getId().equals(id));
    }

    private static boolean acceptAllCategories(TripInquiry ignored) {
        return true;
    }

    /**
     * Compares category ids only; a post with no category or category id fails.
     */
    private static boolean matchesCategory(CargoCategory category, TripInquiry inquiry) {
        return inquiry.getCargoDetails().getCargoCategory() != null &&
                inquiry.getCargoDetails().getCargoCategory().getId() != null &&
                inquiry.getCargoDetails().getCargoCategory().getId().equals(category.getId());
    }

    /**
     * Both the category id and the cargo type id must be present and equal to the selected ones.
     */
    private static boolean matchesCategoryAndType(CargoCategory category, CountryInfo type, TripInquiry inquiry) {
        return (inquiry.getCargoDetails().getCargoCategory() != null && inquiry.getCargoDetails().getCargoType() != null) &&
                inquiry.getCargoDetails().getCargoCategory().getId() != null &&
                inquiry.getCargoDetails().getCargoType().getId() != null &&
                inquiry.getCargoDetails().getCargoCategory().getId().equals(category.getId()) &&
                inquiry.getCargoDetails().getCargoType().getId().equals(type.getId());
    }

    private static boolean acceptAllCapacity(TripInquiry ignored) {
        return true;
    }

    /**
     * Entries are "min,max" strings; an entry without a comma is skipped, parts after the second
     * are ignored, and a non-numeric part throws NumberFormatException.
     */
    private boolean matchesAnyCapacityRange(List<String> ranges, TripInquiry inquiry) {
        boolean match = false;
        for (String range : ranges) {
            String[] parts = range.split(",");
            if (parts.length > 1) {
                match = matchesCapacityRange(match, inquiry, Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
            }
        }
        return match;
    }

    /**
     * Bounds are multiplied by 1000 to compare with kilogram weights, and missing or non-positive
     * weights count as 0. For a range "5,10" (5000 to 10000): weights 3000 to 7000 match by their
     * max, 8000 to 15000 by their min, 2000 to 12000 by spanning it, and 11000 to 15000 do not
     * match; a post with no weights (0 and 0) matches only a range starting at 0.
     */
    private boolean matchesCapacityRange(boolean initial, TripInquiry inquiry, int minVal, int maxVal) {
        minVal *= 1000;
        maxVal *= 1000;

        CargoDetails details = inquiry.getCargoDetails();
        Double minWeight = 0.0;
        Double maxWeight = 0.0;
        if (details.getMinWeightInKg() != null && details.getMinWeightInKg() > 0)
            minWeight = details.getMinWeightInKg();
        if (details.getMaxWeightInKg() != null && details.getMaxWeightInKg() > 0)
            maxWeight = details.getMaxWeightInKg();

        return initial ||
                (maxWeight <= maxVal && maxWeight >= minVal) ||  // max weight lies within range
                (minWeight <= maxVal && minWeight >= minVal) ||  // min weight lies within range
                (minWeight < minVal && maxWeight > maxVal);      // spans across range
    }

    private static boolean acceptAllCargoWeight(TripInquiry ignored) {
        return true;
    }

    /**
     * Same "lower,upper" format and parsing rules as matchesAnyCapacityRange.
     */
    private boolean matchesAnyCargoWeight(List<String> ranges, TripInquiry post) {
        boolean match = false;
        for (String range : ranges) {
            String[] parts = range.split(",");
            if (parts.length > 1) {
                match = matchesCargoWeightRange(match, post, Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
            }
        }
        return match;
    }

    /**
     * && binds tighter than ||, so the result is initial or a weight within lower×1000 to
     * upper×1000 inclusive; "2,4" keeps 2000 to 4000, and a null weight never matches.
     */
    private boolean matchesCargoWeightRange(boolean initial, TripInquiry inquiry, int lower, int upper) {
        return initial ||
                (inquiry.getCargoDetails().getWeight() != null && inquiry.getCargoDetails().getWeight() >= lower * 1000) &&
                        (inquiry.getCargoDetails().getWeight() != null && inquiry.getCargoDetails().getWeight() <= upper * 1000.0);
    }

    /**
     * Parses the strings once when the predicate is built, not per post: both bounds, only a
     * start, only an end, or neither, which accepts every post.
     */
    public Predicate<TripInquiry> createDatePredicate(String startDateStr, String endDateStr) {
        if (startDateStr != null && endDateStr != null) {
            Date from = AppUtils.parseDateWithPattern(startDateStr, "dd/MM/yyyy");
            Date to = AppUtils.parseDateWithPattern(endDateStr, "dd/MM/yyyy");
            return inquiry -> isBetweenDates(from, to, inquiry);
        } else if (startDateStr != null) {
            Date from = AppUtils.parseDateWithPattern(startDateStr, "dd/MM/yyyy");
            return inquiry -> isOnOrAfter(from, inquiry);
        } else if (endDateStr != null) {
            Date to = AppUtils.parseDateWithPattern(endDateStr, "dd/MM/yyyy");
            return inquiry -> isOnOrBefore(to, inquiry);
        } else {
            return inquiry -> acceptAllDates(inquiry);
        }
    }

    /**
     * A null or empty list accepts every post; the same rule holds for the other list-based
     * factories below.
     */
    public Predicate<TripInquiry> createSourcePredicate(List<String> sources) {
        return (sources != null && !sources.isEmpty()) ? post -> matchesAnySource(sources, post)
                : post -> acceptAllSources(post);
    }

    public Predicate<TripInquiry> createDestinationPredicate(List<String> destinations) {
        return (destinations != null && !destinations.isEmpty()) ? post -> matchesAnyDestination(destinations, post)
                : post -> acceptAllDestinations(post);
    }

    public Predicate<TripInquiry> createCreatedByPredicate(List<Integer> createdByUserIds) {
        return (createdByUserIds != null && !createdByUserIds.isEmpty())
                ? post -> matchesAnyCreatedBy(createdByUserIds, post)
                : post -> acceptAllCreatedBy(post);
    }

    /**
     * A type without a category is ignored and every post is accepted.
     */
    public Predicate<TripInquiry> createCategoryPredicate(CargoCategory category, CountryInfo type) {
        if (category != null && type != null) {
            return post -> matchesCategoryAndType(category, type, post);
        } else if (category != null) {
            return post -> matchesCategory(category, post);
        } else {
            return post -> acceptAllCategories(post);
        }
    }

    public Predicate<TripInquiry> createCapacityPredicate(List<String> capacityRanges) {
        return (capacityRanges != null && !capacityRanges.isEmpty())
                ? post -> matchesAnyCapacityRange(capacityRanges, post)
                : post -> acceptAllCapacity(post);
    }

    public Predicate<TripInquiry> createCargoWeightPredicate(List<String> cargoWeightRanges) {
        return (cargoWeightRanges != null && !cargoWeightRanges.isEmpty()) ? post -> matchesAnyCargoWeight(cargoWeightRanges, post)
                : post -> acceptAllCargoWeight(post);
    }


    /**
     * Displays the given posts, or the empty view when there are none.
     * @param items posts to display
     */
    public void showPosts(List<TripInquiry> items) {
        if (!items.isEmpty()) {
            mQuotesRV.setVisibility(View.VISIBLE);
            mEmptyViewTV.setVisibility(View.GONE);

            // The list is created once and afterwards cleared and refilled in place, so it stays
            // the same instance that was passed to the adapter's constructor, which later
            // notifyDataSetChanged calls refer to.
            if (displayedPosts == null) {
                displayedPosts = new ArrayList<>();
            } else {
                displayedPosts.clear();
            }
            displayedPosts.addAll(items);
            // Without an activity the list is refilled but no adapter is created or notified.
            if (getActivity() != null) {
                if (adapter == null) {
                    adapter = new PostListingAdapter(displayedPosts, getActivity());
                    adapter.setListener(this);
                    mQuotesRV.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

        }else{
            // For an empty result displayedPosts keeps its previous contents; only the views
            // switch.
            mQuotesRV.setVisibility(View.GONE);
            mEmptyViewTV.setVisibility(View.VISIBLE);
            if(isAdded())
                mEmptyViewTV.setText(getString(R.string.posts_list_empty));
        }
        // Counts are pushed only while filters are active.
        if (filtersActive){
            updateResultCount(items);
        }
    }

    @Override
    public void showPaymentMode(PaymentModeResponse p) {

    }

    @Override
    public void onBookingCreated(ApiDataResponse r) {

    }

    @Override
    public void showInquiryDetails(UidStatusResponse r) {
        // Without data the previous list stays; otherwise the public posts replace allPosts as a
        // whole and are shown unfiltered.
        if (r.getData() != null) {
            allPosts = r.getData().getPublicPosts();
            showPosts(allPosts);
        }
    }

    @Override
    public void onSessionExpired() {
        // Only a BaseActivity2 host can renew the session; loadPosts is passed as the callback so
        // the list reloads.
        if (getActivity() instanceof BaseActivity2)
            ((BaseActivity2) getActivity()).renewSession(this::loadPosts);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement PostsResultListener, or this cast throws ClassCastException.
        listener = (PostsResultListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true);
        // Creates the filter lists before any filter change or applyPostFilters can use them.
        initLists();
    }


    private void initLists() {
        capacityRanges = new ArrayList<>();
        cargoWeights = new ArrayList<>();
        sources = new ArrayList<>();
        destinations = new ArrayList<>();
        createdByIds = new ArrayList<>();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        TextView countTV;
        // The multi-select menu has no filter item; only the list branch wires the filter action
        // view and its badge.
        if (multiSelectMode) {
            inflater.inflate(R.menu.quotes_multi_select_menu, menu);
        } else {
            inflater.inflate(R.menu.quotes_list_menu, menu);
            View filterView = menu.findItem(R.id.filter).getActionView();
            filterView.setOnClickListener((View view) -> {
                onFilterButtonClick(view);
            });
            countTV = filterView.findViewById(R.id.cart_badge);
            updateCountView(countTV);
            // Hidden here; updateMenuItems below shows it again when the panel is closed.
            menu.findItem(R.id.filter).setVisible(false);
            // Must be set before updateMenuItems, which reads the parent's filter container
            // through it.
            parentTabFragment = (QuotesAndPostFragment) getParentFragment();
            updateMenuItems(menu);
        }
        // Runs after updateMenuItems so filterLayout has been set.
        updateTitle();
        super.onCreateOptionsMenu(menu, inflater);
    }


    /**
     * With the panel open, filter and search are hidden, sort is shown and the up button becomes a
     * close icon; with it closed, filter is shown and sort, search and the up button are hidden.
     */
    private void updateMenuItems(Menu menu) {
        MenuItem filterMenuItem = menu.findItem(R.id.filter);
        MenuItem searchMenuItem = menu.findItem(R.id.search);
        if (searchMenuItem != null) {
            searchMenuItem.setVisible(false);
        }
        filterLayout = parentTabFragment.getFilterContainer();
        if (filterLayout.getVisibility() == View.VISIBLE) {
            if (filterMenuItem != null) {
                filterMenuItem.setVisible(false);
            }
            MenuItem sortItem = menu.findItem(R.id.sort_item);
            if (sortItem != null) {
                sortItem.setVisible(true);
            }
            if (isAdded() && getActivity() != null) {
                Objects.requireNonNull(((androidx.appcompat.app.AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
                Objects.requireNonNull(((androidx.appcompat.app.AppCompatActivity) getActivity()).getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_close_btn);
            }

        } else {
            if (filterMenuItem != null) {
                filterMenuItem.setVisible(true);
            }
            MenuItem sortItem = menu.findItem(R.id.sort_item);
            if (sortItem != null) {
                sortItem.setVisible(false);
            }
            if (isAdded() && getActivity() != null) {
                Objects.requireNonNull(((androidx.appcompat.app.AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(false);
            }
        }
    }

    private void updateTitle() {
        // Shows "selected (n)" only in selection mode with a non-empty list; otherwise the title
        // follows the panel's visibility.
        if (multiSelectMode && adapter != null && adapter.getSelectedIds() != null && displayedPosts.size()>0) {
            String text =String.format("%s (%s)", getString(R.string.text_selected), adapter.getSelectedIds().size());
            ((BaseActivity2) getActivity()).getSupportActionBar().setTitle(text);
        } else {
            if (filterLayout.getVisibility() == View.VISIBLE)
                ((BaseActivity2) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.filter));
            else
                ((BaseActivity2) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.quotes_posts));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragments_quotes, container, false);
        if (AppConfig.DEBUG)
            AppUtils.log(this.getClass().getName());
        // Paired with unregister in onDestroyView, so each view lifetime registers once.
        EventBus.getDefault().register(this);
        // Binding must come before initView, whose setupRecyclerView uses mQuotesRV.
        ButterKnife.bind(this, view);
        analytics = FirebaseAnalytics.getInstance(Objects.requireNonNull(getActivity()));
        initView();
        return view;
    }

    private void initView() {
        setupRecyclerView();
        // The presenter is created before loadPosts, which calls it.
        presenter = new InquiryPresenter(this);
        loadPosts();
    }

    public void setupRecyclerView() {
        // A recreated view gets a new layout manager and the existing adapter, if any.
        mQuotesRV.setLayoutManager(createLayoutManager());
        if (adapter != null)
            mQuotesRV.setAdapter(adapter);
    }

    private LinearLayoutManager createLayoutManager() {
        if (getActivity() != null) {
            return new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        }
        // Null while detached; setLayoutManager then receives null.
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostEvent event) {
        // The event is already delivered on the main thread, and runOnUiThread runs the load at
        // once when called from the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadPosts();
            }
        });
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only the release of the back key is handled; it is always reported as consumed, whatever
        // handleBackPress returns.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            switch (i) {
                case KeyEvent.KEYCODE_BACK:
                    this.handleBackPress();
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                handleBackPress();
                return true;
            }

            case R.id.filter: {
                toggleFilters();
                return true;
            }

            case R.id.action_clear_all: {
                showClearAllConfirmation();
                // After opening the confirmation the item also goes to the superclass, unlike the
                // two cases above.
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Makes back key events on the root view reach onKey.
        view.setOnKeyListener(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onCancelClicked() {

    }

    /** The parent's reset of all filters (QuotesAndPostFragment.clearFilters). */
    public void clearFilters() {
        markFiltersReset();
    }

    /** The parent asks on back press whether this tab is done: it closes the filter panel first. */
    public boolean isEmpty() {
        return handleBackPress();
    }
}
