/*
 * Abstract binding for a wishlist row. It exposes an add-to-cart button, a form picker image, a
 * divider, a product image, a product card and a delete button as final views, all supplied in
 * that order through the protected constructor. It also holds the WishlistItemViewModel that the
 * subclass binds.
 */
package com.obvador.app.client.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.client.view.wishlist.viewmodel.WishlistItemViewModel;
import com.obvador.platform.uicomponents.productcard.ui.PoqProductCardView;
import com.obvador.platform.view.formselection.addtocart.ui.PoqAddToCartButton;
import com.obvador.platform.view.formselection.form.picker.view.image.ui.PoqFormPickerImageView;

public abstract class WishlistItemBinding extends ViewDataBinding {

  @NonNull
  public final PoqAddToCartButton addToCartButton;

  @NonNull
  public final PoqFormPickerImageView formPickerImage;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final PoqProductCardView productCard;

  @NonNull
  public final Button deleteButton;

  /**
   * Assigned by the subclass's setViewModel; executeBindings copies it into a local once per pass.
   */
  protected WishlistItemViewModel wishlistViewModel;

  protected WishlistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PoqAddToCartButton addToCartButton, PoqFormPickerImageView formPickerImage,
      View horizontalDivider, ImageView productImage, PoqProductCardView productCard,
      Button deleteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCartButton = addToCartButton;
    this.formPickerImage = formPickerImage;
    this.horizontalDivider = horizontalDivider;
    this.productImage = productImage;
    this.productCard = productCard;
    this.deleteButton = deleteButton;
  }


}
