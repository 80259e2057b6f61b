/*
 * Lists the user's favourite items in a vertical RecyclerView and opens vessel details when one is
 * tapped. onCreate registers with EventBus, binds the views, sets up the toolbar and calls init.
 * init creates the adapter once and asks a new ShippingPresenter to fetch the favourites;
 * onFavouritesLoaded hands the list to the adapter and toggles the empty text. A
 * FavouriteChangedEvent runs init again, so the list is fetched afresh, and onDestroy unregisters
 * from the bus.
 */
package com.zalvavo.shipper.ui.user_profile.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.account.view.VesselDetailsActivity;
import com.zalvavo.shipper.ui.user_profile.view.adapters.FavouritesAdapter;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.model.FavouriteItem;
import app.model.FavouritesResponse;

import app.util.AppUtils;

import app.api.FavouritesPresenter;
import presenters.ShippingPresenter;

import base.BaseActivity2;
import ui.ShippingViewCallback;
import events.FavouriteChangedEvent;
import config.AppConfig;

public class FavouritesActivity extends BaseActivity2 implements ShippingViewCallback, FavouritesAdapter.ItemClickListener {
    @BindView(R.id.favourites_rlv)
    RecyclerView favouritesRV;
    @BindView(R.id.empty_text)
    TextView emptyView;
    private FavouritesPresenter presenter;

    private FavouritesAdapter adapter;
    /**
     * The reference is replaced on each load, and onItemClick indexes it, so it must stay the same
     * list the adapter shows.
     */
    private List<FavouriteItem> favourites = new ArrayList<>();

    private LinearLayoutManager createLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FavouritesActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManager.scrollToPosition(0);
        return linearLayoutManager;
    }

    private void setupAdapter() {
        // The guard keeps a single adapter, so an init run from an event reuses it and only
        // fetches new data.
        if (adapter == null) {
            adapter = new FavouritesAdapter(this, favourites, this);
            favouritesRV.setLayoutManager(createLayoutManager());
            favouritesRV.setAdapter(adapter);
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position comes from the adapter, which holds the same list as favourites after
        // showFavourites.
        VesselDetailsActivity.start(this, favourites.get(position));
    }

    public static void start(Activity context) {
        Intent intent = new Intent(context , FavouritesActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so all menu selections are consumed here; only home does
        // anything, and it finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    private void setupToolbar() {
        AppBarLayout appbarLayout = findViewById(R.id.app_bar);
        Toolbar toolbar = appbarLayout.findViewById(R.id.appbar_toolbar);
        setSupportActionBar(toolbar);

        // requireNonNull throws at once if no action bar was installed, so the failure does not
        // show up later in an unclear place.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true); // enable up navigation
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow); //set navigation icon

        toolbar.setTitleTextColor(getResources().getColor(R.color.app_text_color));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourites);
        if (AppConfig.DEBUG) {
            AppUtils.log(this.getClass().getName());
        }
        // Registration comes before init so that change events arriving during the first load are
        // received; onDestroy removes it again.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        setupToolbar();
        init();
    }

    private void showFavourites(List<FavouriteItem> items) {
        // A null list keeps the current items, but the empty text is still updated from the
        // adapter's count.
        if (items != null) {
            favourites = items;
            adapter.setItems(items);
        }
        emptyView.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    private void init() {
        setupAdapter();
        // A new presenter is created each time init runs, including on every
        // FavouriteChangedEvent.
        presenter = new ShippingPresenter(this);
        presenter.fetchFavourites();
    }

    @Override
    public void onFavouritesLoaded(FavouritesResponse favouritesResponse) {
        // When data is null, showFavourites is not called, so the empty text keeps its previous
        // state.
        if (favouritesResponse.getData() != null)
            showFavourites(favouritesResponse.getData().getFavourites());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FavouriteChangedEvent event) {
        // On the main thread, runOnUiThread runs the Runnable at once, so init runs inside the
        // event delivery.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init();
            }
        });
    }
}
