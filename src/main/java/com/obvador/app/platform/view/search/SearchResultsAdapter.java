/*
 * A RecyclerView adapter that shows a flat list of SearchItem rows in three layouts, chosen by
 * each item's getType(): 1 for a header, 2 for a product and 3 for a divider. setItems and
 * clearItems replace the adapter's own list and redraw everything. getItemViewType reads the type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts the
 * holder back using that same type. Each holder keeps the item it last bound and passes it to a
 * different SearchResultListener callback when its root view is clicked: header to
 * onSearchTermSelected, product to onProductSelected and divider to onStoreSelected.
 */
package com.obvador.app.platform.view.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvador.app.platform.domain.product.search.models.SearchItem;
import com.obvador.platform.core.ui.LayoutExtensionsKt;
import com.obvador.search.SearchLayoutIds;
import com.obvador.search.SearchStringIds;
import com.obvador.search.SearchViewIds;

import java.util.ArrayList;
import java.util.List;

class SearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives row clicks, with one callback per view type, and each call gets the SearchItem
     * bound to the clicked holder.
     */
    interface SearchResultListener {

        void onProductSelected(SearchItem item);

        void onStoreSelected(SearchItem item);

        void onSearchTermSelected(SearchItem item);
    }

    private class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView titleView;

        private final TextView subtitleView;

        private final View rootView;

        /**
         * This is the item from the latest bind, which onClick reports. It is reassigned on every
         * bind, so a recycled holder reports its current row.
         */
        private SearchItem product;

        ProductViewHolder(final View itemView) {
            super(itemView);

            LayoutExtensionsKt.setButtonRole(itemView);
            rootView = itemView.findViewById(SearchViewIds.PRODUCT_ROOT);
            titleView = itemView.findViewById(SearchViewIds.PRODUCT_TITLE);
            subtitleView = itemView.findViewById(SearchViewIds.PRODUCT_SUBTITLE);

            // Clicks are handled on the view found by PRODUCT_ROOT, and the holder itself is the
            // listener.
            rootView.setOnClickListener(this);
        }

        public void bind(SearchItem product) {
            this.product = product;

            titleView.setText(product.getTitle());

            String categoryTitle = SearchItemFormatter.getParentCategoryTitle(product, rootView.getContext());

            // getParentCategoryTitle must return a non-null string, because isEmpty is called on
            // it. An empty title hides the subtitle line entirely.
            if (categoryTitle.isEmpty()) {
                subtitleView.setVisibility(View.GONE);
            }
            else {
                // VISIBLE is set again because a recycled holder may still be GONE from an earlier
                // row that had no category.
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(rootView.getContext().getString(SearchStringIds.CATEGORY_TITLE_FORMAT, categoryTitle));
            }
        }


        @Override
        public void onClick(View view) {
            listener.onProductSelected(product);
        }
    }

    private class DividerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView titleView;

        private final TextView detailView;

        private final View dividerView;

        private final View rootView;

        private SearchItem product;

        DividerViewHolder(final View itemView) {
            super(itemView);

            LayoutExtensionsKt.setButtonRole(itemView);
            rootView = itemView.findViewById(SearchViewIds.DIVIDER_ROOT);
            titleView = itemView.findViewById(SearchViewIds.DIVIDER_TITLE);
            detailView = itemView.findViewById(SearchViewIds.DIVIDER_DETAIL);
            dividerView = itemView.findViewById(SearchViewIds.DIVIDER_VIEW);

            rootView.setOnClickListener(this);
        }

        /**
         * A true argument hides the divider line and false shows it. bind passes whether this row
         * is the list's last.
         */
        private void setDividerVisible(boolean lastPosition) {
            if (lastPosition) {
                dividerView.setVisibility(View.GONE);
            }
            else {
                dividerView.setVisibility(View.VISIBLE);
            }
        }

        public void bind(SearchItem product, boolean isLastPosition) {
            this.product = product;

            titleView.setText(product.getTitle());

            String categoryTitle = SearchItemFormatter.getParentCategoryTitle(product, rootView.getContext());

            if (categoryTitle.isEmpty()) {
                detailView.setVisibility(View.GONE);
            }
            else {
                detailView.setVisibility(View.VISIBLE);
                detailView.setText(rootView.getContext().getString(SearchStringIds.CATEGORY_TITLE_FORMAT,
                                                                   SearchItemFormatter.getParentCategoryTitle(product, rootView.getContext())));
            }

            // Only the very last row of the whole adapter loses its divider. With 5 items, only
            // position 4 hides it, even if earlier divider rows end a group.
            setDividerVisible(isLastPosition);
        }

        @Override
        public void onClick(View view) {
            listener.onStoreSelected(product);
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView titleView;

        private final View rootView;

        private SearchItem product;

        HeaderViewHolder(final View itemView) {
            super(itemView);
            LayoutExtensionsKt.setButtonRole(itemView);
            rootView = itemView.findViewById(SearchViewIds.HEADER_ROOT);
            titleView = itemView.findViewById(SearchViewIds.HEADER_TITLE);

            rootView.setOnClickListener(this);
        }

        public void bind(SearchItem product) {
            this.product = product;
            // Header rows show getHeaderTitle, not getTitle.
            titleView.setText(product.getHeaderTitle());
        }

        @Override
        public void onClick(View view) {
            listener.onSearchTermSelected(product);
        }
    }

    private SearchResultListener listener;

    /**
     * The adapter owns this list. setItems copies elements into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private List<SearchItem> items;

    SearchResultsAdapter(SearchResultListener listener) {
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    /**
     * Example: with 3 items, position 2 returns true and positions 0 and 1 return false. With an
     * empty list no position is bound, so this is never reached.
     */
    private boolean isLastPosition(int position) {
        return position == items.size() - 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SearchItem product = items.get(position);

        // view types: 1 header, 2 product, 3 divider
        switch (holder.getItemViewType()) {

            case 1:
                ((HeaderViewHolder) holder).bind(product);
                break;

            case 2:
                ((ProductViewHolder) holder).bind(product);
                break;

            case 3:
                ((DividerViewHolder) holder).bind(product, isLastPosition(position));
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view;

        // The inflater takes the parent's context. inflate is called with attachToRoot false,
        // because RecyclerView attaches item views itself while the parent still supplies layout
        // params.
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 1:
                view = layoutInflater.inflate(SearchLayoutIds.HEADER_ITEM, parent, false);
                return new HeaderViewHolder(view);

            case 2:
                view = layoutInflater.inflate(SearchLayoutIds.PRODUCT_ITEM, parent, false);
                return new ProductViewHolder(view);

            case 3:
                view = layoutInflater.inflate(SearchLayoutIds.DIVIDER_ITEM, parent, false);
                return new DividerViewHolder(view);

            default:
                return null;
        }
    }

    public void clearItems() {
        items.clear();
        // notifyDataSetChanged makes RecyclerView rebind every visible row, with no item
        // animations.
        notifyDataSetChanged();
    }

    void setItems(List<SearchItem> items) {
        // The argument must be non-null, since addAll would throw after the old items are already
        // cleared.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type must be 1, 2 or 3 to match the cases in onCreateViewHolder and
        // onBindViewHolder.
        return items.get(position).getType();
    }
}
