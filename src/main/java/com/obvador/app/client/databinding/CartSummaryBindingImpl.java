/*
 * Binds a nine-view cart summary layout to an enabled flag and a checkout panel view model whose
 * prices and quantity arrive as LiveData. The setters and the onChange handlers only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock. It then re-reads and re-registers only the LiveData sources whose bits are set, and
 * updates only the views whose masks matched. A new view model (0x100) or invalidateAll (0x200)
 * falls inside every price and quantity mask, so either one forces a full recompute.
 */
package com.obvador.app.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.obvador.app.platform.databinding.ViewBindingAdapters;
import com.obvador.core.presentation.viewmodel.price.PriceView2;
import com.obvador.platform.view.checkout.cart.viewmodel.CheckoutPanelViewModel;

public class CartSummaryBindingImpl extends AddToCartBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Only the divider, at index 8, is looked up by resource id; mapBindings finds the bound views
	 * at indexes 0 to 7 through their binding tags.
	 */
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.store.liverpoolfc.R.id.divider, 8);
	}
	/**
	 * Bits 0x1 to 0x40 mark LiveData slots 0 to 6, 0x80 the enabled flag, 0x100 the view model and
	 * 0x200 invalidateAll; starting at -1 sets them all.
	 */
	private long mDirtyFlags = -1L;
	// views
	@NonNull
	private final ConstraintLayout mboundView0;

	public CartSummaryBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	private CartSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Seven is the number of LiveData slots, 0 to 6, shared by onFieldChange and the
		// updateLiveDataRegistration calls in executeBindings.
		super(bindingComponent, root, 7
			, (Button) bindings[7]
			, (TextView) bindings[3]
			, (TextView) bindings[4]
			, (View) bindings[8]
			, (TextView) bindings[5]
			, (TextView) bindings[1]
			, (TextView) bindings[2]
			, (TextView) bindings[6]
			);
		this.addToCartButton.setTag(null);
		this.discountTitleLabel.setTag(null);
		this.discountValueLabel.setTag(null);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.totalTitleLabel.setTag(null);
		this.priceTitleLabel.setTag(null);
		this.priceValueLabel.setTag(null);
		this.totalValueLabel.setTag(null);
		setRootTag(root);
		// Schedules the first binding pass only after every view field has been assigned.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Replaces the flags instead of ORing them. The single bit 0x200 is enough because
				// every mask executeBindings tests includes it, except the local 0x400 and 0x800
				// choices.
				mDirtyFlags = 0x200L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Only variable ids 4 and 11 are handled; any other id returns false and changes nothing.
		boolean variableSet = true;
		if (4 == variableId) {
			setIsEnabled((Boolean) variable);
		}
		else if (11 == variableId) {
			setCartViewModel((CheckoutPanelViewModel) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setIsEnabled(@Nullable Boolean IsEnabled) {
		// Stores into the inherited flagValue field, which executeBindings reads only to enable
		// the add-to-cart button, through bit 0x80.
		this.flagValue = IsEnabled;
		synchronized(this) {
			mDirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}
	public void setCartViewModel(@Nullable CheckoutPanelViewModel CartViewModel) {
		// Bit 0x100 is in every price and quantity mask, so the next pass re-reads all LiveData
		// from the new view model.
		this.cartViewModel = CartViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x100L;
		}
		notifyPropertyChanged(11);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Each case number must equal the slot passed to updateLiveDataRegistration; slot 6 holds
		// the same hasSpecialPrice source as slot 3.
		switch (localFieldId) {
			case 0 :
				return onChangePrice((LiveData<Float>) object, fieldId);
			case 1 :
				return onChangeSalePrice((LiveData<Float>) object, fieldId);
			case 2 :
				return onChangeDiscountPrice((LiveData<Float>) object, fieldId);
			case 3 :
				return onChangeIsDiscounted((LiveData<Boolean>) object, fieldId);
			case 4 :
				return onChangeCurrencySign((LiveData<String>) object, fieldId);
			case 5 :
				return onChangeTotalQuantity((LiveData<Integer>) object, fieldId);
			case 6 :
				return onChangeIsSelected((LiveData<Boolean>) object, fieldId);
		}
		return false;
	}
	private boolean onChangePrice(LiveData<Float> Price, int fieldId) {
		// Only fieldId 0, a change of the whole value, marks the bit; any other id returns false
		// and schedules nothing.
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeSalePrice(LiveData<Float> SalePrice, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeDiscountPrice(LiveData<Float> DiscountPrice, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeIsDiscounted(LiveData<Boolean> IsDiscounted, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeCurrencySign(LiveData<String> CurrencySign, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeTotalQuantity(LiveData<Integer> TotalQuantity, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeIsSelected(LiveData<Boolean> IsSelected, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// The flags are copied and cleared under the lock, so a change that arrives during this
		// pass sets fresh bits for the next one.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		Boolean flagValue = this.flagValue;
		CheckoutPanelViewModel cartViewModel = this.cartViewModel;
		// The button is enabled when the flag is false, and a null flag unboxes to false, which
		// also enables it. Example: flag true gives a disabled button.
		boolean buttonEnabled = (dirtyFlags & 0x280L) != 0L ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(flagValue))) : false;
		String totalText = null;
		PriceView2 productPrice;
		LiveData<Float> priceLiveData;
		Float priceValue;
		String currencySign;
		String priceText;
		boolean isDiscounted;
		boolean showDiscount;
		String discountText;
		String totalTitleText;
		// 0x37f covers every bit except 0x80, which only the button uses; when none of these bits
		// is set, all texts stay null and the text views below are left untouched.
		if ((0x37fL & dirtyFlags) != 0L) {
			// 0x35f leaves out 0x20, so a quantity change alone skips the product price lookups
			// and only redoes the total title.
			if ((dirtyFlags & 0x35fL) != 0L) {
				if (cartViewModel != null) {
					productPrice = cartViewModel.getProductPrice();
				} else {
					productPrice = null;
				}
				// Price text depends on slot 0 (0x1), the currency sign (0x10) and the view model
				// bits; the mask is kept so that the currency step can reuse it.
				long priceFlags = dirtyFlags & 0x311L;
				String formattedPrice;
				if (priceFlags != 0L) {
					if (productPrice != null) {
						priceLiveData = productPrice.getPrice();
					} else {
						priceLiveData = null;
					}
					// Re-registering slot 0 moves the observer to the current price source, or
					// drops it when that source is null.
					updateLiveDataRegistration(0, priceLiveData);
					if (priceLiveData != null) {
						priceValue = priceLiveData.getValue();
					} else {
						priceValue = null;
					}
					// The number is formatted here and the currency sign is added at the currency
					// step, so a currency change alone also redoes this formatting.
					formattedPrice = priceValueLabel.getResources().getString(com.store.liverpoolfc.R.string.product_price_format, priceValue);
				} else {
					priceLiveData = null;
					formattedPrice = null;
					priceValue = null;
				}
				// Discount text depends on slot 2 (0x4), the currency sign and the view model
				// bits.
				long discountFlags = dirtyFlags & 0x314L;
				String formattedDiscount;
				if (discountFlags != 0L) {
					LiveData<Float> discountPriceLiveData;
					if (productPrice != null) {
						discountPriceLiveData = productPrice.getDiscount();
					} else {
						discountPriceLiveData = null;
					}
					updateLiveDataRegistration(2, discountPriceLiveData);
					Float discountPrice = discountPriceLiveData != null ? discountPriceLiveData.getValue() : null;
					formattedDiscount = discountValueLabel.getResources().getString(com.store.liverpoolfc.R.string.product_price_format, discountPrice);
				} else {
					formattedDiscount = null;
				}
				// Slot 3 drives only the visibility of the discount and price rows.
				if ((dirtyFlags & 0x308L) != 0L) {
					LiveData<Boolean> showDiscountLiveData;
					if (productPrice != null) {
						showDiscountLiveData = productPrice.getHasSpecialPrice();
					} else {
						showDiscountLiveData = null;
					}
					updateLiveDataRegistration(3, showDiscountLiveData);
					showDiscount = ViewDataBinding.safeUnbox(showDiscountLiveData != null ? showDiscountLiveData.getValue() : null);
				} else {
					showDiscount = false;
				}
				// 0x357 joins every bit whose text needs the currency sign: price, sale price,
				// discount, currency, slot 6 and the view model bits.
				if ((dirtyFlags & 0x357L) != 0L) {
					LiveData<String> currencySignLiveData;
					if (productPrice != null) {
						currencySignLiveData = productPrice.getCurrencySign();
					} else {
						currencySignLiveData = null;
					}
					updateLiveDataRegistration(4, currencySignLiveData);
					if (currencySignLiveData != null) {
						currencySign = currencySignLiveData.getValue();
					} else {
						currencySign = null;
					}
					// The masks computed above decide which of the two texts to rebuild. The other
					// text stays null, and its view is not set because the same mask guards it
					// below.
					if (discountFlags != 0L) {
						discountText = discountValueLabel.getResources()
								.getString(com.store.liverpoolfc.R.string.discount_value_with_currency_format, currencySign,
								formattedDiscount);
					} else {
						discountText = null;
					}
					priceText = priceFlags != 0L
							? priceValueLabel.getResources()
							.getString(com.store.liverpoolfc.R.string.product_price_with_currency_format, currencySign, formattedPrice)
							: null;
				} else {
					discountText = null;
					priceText = null;
					currencySign = null;
				}
				// Total text depends on price, sale price, currency, slot 6 and the view model
				// bits.
				long totalFlags = dirtyFlags & 0x353L;
				if (totalFlags != 0L) {
					LiveData<Boolean> isDiscountedLiveData;
					if (productPrice != null) {
						isDiscountedLiveData = productPrice.getHasSpecialPrice();
					} else {
						isDiscountedLiveData = null;
					}
					// Registering hasSpecialPrice again as slot 6 makes a change in it mark 0x40,
					// which the total masks include, while slot 3 covers visibility.
					updateLiveDataRegistration(6, isDiscountedLiveData);
					isDiscounted = ViewDataBinding.safeUnbox(isDiscountedLiveData != null ? isDiscountedLiveData.getValue() : null);
					// 0x800 selects the sale price for the total, 0x400 the regular price
					if (totalFlags != 0L) {
						if (isDiscounted) {
							// 0x400 and 0x800 live only in the local copy, never in mDirtyFlags,
							// and pick which source the total reads below. Example:
							// hasSpecialPrice true adds 0x800, so the special price is read.
							dirtyFlags |= 0x800L;
						} else {
							dirtyFlags |= 0x400L;
						}
					}
				} else {
					isDiscounted = false;
				}
			} else {
				showDiscount = false;
				isDiscounted = false;
				discountText = null;
				priceText = null;
				currencySign = null;
				productPrice = null;
				priceLiveData = null;
				priceValue = null;
			}
			// The quantity depends on slot 5 and the view model bits, and is read from the view
			// model itself rather than from the product price.
			if ((dirtyFlags & 0x320L) != 0L) {
				LiveData<Integer> totalQuantityLiveData;
				if (cartViewModel != null) {
					totalQuantityLiveData = cartViewModel.getTotalQuantity();
				} else {
					totalQuantityLiveData = null;
				}
				updateLiveDataRegistration(5, totalQuantityLiveData);
				Integer totalQuantity;
				if (totalQuantityLiveData != null) {
					totalQuantity = totalQuantityLiveData.getValue();
				} else {
					totalQuantity = null;
				}
				totalTitleLabel.getResources()
						.getQuantityString(com.store.liverpoolfc.R.plurals.title_total_cart, ViewDataBinding.safeUnbox(totalQuantity),
						totalQuantity);
				// A null quantity unboxes to 0 to pick the plural form, while the raw Integer,
				// which may be null, is passed as the format argument.
				totalTitleText = totalTitleLabel.getResources()
						.getQuantityString(com.store.liverpoolfc.R.plurals.title_total_cart, ViewDataBinding.safeUnbox(totalQuantity),
						totalQuantity);
			} else {
				totalTitleText = null;
			}
		} else {
			showDiscount = false;
			isDiscounted = false;
			totalTitleText = null;
			discountText = null;
			priceText = null;
			currencySign = null;
			productPrice = null;
			priceLiveData = null;
			priceValue = null;
		}
		// When the regular price is the total, this re-reads and re-registers slot 0; if the price
		// step above already ran, the same source is read again.
		if ((dirtyFlags & 0x400L) != 0L) {
			if (productPrice != null) {
				priceLiveData = productPrice.getPrice();
			}
			updateLiveDataRegistration(0, priceLiveData);
			if (priceLiveData != null) {
				priceValue = priceLiveData.getValue();
			}
		}
		Float salePrice;
		// The special price is observed in slot 1 only while the item is discounted; otherwise
		// salePrice stays null and slot 1 is not re-registered.
		if ((dirtyFlags & 0x800L) != 0L) {
			LiveData<Float> salePriceLiveData;
			if (productPrice != null) {
				salePriceLiveData = productPrice.getSpecialPrice();
			} else {
				salePriceLiveData = null;
			}
			updateLiveDataRegistration(1, salePriceLiveData);
			if (salePriceLiveData != null) {
				salePrice = salePriceLiveData.getValue();
			} else {
				salePrice = null;
			}
		} else {
			salePrice = null;
		}
		long totalTextFlags = dirtyFlags & 0x353L;
		if (totalTextFlags != 0L) {
			// Example: discounted, with special price 8.0 and price 10.0, picks 8.0; not
			// discounted picks 10.0. The number is then formatted and combined with the currency
			// sign, the same way as the price label.
			Float totalPrice = isDiscounted ? salePrice : priceValue;
			String formattedTotal = totalValueLabel.getResources().getString(com.store.liverpoolfc.R.string.product_price_format, totalPrice);
			totalText = totalValueLabel.getResources()
					.getString(com.store.liverpoolfc.R.string.product_price_with_currency_format, currencySign, formattedTotal);
		}
		// Each view is set only when the mask that computed its value matched, so views whose
		// inputs did not change keep their state.
		if ((0x280L & dirtyFlags) != 0L) {
			this.addToCartButton.setEnabled(buttonEnabled);
		}
		if ((0x308L & dirtyFlags) != 0L) {
			ViewBindingAdapters.setVisible(this.discountTitleLabel, showDiscount);
			ViewBindingAdapters.setVisible(this.discountValueLabel, showDiscount);
			// The price title and value share the discount visibility, so they show only when
			// hasSpecialPrice is true; a null value hides them.
			ViewBindingAdapters.setVisible(this.priceTitleLabel, showDiscount);
			ViewBindingAdapters.setVisible(this.priceValueLabel, showDiscount);
		}
		if ((0x314L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.discountValueLabel, discountText);
		}
		if ((dirtyFlags & 0x320L) != 0L) {
			TextViewBindingAdapter.setText(this.totalTitleLabel, totalTitleText);
		}
		if ((dirtyFlags & 0x311L) != 0L) {
			TextViewBindingAdapter.setText(this.priceValueLabel, priceText);
		}
		if (totalTextFlags != 0L) {
			TextViewBindingAdapter.setText(this.totalValueLabel, totalText);
		}
	}
}
