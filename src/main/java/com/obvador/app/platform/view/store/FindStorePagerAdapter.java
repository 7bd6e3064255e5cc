package com.obvador.app.platform.view.store;

import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obvador.app.platform.R;
import com.obvador.app.platform.domain.models.Store;

import java.util.List;

/**
 * The tabs of the store finder: nearby stores, stores by city and the map. Each tab is handed the
 * stores and the last known location.
 */
public class FindStorePagerAdapter extends FragmentPagerAdapter {

    private final Context context;

    private final List<Store> stores;

    private Location location;

    public FindStorePagerAdapter(Context context, FragmentManager fragmentManager, List<Store> stores, Location location) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.stores = stores;
        this.location = location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new NearbyFindStoreTabFragment();
            case 1:
                return new CityFindStoreTabFragment();
            default:
                return new MapFindStoreTabFragment();
        }
    }

    /**
     * Hands the stores to each tab as the pager sets it up, also when the pager is set up again
     * with new distances.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull android.view.ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        if (fragment instanceof StoreTabFragment) {
            ((StoreTabFragment) fragment).showStores(stores, location);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.store_tab_nearby);
            case 1:
                return context.getString(R.string.store_tab_city);
            default:
                return context.getString(R.string.store_tab_map);
        }
    }
}
