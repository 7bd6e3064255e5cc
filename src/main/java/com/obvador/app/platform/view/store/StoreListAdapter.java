/*
 * Flattens the stores into one list of rows: a city name string is a header row and a Store is a
 * store row. instanceof decides the row kind both when choosing the view type and when building
 * the view, and headers are the only pinned type.
 */
package com.obvador.app.platform.view.store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvador.app.platform.domain.models.Store;
import com.obvador.app.platform.presentation.store.StoreDispatcher;
import com.obvador.app.platform.view.factory.StoreViewFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.halfbit.pinnedsection.PinnedSectionListView;

/**
 * Stores grouped by city, in alphabetical order: each city is a header row that stays pinned while
 * its stores scroll under it.
 */
public class StoreListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    private static final int TYPE_STORE = 0;

    private static final int TYPE_CITY = 1;

    private final List<Object> rows = new ArrayList<>();

    private final StoreViewFactory viewFactory;

    private final StoreDispatcher presenter;

    public StoreListAdapter(List<Store> stores, StoreViewFactory viewFactory, StoreDispatcher presenter) {
        this.viewFactory = viewFactory;
        this.presenter = presenter;

        // Sorting happens on a copy, by city and then by name, both ignoring case, so the caller's
        // list keeps its order.
        List<Store> sorted = new ArrayList<>(stores);
        Collections.sort(sorted, (a, b) -> {
            int byCity = a.getCity().compareToIgnoreCase(b.getCity());
            return byCity != 0 ? byCity : a.getName().compareToIgnoreCase(b.getName());
        });
        // city starts as null so the first store always gets a header, since
        // equalsIgnoreCase(null) is false. For example, York/B, leeds/A and Leeds/C give "leeds",
        // A, C, "York", B, because a header uses the spelling of its group's first store.
        String city = null;
        for (Store store : sorted) {
            if (!store.getCity().equalsIgnoreCase(city)) {
                city = store.getCity();
                rows.add(city);
            }
            rows.add(store);
        }
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, which stay stable because rows are only filled in the constructor.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Both type constants lie in the range 0 to 1 that ListView requires for a count of two.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof String ? TYPE_CITY : TYPE_STORE;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == TYPE_CITY;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object row = rows.get(position);
        if (row instanceof String) {
            TextView header = convertView instanceof TextView ? (TextView) convertView
                : (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
            header.setText((String) row);
            return header;
        }
        // Store views are recycled through the tag, which holds the item view object and is set
        // again on every bind.
        StoreItemView itemView = convertView != null && convertView.getTag() instanceof StoreItemView
            ? (StoreItemView) convertView.getTag()
            : viewFactory.createStoreView(parent.getContext(), parent, presenter);
        itemView.bind((Store) row);
        itemView.getView().setTag(itemView);
        return itemView.getView();
    }
}
