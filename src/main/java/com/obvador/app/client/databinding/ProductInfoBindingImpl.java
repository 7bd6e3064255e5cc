/*
 * Binds a product detail layout to a view model contract. The contract carries a loading flag, and
 * its nested product view model exposes LiveData for wishlist, brand, gallery, name, pricing,
 * video and favourite state. setViewModel and the onChange handlers only set bits in mDirtyFlags.
 * executeBindings snapshots and clears those bits, re-reads and re-registers the LiveData in the
 * nine slots whose bits are set, and then updates only the matching views. A new view model
 * (0x200) or invalidateAll (0x400) falls inside every mask, so either one refreshes everything.
 */
package com.obvador.app.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obvador.app.platform.databinding.ViewBindingAdapters;
import com.obvador.app.platform.domain.models.Price;
import com.obvador.app.platform.view.common.PlaceHolderView;
import com.obvador.core.ui.view.price.PriceViewKt;
import com.obvador.core.ui.view.price.PoqPriceView;
import com.obvador.platform.favouriteview.model.FavouriteItem;
import com.obvador.platform.favouriteview.view.FavouriteViewKt;
import com.obvador.platform.favouriteview.view.PoqFavouriteView;
import com.obvador.platform.view.addtowishlistv3.model.AddToWishlistDTO;
import com.obvador.platform.view.addtowishlistv3.ui.PoqAddToWishlistView;
import com.obvador.platform.view.product.detail.viewmodel.ProductDetailLiveDataKt;
import com.obvador.platform.view.product.detail.viewmodel.ProductDetailViewContract;
import com.obvador.platform.view.product.gallery.base.model.ProductGallery;
import com.obvador.platform.view.product.gallery.productgallery.ui.PoqProductGalleryView;
import com.obvador.platform.view.product.gallery.productgallery.ui.ProductGalleryViewKt;
import com.obvador.platform.view.productcommon.viewmodel.ProductDetailViewModel;

public class ProductInfoBindingImpl extends ProductGalleryBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Six views, at indexes 10 to 15, are found by resource id; the bound views at indexes 0
		// to 9 are located by mapBindings through their tags.
		sViewsWithIds.put(com.store.liverpoolfc.R.id.section_divider, 10);
		sViewsWithIds.put(com.store.liverpoolfc.R.id.video_view, 11);
		sViewsWithIds.put(com.store.liverpoolfc.R.id.product_info_shimmer, 12);
		sViewsWithIds.put(com.store.liverpoolfc.R.id.shimmer_title, 13);
		sViewsWithIds.put(com.store.liverpoolfc.R.id.shimmer_title2, 14);
		sViewsWithIds.put(com.appsflyer.R.id.title, 15);
	}
	/**
	 * Bits 0x1 to 0x100 mark LiveData slots 0 to 8, 0x200 a new view model and 0x400
	 * invalidateAll; starting at -1 sets them all.
	 */
	private long mDirtyFlags = -1L;
	// views
	@NonNull
	private final FrameLayout frameLayout;
	@NonNull
	private final LinearLayout linearLayout;

	public ProductInfoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
	}
	private ProductInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Nine LiveData slots, 0 to 8, are shared between onFieldChange and the
		// updateLiveDataRegistration calls in executeBindings.
		super(bindingComponent, root, 9
			, (PoqAddToWishlistView) bindings[5]
			, (PoqFavouriteView) bindings[4]
			, (PoqProductGalleryView) bindings[2]
			, (FrameLayout) bindings[1]
			, (PoqPriceView) bindings[9]
			, (ShimmerFrameLayout) bindings[12]
			, (ConstraintLayout) bindings[0]
			, (View) bindings[10]
			, (PlaceHolderView) bindings[13]
			, (PlaceHolderView) bindings[14]
			, (TextView) bindings[7]
			, (TextView) bindings[8]
			, (LinearLayout) bindings[15]
			, (ImageView) bindings[11]
			);
		this.wishlistView.setTag(null);
		this.favouriteView.setTag(null);
		this.galleryView.setTag(null);
		this.galleryContainer.setTag(null);
		// These two views are kept as private fields because executeBindings toggles their
		// visibility.
		this.frameLayout = (FrameLayout) bindings[3];
		this.frameLayout.setTag(null);
		this.linearLayout = (LinearLayout) bindings[6];
		this.linearLayout.setTag(null);
		this.priceView.setTag(null);
		this.contentLayout.setTag(null);
		this.brandLabel.setTag(null);
		this.nameLabel.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// The single bit 0x400 is enough, because every mask that executeBindings tests
				// includes it.
				mDirtyFlags = 0x400L;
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
		boolean variableSet = true;
		// Only variable id 11 is accepted; any other id returns false and changes nothing.
		if (11 == variableId) {
			setViewModel((ProductDetailViewContract) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setViewModel(@Nullable ProductDetailViewContract ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			// Bit 0x200 is in every slot mask, so the next pass re-reads all nine sources from the
			// new contract.
			mDirtyFlags |= 0x200L;
		}
		notifyPropertyChanged(11);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Each case must match the slot number used in executeBindings. Slot 0 goes to
		// onChangeIsInStock, while executeBindings registers isWishlistEnabled there; slot 8 holds
		// the loading flag.
		switch (localFieldId) {
			case 0 :
				return onChangeIsInStock((LiveData<Boolean>) object, fieldId);
			case 1 :
				return onChangeWishlistModel((LiveData<AddToWishlistDTO>) object, fieldId);
			case 2 :
				return onChangeSubtitle((LiveData<String>) object, fieldId);
			case 3 :
				return onChangeGalleryModel((LiveData<ProductGallery>) object, fieldId);
			case 4 :
				return onChangeName((LiveData<String>) object, fieldId);
			case 5 :
				return onChangePrice((LiveData<Price>) object, fieldId);
			case 6 :
				return onChangeIsOnSale((LiveData<Boolean>) object, fieldId);
			case 7 :
				return onChangeFavouriteModel((LiveData<FavouriteItem>) object, fieldId);
			case 8 :
				return onChangeVisibility((LiveData<Boolean>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeIsInStock(LiveData<Boolean> IsInStock, int fieldId) {
		// Only fieldId 0, a change of the whole value, marks the bit; any other id returns false.
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeWishlistModel(LiveData<AddToWishlistDTO> WishlistModel, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeSubtitle(LiveData<String> Subtitle, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeGalleryModel(LiveData<ProductGallery> GalleryModel, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeName(LiveData<String> Name, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangePrice(LiveData<Price> Price, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeIsOnSale(LiveData<Boolean> IsOnSale, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeFavouriteModel(LiveData<FavouriteItem> FavouriteModel, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeVisibility(LiveData<Boolean> Visibility, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// The flags are copied and cleared under the lock, so changes posted during this pass set
		// bits for the next one.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		ProductDetailViewContract viewModel = this.mViewModel;
		String subtitle;
		ProductGallery productGallery;
		boolean isVideoAvailable;
		String name;
		boolean showSubtitle;
		boolean isWishlistEnabled;
		AddToWishlistDTO wishlistModel;
		Price price;
		FavouriteItem favouriteItem;
		boolean isContentVisible;
		boolean isWishlistDisabled;
		// 0x7ff covers every bit; when none is set, all values stay false or null and no view is
		// touched.
		if ((0x7ffL & dirtyFlags) != 0L) {
			// 0x6ff leaves out 0x100, the loading flag, which comes from the contract and not from
			// the nested view model, so a loading change alone skips every product lookup.
			if ((dirtyFlags & 0x6ffL) != 0L) {
				ProductDetailViewModel productViewModel;
				if (viewModel != null) {
					// A null contract gives a null product view model; each source below then
					// unregisters its slot and yields null or false.
					productViewModel = viewModel.getProductDetailViewModel();
				} else {
					productViewModel = null;
				}
				if ((dirtyFlags & 0x601L) != 0L) {
					LiveData<Boolean> isWishlistEnabledLiveData;
					if (productViewModel != null) {
						isWishlistEnabledLiveData = productViewModel.isWishlistEnabled();
					} else {
						isWishlistEnabledLiveData = null;
					}
					// A null source leaves slot 0 unobserved, and safeUnbox then reads the wishlist
					// flag as false.
					updateLiveDataRegistration(0, isWishlistEnabledLiveData);
					isWishlistEnabled = ViewDataBinding.safeUnbox(isWishlistEnabledLiveData != null ? isWishlistEnabledLiveData.getValue() : null);
					// A missing value counts as disabled, so wishlistView and
					// favouriteView are never visible together.
					isWishlistDisabled = ViewDataBinding.safeUnbox(!isWishlistEnabled);
				} else {
					isWishlistEnabled = false;
					isWishlistDisabled = false;
				}
				if ((dirtyFlags & 0x602L) != 0L) {
					LiveData<AddToWishlistDTO> wishlistModelLiveData;
					if (productViewModel != null) {
						wishlistModelLiveData = productViewModel.getWishlist();
					} else {
						wishlistModelLiveData = null;
					}
					updateLiveDataRegistration(1, wishlistModelLiveData);
					if (wishlistModelLiveData != null) {
						wishlistModel = wishlistModelLiveData.getValue();
					} else {
						wishlistModel = null;
					}
				} else {
					wishlistModel = null;
				}
				if ((dirtyFlags & 0x604L) != 0L) {
					LiveData<String> subtitleLiveData;
					if (productViewModel != null) {
						subtitleLiveData = productViewModel.getBrand();
					} else {
						subtitleLiveData = null;
					}
					updateLiveDataRegistration(2, subtitleLiveData);
					if (subtitleLiveData != null) {
						subtitle = subtitleLiveData.getValue();
					} else {
						subtitle = null;
					}
					// Only an empty string hides the brand label; a null brand still counts as
					// shown. Example: an empty string gives false, while null or any non-empty
					// text gives true.
					showSubtitle = !(subtitle != null ? subtitle.isEmpty() : false);
				} else {
					subtitle = null;
					showSubtitle = false;
				}
				if ((dirtyFlags & 0x608L) != 0L) {
					// The gallery source comes from toGalleryLiveData, which takes a non-null view model.
					LiveData<ProductGallery> galleryLiveData = productViewModel != null ? ProductDetailLiveDataKt.toGalleryLiveData(productViewModel) : null;
					updateLiveDataRegistration(3, galleryLiveData);
					if (galleryLiveData != null) {
						productGallery = galleryLiveData.getValue();
					} else {
						productGallery = null;
					}
				} else {
					productGallery = null;
				}
				if ((dirtyFlags & 0x610L) != 0L) {
					LiveData<String> nameLiveData;
					if (productViewModel != null) {
						nameLiveData = productViewModel.getName();
					} else {
						nameLiveData = null;
					}
					updateLiveDataRegistration(4, nameLiveData);
					if (nameLiveData != null) {
						name = nameLiveData.getValue();
					} else {
						name = null;
					}
				} else {
					name = null;
				}
				// The pricing value, possibly null, is passed unchanged to setUpPricing below.
				if ((dirtyFlags & 0x620L) != 0L) {
					LiveData<Price> priceLiveData;
					if (productViewModel != null) {
						priceLiveData = productViewModel.getPricing();
					} else {
						priceLiveData = null;
					}
					updateLiveDataRegistration(5, priceLiveData);
					if (priceLiveData != null) {
						price = priceLiveData.getValue();
					} else {
						price = null;
					}
				} else {
					price = null;
				}
				if ((dirtyFlags & 0x640L) != 0L) {
					LiveData<Boolean> isVideoAvailableLiveData;
					if (productViewModel != null) {
						isVideoAvailableLiveData = productViewModel.isVideoAvailable();
					} else {
						isVideoAvailableLiveData = null;
					}
					updateLiveDataRegistration(6, isVideoAvailableLiveData);
					isVideoAvailable = ViewDataBinding.safeUnbox(isVideoAvailableLiveData != null ? isVideoAvailableLiveData.getValue() : null);
				} else {
					isVideoAvailable = false;
				}
				// The favourite item, possibly null, is passed to bindFavouriteItem below.
				if ((dirtyFlags & 0x680L) != 0L) {
					LiveData<FavouriteItem> favouriteItemLiveData;
					if (productViewModel != null) {
						favouriteItemLiveData = productViewModel.getFavouriteItem();
					} else {
						favouriteItemLiveData = null;
					}
					updateLiveDataRegistration(7, favouriteItemLiveData);
					if (favouriteItemLiveData != null) {
						favouriteItem = favouriteItemLiveData.getValue();
					} else {
						favouriteItem = null;
					}
				} else {
					favouriteItem = null;
				}
			} else {
				favouriteItem = null;
				name = null;
				price = null;
				wishlistModel = null;
				subtitle = null;
				showSubtitle = false;
				isWishlistEnabled = false;
				productGallery = null;
				isVideoAvailable = false;
				isWishlistDisabled = false;
			}
			// The loading flag is read straight from the contract and observed in slot 8; its mask
			// includes the view model and invalidate bits.
			if ((dirtyFlags & 0x700L) != 0L) {
				LiveData<Boolean> visibilityLiveData;
				if (viewModel != null) {
					visibilityLiveData = viewModel.getLoading();
				} else {
					visibilityLiveData = null;
				}
				updateLiveDataRegistration(8, visibilityLiveData);
				// The content shows while the page is not loading.
				isContentVisible = !ViewDataBinding.safeUnbox(visibilityLiveData != null ? visibilityLiveData.getValue() : null);
			} else {
				isContentVisible = false;
			}
		} else {
			isWishlistDisabled = false;
			isContentVisible = false;
			showSubtitle = false;
			favouriteItem = null;
			price = null;
			subtitle = null;
			isWishlistEnabled = false;
			wishlistModel = null;
			productGallery = null;
			isVideoAvailable = false;
			name = null;
		}
		// Both visibilities are set under the same mask, so a change of the wishlist flag updates
		// the two views in the same pass.
		if ((dirtyFlags & 0x601L) != 0L) {
			ViewBindingAdapters.setVisible(this.wishlistView, isWishlistEnabled);
			ViewBindingAdapters.setVisible(this.favouriteView, isWishlistDisabled);
		}
		if ((dirtyFlags & 0x602L) != 0L) {
			// setUp receives a null model when the contract, the source or its value is missing.
			this.wishlistView.setUp(wishlistModel);
		}
		if ((dirtyFlags & 0x680L) != 0L) {
			FavouriteViewKt.bindFavouriteItem(this.favouriteView, favouriteItem);
		}
		if ((0x608L & dirtyFlags) != 0L) {
			ProductGalleryViewKt.setUpProductGallery(this.galleryView, productGallery);
		}
		if ((dirtyFlags & 0x700L) != 0L) {
			// The gallery container and the info column share the inverted loading flag, so both
			// hide while loading, and a null flag leaves them visible.
			ViewBindingAdapters.setVisible(this.galleryContainer, isContentVisible);
			ViewBindingAdapters.setVisible(this.linearLayout, isContentVisible);
		}
		if ((0x640L & dirtyFlags) != 0L) {
			// frameLayout, with the video thumbnail, shows only while a video is available. A null value hides it.
			ViewBindingAdapters.setVisible(this.frameLayout, isVideoAvailable);
		}
		if ((0x620L & dirtyFlags) != 0L) {
			// Pricing is set only when slot 5 or a view model or invalidate bit is set.
			PriceViewKt.setUpPricing(this.priceView, price);
		}
		if ((0x604L & dirtyFlags) != 0L) {
			// The brand text and its visibility are updated together under the same mask, so an
			// empty brand clears and hides the label in one pass.
			TextViewBindingAdapter.setText(this.brandLabel, subtitle);
			ViewBindingAdapters.setVisible(this.brandLabel, showSubtitle);
		}
		if ((dirtyFlags & 0x610L) != 0L) {
			// The name label is updated only under the slot 4 mask, and a null name is passed
			// through to setText.
			TextViewBindingAdapter.setText(this.nameLabel, name);
		}
	}
}
