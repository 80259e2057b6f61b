/*
 * Inflates the about layout and turns on the back button; it holds no state and reacts to nothing
 * else.
 */
package com.zalvavo.shipper.ui.user_profile.view;

import android.os.Bundle;

import com.zalvavo.shipper.R;

import base.BaseActivity2;

/**
 * Says what the app does.
 */
public class AboutUsActivity extends BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        showBackButton(true);
    }
}
