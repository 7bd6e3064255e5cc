/*
 * Base binding for a form picker layout: it holds final references to a title, a block showing the
 * current selection (title, subtitle, value and hint), an action row and a RecyclerView of
 * options, all passed in by a subclass constructor. The three protected fields carry bound
 * variables for subclasses; no code here reads them.
 */
package com.obvador.app.client.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.app.client.domain.model.RecommendedSize;
import com.obvador.platform.view.formselection.form.picker.viewmodel.FormListViewModel;

public abstract class AbstractFormPickerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout optionsContainer;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final LinearLayout selectedContainer;

    @NonNull
    public final TextView selectedTitleView;

    @NonNull
    public final TextView selectedSubtitleView;

    @NonNull
    public final TextView selectedValueView;

    @NonNull
    public final TextView selectedHintView;

    @NonNull
    public final LinearLayout actionContainer;

    @NonNull
    public final TextView actionView;

    @NonNull
    public final RecyclerView optionsList;

    /**
     * Bound model variable for this layout; null until a subclass assigns it.
     */
    protected FormListViewModel viewModel;

    /**
     * Bound item variable; null when nothing has been assigned.
     */
    protected RecommendedSize item;

    /**
     * Bound title text variable; null until assigned.
     */
    protected String title;

    /**
     * The base constructor registers the root and the local field count, which sizes the
     * observable-listener slots. Each view argument is then stored unchanged in its matching final
     * field, in the order the subclass passes them.
     */
    protected AbstractFormPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        LinearLayout optionsContainer,
                                        TextView titleView,
                                        LinearLayout selectedContainer,
                                        TextView selectedTitleView,
                                        TextView selectedSubtitleView,
                                        TextView selectedValueView,
                                        TextView selectedHintView,
                                        LinearLayout actionContainer,
                                        TextView actionView,
                                        RecyclerView optionsList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionsContainer = optionsContainer;
        this.titleView = titleView;
        this.selectedContainer = selectedContainer;
        this.selectedTitleView = selectedTitleView;
        this.selectedSubtitleView = selectedSubtitleView;
        this.selectedValueView = selectedValueView;
        this.selectedHintView = selectedHintView;
        this.actionContainer = actionContainer;
        this.actionView = actionView;
        this.optionsList = optionsList;
    }
}
