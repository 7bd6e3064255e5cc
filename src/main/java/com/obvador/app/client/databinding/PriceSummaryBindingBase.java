/*
 * Base binding for a price summary that holds nine price text views as public final fields, plus a
 * protected price view-model reference for subclasses to set and bind from. The constructor passes
 * the component, root and observed-field count to ViewDataBinding and stores each view in its
 * named field.
 */
package com.obvador.app.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obvador.platform.core.ui.PriceTextView;

public abstract class PriceSummaryBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final PriceTextView eighthPrice;
    @NonNull
    public final PriceTextView fifthPrice;
    @NonNull
    public final PriceTextView firstPrice;
    @NonNull
    public final PriceTextView fourthPrice;
    @NonNull
    public final PriceTextView ninthPrice;
    @NonNull
    public final PriceTextView secondPrice;
    @NonNull
    public final PriceTextView seventhPrice;
    @NonNull
    public final PriceTextView sixthPrice;
    @NonNull
    public final PriceTextView thirdPrice;
    // variables
    protected com.obvador.core.presentation.viewmodel.price.PriceViewModel mPriceViewModel;

    /**
     * The parameters are in alphabetical order of their names (eighth, fifth, first and so on),
     * not in numeric order. A caller must match each view to its named parameter.
     */
    protected PriceSummaryBindingBase(Object bindingComponent, View root, int localFieldCount
            , PriceTextView eighthPrice
            , PriceTextView fifthPrice
            , PriceTextView firstPrice
            , PriceTextView fourthPrice
            , PriceTextView ninthPrice
            , PriceTextView secondPrice
            , PriceTextView seventhPrice
            , PriceTextView sixthPrice
            , PriceTextView thirdPrice
    ) {
        super(bindingComponent, root, localFieldCount);
        this.eighthPrice = eighthPrice;
        this.fifthPrice = fifthPrice;
        this.firstPrice = firstPrice;
        this.fourthPrice = fourthPrice;
        this.ninthPrice = ninthPrice;
        this.secondPrice = secondPrice;
        this.seventhPrice = seventhPrice;
        this.sixthPrice = sixthPrice;
        this.thirdPrice = thirdPrice;
    }
}
