/*
 * Binds a cart row from a CartItemViewModel. The four LiveData slots map to bits 0x1 productCard,
 * 0x2 title, 0x4 price value and 0x8 currency sign, with 0x10 for a new view model and 0x20 for a
 * full rebind. executeBindings redoes only the parts whose inputs changed; each part's mask
 * includes 0x30, so a new view model or a full rebind redoes them all. The quantity selector gets
 * its own view model and binds itself.
 */
package com.obvador.cart.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvador.app.platform.databinding.ViewBindingAdapters;
import com.obvador.cart.BR;
import com.obvador.cart.R;
import com.obvador.platform.uicomponents.productcard.model.ProductCard;
import com.obvador.platform.uicomponents.productcard.model.ProductForm;
import com.obvador.platform.view.checkout.cart.ui.QuantitySelector;
import com.obvador.platform.view.checkout.cart.viewmodel.CartItemViewModel;

/**
 * Binding of the layout item_cart_list: the row view model's product card gives the image and the
 * selected forms (colour, size), its title the name, its price value and currency sign the price; the
 * quantity selector is given the view model's quantitySelectorViewModel.
 */
public class ItemCartListBinding extends ViewDataBinding {

    @NonNull
    public final QuantitySelector quantitySelector;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView formsView;
    @NonNull
    public final TextView priceView;
    @Nullable
    private CartItemViewModel viewModel;
    private long dirtyFlags = -1L;

    public ItemCartListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the quantity selector at 1, the image at 2, the title, forms and price at 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ItemCartListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed fields: 0 productCard, 1 title, 2 priceValue, 3 currencySign.
        super(bindingComponent, root, 4);
        ((View) bindings[0]).setTag(null);
        quantitySelector = (QuantitySelector) bindings[1];
        quantitySelector.setTag(null);
        imageView = (ImageView) bindings[2];
        imageView.setTag(null);
        titleView = (TextView) bindings[3];
        titleView.setTag(null);
        formsView = (TextView) bindings[4];
        formsView.setTag(null);
        priceView = (TextView) bindings[5];
        priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 is in every mask in executeBindings, so a full rebind reaches every view.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((CartItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable CartItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Slot n sets bit 1 << n; for example, the currency sign in slot 3 sets 0x8, which
            // only the price mask 0x3C picks up.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CartItemViewModel viewModel = this.viewModel;
        // With no view model the bits are dropped, not kept, so the views hold their old content
        // until setViewModel sets 0x10.
        if (dirtyFlags == 0 || viewModel == null) {
            return;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Passed on only for a new view model or a full rebind; the value is read here, not
            // observed.
            quantitySelector.setViewModel(viewModel.getQuantitySelectorViewModel());
        }
        // All four slots are registered on every pass, before the masks are checked, so the
        // LiveData of a new view model are observed.
        updateLiveDataRegistration(0, viewModel.getProductCard());
        updateLiveDataRegistration(1, viewModel.getTitle());
        updateLiveDataRegistration(2, viewModel.getPriceValue());
        updateLiveDataRegistration(3, viewModel.getCurrencySign());
        Resources resources = getRoot().getResources();
        if ((dirtyFlags & 0x31L) != 0) {
            ProductCard card = viewModel.getProductCard().getValue();
            // Shows the first image; a null card or an empty image list passes null to loadImage.
            ViewBindingAdapters.loadImage(imageView, card == null || card.getImages().isEmpty() ? null : card.getImages().get(0));
            StringBuilder forms = new StringBuilder();
            if (card != null) {
                for (ProductForm form : card.getSelectedForms()) {
                    // A newline goes before every form but the first, so colour and size give two
                    // lines; a null card or no forms leaves the text empty.
                    if (forms.length() > 0) {
                        forms.append('\n');
                    }
                    forms.append(resources.getString(R.string.cart_item_form_format, form.getName(), form.getValue()));
                }
            }
            TextViewBindingAdapter.setText(formsView, forms);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(titleView, viewModel.getTitle().getValue());
        }
        if ((dirtyFlags & 0x3CL) != 0) {
            // A null price clears the text; otherwise product_price_format formats the number and
            // product_price_with_currency_format joins it with the currency sign, whose value may
            // be null.
            Float price = viewModel.getPriceValue().getValue();
            TextViewBindingAdapter.setText(priceView, price == null ? null : resources.getString(
                R.string.product_price_with_currency_format, viewModel.getCurrencySign().getValue(),
                resources.getString(R.string.product_price_format, price)));
        }
    }
}
