/*
 * Supplies a two-page pager for picking ports: page 0 is the source and page 1 is the destination.
 * Both the fragments and the tab titles come from the context, which must be a PortsTabActivity
 * because createFragment casts it.
 */
package com.zalvavo.shipper.ui.search.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.search.view.PortsTabActivity;

public class PortsPagerAdapter extends FragmentStatePagerAdapter {

    private final Context context;

    public PortsPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager treat every page as gone on
        // notifyDataSetChanged, so both fragments are rebuilt through getItem.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return buildTabTitle(position);
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    private Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return ((PortsTabActivity)context).createSourceFragment();
            case 1:
                return ((PortsTabActivity)context).createDestinationFragment();
            // Any position other than 0 or 1 falls back to the source fragment, though with
            // getCount at 2 the pager does not ask for one.
            default: return ((PortsTabActivity)context).createSourceFragment();

        }
    }

    private CharSequence buildTabTitle(int position) {
        // Starting at label_source means any position outside the switch gets the source title.
        int pageTitleContent = R.string.label_source;
        switch (position) {
            case 0: {
                pageTitleContent = R.string.label_source;
                break;
            }
            case 1: {
                pageTitleContent = R.string.label_destination;
                break;
            }
        }

        return context.getString(pageTitleContent);
    }
}
