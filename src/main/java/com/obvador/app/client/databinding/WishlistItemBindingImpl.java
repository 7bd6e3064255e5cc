/*
 * Binds one wishlist row to a WishlistItemViewModel by observing seven LiveData values and pushing
 * them into the add-to-cart button, form picker, product image, product card, delete button and
 * content layout. Each observed LiveData owns one dirty bit, and a new view model and a full
 * invalidation own one bit each. The change callbacks and setters set their bits under a lock and
 * request a rebind. executeBindings then snapshots the bits; for each group of views, it reads and
 * applies values only when that group's mask overlaps the snapshot.
 */
package com.obvador.app.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.obvador.app.client.view.wishlist.viewmodel.WishlistItemViewModel;
import com.obvador.app.platform.databinding.ViewBindingAdapters;
import com.obvador.platform.component.wishlistv3.domain.model.WishlistVariant;
import com.obvador.platform.uicomponents.productcard.model.ProductCard;
import com.obvador.platform.uicomponents.productcard.ui.PoqProductCardView;
import com.obvador.platform.uicomponents.productcard.ui.ProductCardViewKt;
import com.obvador.platform.view.formselection.addtocart.model.AddToCartViewDto;
import com.obvador.platform.view.formselection.addtocart.ui.AddToCartButtonKt;
import com.obvador.platform.view.formselection.addtocart.ui.PoqAddToCartButton;
import com.obvador.platform.view.formselection.form.model.UiFormWithStock;
import com.obvador.platform.view.formselection.form.picker.view.FormPickerViewKt;
import com.obvador.platform.view.formselection.form.picker.view.image.ui.PoqFormPickerImageView;
import com.obvador.platform.view.wishlistv3.model.WishlistEntry.WishlistItem;
import com.store.liverpoolfc.R;

import java.util.List;

public class WishlistItemBindingImpl extends WishlistItemBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * The divider is looked up by view id into slot 6, which is why the constructor clears no tag on
   * it.
   */
  private static final SparseIntArray viewIdsArray = new SparseIntArray();

  static {
    viewIdsArray.put(R.id.horizontal_divider, 6);
  }

  @NonNull
  private final LinearLayout contentLayout;
  /**
   * Bits: 0x1 add-to-cart state, 0x2 wishlist item, 0x4 isInStock, 0x8 single selection forms,
   * 0x10 getCustomizable, 0x20 product card, 0x40 name, 0x80 view model, 0x100 full rebind.
   */
  private long dirtyFlags = -1L;

  public WishlistItemBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: 0 product card, 1 product image, 2 content layout, 3 form picker, 4 add-to-cart
    // button, 5 delete button, 6 divider.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 7, includes, viewIdsArray));
  }

  private WishlistItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Seven local fields, one per observed LiveData; each slot number is the first argument to
    // updateLiveDataRegistration and the localFieldId that onFieldChange receives.
    super(bindingComponent, root, 7,
        (PoqAddToCartButton) bindings[4],
        (PoqFormPickerImageView) bindings[3],
        (View) bindings[6],
        (ImageView) bindings[1],
        (PoqProductCardView) bindings[0],
        (Button) bindings[5]
    );
    this.addToCartButton.setTag(null);
    this.formPickerImage.setTag(null);
    this.productImage.setTag(null);
    this.productCard.setTag(null);

    contentLayout = (LinearLayout) bindings[2];
    contentLayout.setTag(null);
    this.deleteButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x100 is part of every mask in executeBindings, so this one bit makes the next pass read
      // and apply everything, including the colour title that no other bit touches.
      dirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    if (11 == variableId) {
      setViewModel((WishlistItemViewModel) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(WishlistItemViewModel viewModel) {
    this.wishlistViewModel = viewModel;
    synchronized (this) {
      // 0x80 is in every mask except the title check, so a new view model causes all seven
      // LiveData values to be read again and moves each observer to the new model's LiveData.
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case maps a registration slot from executeBindings to its dirty bit; slot 2 is
    // registered with isInStock and slot 4 with getCustomizable.
    switch (localFieldId) {
      case 0:
        return onChangeAddToCartData((LiveData<com.obvador.platform.view.formselection.addtocart.model.AddToCartViewDto<com.obvador.platform.component.wishlistv3.domain.model.WishlistVariant>>) object, fieldId);
      case 1:
        return onChangeWishlistItem((LiveData<WishlistItem>) object, fieldId);
      case 2:
        return onChangeIsLoading((LiveData<java.lang.Boolean>) object, fieldId);
      case 3:
        return onChangeFormData((LiveData<java.util.List<com.obvador.platform.view.formselection.form.model.UiFormWithStock>>) object, fieldId);
      case 4:
        return onChangeIsEnabled((LiveData<java.lang.Boolean>) object, fieldId);
      case 5:
        return onChangeProductCard((LiveData<com.obvador.platform.uicomponents.productcard.model.ProductCard>) object, fieldId);
      case 6:
        return onChangeProductName((LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeAddToCartData(
      LiveData<AddToCartViewDto<WishlistVariant>> AddToCartData, int fieldId) {
    // fieldId 0 is a change of the LiveData value; any other id leaves the flags alone and returns
    // false. Every handler below follows this pattern with its own bit.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeWishlistItem(LiveData<WishlistItem> WishlistItem, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Example: isInStock posting a new value sets 0x4, which matches only the 0x184 mask, so only
   * the add-to-cart and delete button visibility are redone.
   */
  private boolean onChangeIsLoading(LiveData<Boolean> IsLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeFormData(
      LiveData<List<UiFormWithStock>> FormData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Set by changes to the getCustomizable LiveData registered in slot 4; the bit drives the
   * content layout's visibility.
   */
  private boolean onChangeIsEnabled(LiveData<Boolean> IsEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeProductCard(LiveData<ProductCard> ProductCard, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeProductName(LiveData<String> ProductName, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copy and clear happen in one locked step, so bits that a callback sets while views are
      // being updated stay for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<com.obvador.platform.view.formselection.addtocart.model.AddToCartViewDto<com.obvador.platform.component.wishlistv3.domain.model.WishlistVariant>> wishlistViewModelAddToCartData = null;
    com.obvador.platform.view.formselection.addtocart.model.AddToCartViewDto<com.obvador.platform.component.wishlistv3.domain.model.WishlistVariant> wishlistViewModelAddToCartDataE = null;
    boolean wishlistViewModelIsInStockE = false;
    com.obvador.platform.view.formselection.handler.FormHandler wishlistViewModelWishlistViewModelFormHandler = null;
    androidx.lifecycle.LiveData<WishlistItem> wishlistViewModelWishlistItem = null;
    WishlistItem wishlistViewModelWishlistItemE = null;
    java.lang.String wishlistViewModelWishlistItemGetId = null;
    androidx.lifecycle.LiveData<java.util.List<com.obvador.platform.view.formselection.form.model.UiFormWithStock>> wishlistViewModelFormsViewModelSingleSelectionForms = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> wishlistViewModelIsInStock = null;
    java.lang.Boolean wishlistViewModelIsInStockE1 = null;
    boolean wishlistViewModelIsInStockEInverse = false;
    java.util.List<com.obvador.platform.view.formselection.form.model.UiFormWithStock> wishlistViewModelFormsViewModelSingleSelectionFormsE = null;
    com.obvador.platform.view.formselection.form.viewmodel.FormSelectionViewModel wishlistViewModelFormsViewModel = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> wishlistViewModelIsLoading = null;
    boolean wishlistViewModelIsLoadingE = false;
    com.obvador.platform.view.wishlistv3.viewmodel.WishlistViewModel wishlistViewModelWishlistViewModel = null;
    androidx.lifecycle.LiveData<com.obvador.platform.uicomponents.productcard.model.ProductCard> wishlistViewModelProductCard = null;
    com.obvador.platform.uicomponents.productcard.model.ProductCard wishlistViewModelProductCardE = null;
    androidx.lifecycle.LiveData<java.lang.String> wishlistViewModelName = null;
    java.lang.String wishlistViewModelNameE = null;
    // Read once into a local so the whole pass uses one view model even if setViewModel runs
    // meanwhile; a null model leaves every value at its null or false default.
    WishlistItemViewModel wishlistViewModel = this.wishlistViewModel;
    java.lang.String deleteItemContentDescription = null;
    boolean wishlistViewModelIsInStockEBoolean = false;

    // 0x1ff is the union of all nine bits, so this guard skips the reads only when nothing is
    // dirty.
    if ((dirtyFlags & 0x1ffL) != 0) {


      // Each read block uses the same mask as its apply block below, so a view is updated only
      // with values just read, and never with the null or false defaults of a skipped block.
      if ((dirtyFlags & 0x181L) != 0) {
        if (wishlistViewModel != null) {
          // read wishlistViewModel.addToCartState
          wishlistViewModelAddToCartData = wishlistViewModel.getAddToCartState();
        }
        // Registering again on every read pass moves slot 0 to the current model's LiveData, so
        // later changes arrive as localFieldId 0.
        updateLiveDataRegistration(0, wishlistViewModelAddToCartData);

        if (wishlistViewModelAddToCartData != null) {
          // read wishlistViewModel.addToCartState.getValue()
          wishlistViewModelAddToCartDataE = wishlistViewModelAddToCartData.getValue();
        }
      }
      // The forms list, item id and form handler share one block because one call below takes all
      // three. The handler from getSelectionHandler is not observed, so it is read again only when
      // some other bit in 0x18a is set.
      if ((dirtyFlags & 0x18aL) != 0) {
        if (wishlistViewModel != null) {
          // read wishlistViewModel.wishlistItem
          wishlistViewModelWishlistItem = wishlistViewModel.getWishlistItem();
          // read wishlistViewModel.formsViewModel
          wishlistViewModelFormsViewModel = wishlistViewModel.getFormsViewModel();
          // read wishlistViewModel.wishlistViewModel
          wishlistViewModelWishlistViewModel = wishlistViewModel.getWishlistViewModel();
        }
        updateLiveDataRegistration(1, wishlistViewModelWishlistItem);

        if (wishlistViewModelWishlistItem != null) {
          // read wishlistViewModel.wishlistItem.getValue()
          wishlistViewModelWishlistItemE = wishlistViewModelWishlistItem.getValue();
        }

        if (wishlistViewModelFormsViewModel != null) {
          // read wishlistViewModel.formsViewModel.singleSelectionForms
          wishlistViewModelFormsViewModelSingleSelectionForms = wishlistViewModelFormsViewModel.getSingleSelectionForms();
        }
        updateLiveDataRegistration(3, wishlistViewModelFormsViewModelSingleSelectionForms);

        if (wishlistViewModelWishlistViewModel != null) {
          // read wishlistViewModel.wishlistViewModel.formHandler
          wishlistViewModelWishlistViewModelFormHandler = wishlistViewModelWishlistViewModel.getSelectionHandler();
        }

        // A null item LiveData or a null item value leaves the id null.
        if (wishlistViewModelWishlistItemE != null) {
          // read wishlistViewModel.wishlistItem.getValue().id
          wishlistViewModelWishlistItemGetId = wishlistViewModelWishlistItemE.getId();
        }

        if (wishlistViewModelFormsViewModelSingleSelectionForms != null) {
          // read wishlistViewModel.formsViewModel.singleSelectionForms.getValue()
          wishlistViewModelFormsViewModelSingleSelectionFormsE = wishlistViewModelFormsViewModelSingleSelectionForms.getValue();
        }
      }
      if ((dirtyFlags & 0x184L) != 0) {
        if (wishlistViewModel != null) {
          // read wishlistViewModel.isInStock
          wishlistViewModelIsInStock = wishlistViewModel.isInStock();
        }
        updateLiveDataRegistration(2, wishlistViewModelIsInStock);

        // A null LiveData or value leaves this Boolean null, which safeUnbox below turns into
        // false, so the inverse used for the add-to-cart button becomes true.
        if (wishlistViewModelIsInStock != null) {
          // read wishlistViewModel.isInStock.getValue()
          wishlistViewModelIsInStockE1 = wishlistViewModelIsInStock.getValue();
        }


        // read wishlistViewModel.isInStock.getValue()
        wishlistViewModelIsInStockE = ViewDataBinding.safeUnbox(wishlistViewModelIsInStockE1);
        // read !wishlistViewModel.isInStock.getValue()
        wishlistViewModelIsInStockEInverse = ViewDataBinding.safeUnbox(!wishlistViewModelIsInStockE);

        wishlistViewModelIsInStockEBoolean = wishlistViewModelIsInStockE;
      }
      if ((dirtyFlags & 0x190L) != 0) {
        // The value comes from getCustomizable; a null LiveData or value leaves it false, and
        // setVisible receives it for the content layout.
        if (wishlistViewModel != null) {
          // read wishlistViewModel.getIsLoading
          wishlistViewModelIsLoading = wishlistViewModel.getCustomizable();
        }
        updateLiveDataRegistration(4, wishlistViewModelIsLoading);

        if (wishlistViewModelIsLoading != null) {
          // read wishlistViewModel.getIsLoading.getValue()
          wishlistViewModelIsLoadingE = ViewDataBinding.safeUnbox(wishlistViewModelIsLoading.getValue());
        }
      }
      if ((dirtyFlags & 0x1a0L) != 0) {
        if (wishlistViewModel != null) {
          // read wishlistViewModel.productCard
          wishlistViewModelProductCard = wishlistViewModel.getProductCard();
        }
        updateLiveDataRegistration(5, wishlistViewModelProductCard);

        if (wishlistViewModelProductCard != null) {
          // read wishlistViewModel.productCard.getValue()
          wishlistViewModelProductCardE = wishlistViewModelProductCard.getValue();
        }
      }
      if ((dirtyFlags & 0x1c0L) != 0) {
        if (wishlistViewModel != null) {
          // read wishlistViewModel.name
          wishlistViewModelName = wishlistViewModel.getName();
        }
        updateLiveDataRegistration(6, wishlistViewModelName);

        if (wishlistViewModelName != null) {
          // read wishlistViewModel.name.getValue()
          wishlistViewModelNameE = wishlistViewModelName.getValue();
        }


        // Built whenever the name bits are dirty, with the name as the format argument, and
        // applied below as the product image's content description.
        deleteItemContentDescription = productImage.getResources().getString(R.string.content_description_wishlist_item_delete_item, wishlistViewModelNameE);
      }
    }
    // Apply phase: each check repeats its read mask. For example, a product card change (0x20)
    // reaches only setUpIfNotNull under 0x1a0.
    if ((dirtyFlags & 0x181L) != 0) {

      AddToCartButtonKt.setUpButton(this.addToCartButton, wishlistViewModelAddToCartDataE);
    }
    if ((dirtyFlags & 0x184L) != 0) {

      // Visibility follows isInStock and its inverse. With true, the delete button shows and the
      // add-to-cart button hides; with false or unset, the reverse.
      ViewBindingAdapters.setVisible(this.addToCartButton, wishlistViewModelIsInStockEInverse);
      ViewBindingAdapters.setVisible(this.deleteButton, wishlistViewModelIsInStockEBoolean);
    }
    if ((dirtyFlags & 0x100L) != 0) {

      // Set only on a full rebind, since the title comes from a fixed string resource and depends
      // on no variable.
      this.formPickerImage.setTitle(formPickerImage.getResources().getString(R.string.wishlist_form_picker_colour_title));
    }
    if ((dirtyFlags & 0x18aL) != 0) {

      // Receives the forms list, the item id and the form handler together; any of them may be
      // null when the view model or its values are missing.
      FormPickerViewKt.setFormSelectActionWithKey(formPickerImage, wishlistViewModelFormsViewModelSingleSelectionFormsE, wishlistViewModelWishlistItemGetId, wishlistViewModelWishlistViewModelFormHandler);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {

      // content descriptions are applied from API level 4 on
      if (getBuildSdkInt() >= 4) {
        this.productImage.setContentDescription(deleteItemContentDescription);
      }
    }
    if ((dirtyFlags & 0x1a0L) != 0) {

      ProductCardViewKt.setUpIfNotNull(this.productCard, wishlistViewModelProductCardE);
    }
    if ((dirtyFlags & 0x190L) != 0) {

      ViewBindingAdapters.setVisible(this.contentLayout, wishlistViewModelIsLoadingE);
    }
  }

}
