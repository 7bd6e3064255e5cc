package com.obvador.app.platform.view.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Each list adapter must extend from this class to unify the api
 *
 * @param <T>  Generic type
 * @param <VH> ViewHolder type
 */
abstract public class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * setItems copies into this list, so later changes to the collection passed in do not show
     * here.
     */
    private ArrayList<T> items = new ArrayList<>();

    /**
     * Get the item on [position]
     *
     * @param position position of the item
     * @return T item
     */
    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
        return items.get(position);
    }

    /**
     * Set the list of items for the adapter and notify a content change of the list
     *
     * @param products items to show
     */
    public void setItems(Collection<T> products) {
        // Clear then add replaces the whole list, and notifyDataSetChanged redraws every row. A
        // null collection throws after the clear, so the list is left empty without a notify.
        items.clear();
        items.addAll(products);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
