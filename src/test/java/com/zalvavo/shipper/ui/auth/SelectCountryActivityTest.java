/*
 * Checks the country list on its own. Two countries are passed in the starting intent, and the row
 * naming the United Arab Emirates is tapped. The screen must then finish with RESULT_OK and that
 * country under selected_country.
 */
package com.zalvavo.shipper.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.auth.view.SelectCountryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import app.model.Country;

/**
 * The country code list: it shows the countries it is given, and a tapped row is handed back.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectCountryActivityTest {

    /**
     * Builds a Country from the given id, name, two-letter code and ISD code, with a fixed country
     * type.
     */
    private static Country country(int id, String name, String code, String isd) {
        Country country = new Country();
        country.setId(id);
        country.setName(name);
        country.setCode(code);
        country.setIsdCode(isd);
        country.setCountryType("countries");
        return country;
    }

    @Test
    public void tappedCountryIsHandedBack() {
        ArrayList<Country> countries = new ArrayList<>();
        countries.add(country(1, "Oman", "OM", "+968"));
        countries.add(country(2, "United Arab Emirates", "AE", "+971"));
        Intent intent = new Intent().putExtra("countries", countries).putExtra("listing_type", 0);
        SelectCountryActivity list = Robolectric.buildActivity(SelectCountryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rows = list.findViewById(R.id.country_rlv);
        // RecyclerView creates its rows during layout, so it is measured with unspecified specs
        // and laid out at 1000 by 2000, room for both rows, before its children are read.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        View uae = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.country_tv);
            if (name != null && name.getText().toString().contains("United Arab Emirates")) {
                uae = rows.getChildAt(i);
            }
        }
        // If no row names the country, uae stays null and this click throws, failing the test.
        uae.performClick();

        assertTrue(list.isFinishing());
        ShadowActivity shadow = shadowOf(list);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("+971", ((Country) shadow.getResultIntent().getSerializableExtra("selected_country")).getIsdCode());
    }
}
