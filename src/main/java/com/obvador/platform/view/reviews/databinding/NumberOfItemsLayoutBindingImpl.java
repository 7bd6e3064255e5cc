/*
 * Binds the review list header's two texts, the review count and the selected sort, from a
 * ReviewSortViewModel set under BR.viewModel. It registers no observed fields (0 in the super
 * call, and onFieldChange always returns false), so no change inside the view model starts a
 * rebind on its own. Each setVariable or invalidateAll requests a rebind, and executeBindings then
 * reads the view model's current count and sort.
 */
package com.obvador.platform.view.reviews.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvador.platform.component.sort.domain.model.SortOption;
import com.obvador.platform.view.reviews.BR;
import com.obvador.platform.view.reviews.R;
import com.obvador.platform.view.reviews.reviewdetail.viewmodel.ReviewSortViewModel;

/**
 * Binds the review list's header to its ReviewSortViewModel: the number of reviews and the selected sort. The view
 * model's values are state flows, which the holder updates before it executes the pending bindings, so each execution
 * binds them again.
 */
public class NumberOfItemsLayoutBindingImpl extends ViewDataBinding {

    @NonNull
    private final TextView countText;
    @NonNull
    private final TextView sortText;
    @Nullable
    private ReviewSortViewModel mViewModel;

    public NumberOfItemsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 and the two texts at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private NumberOfItemsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero observed fields, which matches onFieldChange never handling one.
        super(bindingComponent, root, 0);
        this.countText = (TextView) bindings[1];
        // Once mapBindings has found the views their tags are cleared, and the root then gets this
        // binding's tag through setRootTag.
        this.countText.setTag(null);
        this.sortText = (TextView) bindings[2];
        this.sortText.setTag(null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is refused with false and leaves mViewModel unchanged.
        if (BR.viewModel != variableId) {
            return false;
        }
        mViewModel = (ReviewSortViewModel) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        ReviewSortViewModel viewModel = mViewModel;
        // A null view model or a null value clears the matching text through setText(null).
        Integer count = viewModel != null ? viewModel.getCount().getValue() : null;
        SortOption sort = viewModel != null ? viewModel.getSelectedSortOption().getValue() : null;
        // getQuantityString picks the plural form by count and formats the same count into it. For
        // example, 1 uses the "one" form and 12 the "other" form in English.
        countText.setText(count == null ? null
            : countText.getResources().getQuantityString(R.plurals.pdp_review, count, count));
        // The sort's title is formatted into sort_title.
        sortText.setText(sort == null ? null : sortText.getResources().getString(R.string.sort_title, sort.getTitle()));
    }
}
