package com.obvador.app.platform.view.store;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvador.app.platform.LayoutIds;
import com.obvador.app.platform.domain.models.Store;
import com.obvador.app.platform.presentation.store.StoreDispatcher;
import com.obvador.app.platform.util.ListCopies;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} implementation.
 */
public class StoreAdapter extends RecyclerView.Adapter<BaseStoreViewHolder> {
    /**
     * Activity reference.
     */
    private final Activity activity;
    /**
     * Stores.
     */
    private final List<Store> stores;
    /**
     * Is compact?
     */
    private final boolean compact;
    /**
     * Presenter.
     */
    private final StoreDispatcher presenter;

    /**
     * holder factory.
     */
    private final StoreViewHolderFactory holderFactory;

    /**
     * Constructor.
     *
     * @param activity  activity
     * @param stores    stores
     * @param isCompact is compact
     * @param presenter presenter
     * @param factory   factory
     */
    public StoreAdapter(final Activity activity,
                        final List<Store> stores,
                        final boolean isCompact,
                        final StoreDispatcher presenter,
                        final StoreViewHolderFactory factory) {
        // The adapter keeps what ListCopies.filterAndSort returns rather than the caller's list, and both
        // getItemCount and binding read only this field.
        this.activity = activity;
        this.compact = isCompact;
        this.presenter = presenter;
        this.holderFactory = factory;
        this.stores = ListCopies.filterAndSort(stores);
    }

    @Override
    public void onBindViewHolder(final BaseStoreViewHolder holder, final int position) {
        // RecyclerView passes positions from 0 to getItemCount() - 1, so this lookup stays within
        // stores.
        holder.bind(stores.get(position));
    }

    @Override
    public BaseStoreViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches item views itself; attaching here would make it fail.
        final View viewItem = LayoutInflater.from(activity).inflate(LayoutIds.item_store,
                parent, false);
        // viewType is ignored, so every row uses item_store and gets the same compact flag and
        // presenter.
        return holderFactory.create(activity, viewItem, compact, presenter);
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

}
