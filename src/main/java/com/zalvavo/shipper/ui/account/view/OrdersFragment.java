/*
 * Inflates the orders layout, binds its app bar and toolbar through ButterKnife and sets the
 * toolbar title from a string resource.
 */
package com.zalvavo.shipper.ui.account.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvavo.shipper.R;

import base.BaseFragment;
import butterknife.ButterKnife;

/**
 * The orders page: its toolbar, titled Orders.
 */
public class OrdersFragment extends BaseFragment {

    AppBarLayout appBarLayout;
    Toolbar toolbar;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orders, container, false);
        // Binding has to follow the inflate and come before the title call, since toolbar stays
        // null until ButterKnife fills it.
        ButterKnife.bind(this, view);
        toolbar.setTitle(R.string.account_orders);
        return view;
    }
}
