/*
 * Binds eleven LiveData values of a PriceViewModel to a price block: a root frame, three
 * containers and nine PriceTextViews held by the base class. Each LiveData is local field n (0 to
 * 10), and its change listener ORs bit 1 << n into mDirtyFlags. The view model adds bit 2048 and
 * invalidateAll sets 4096. executeBindings snapshots and clears the flags, re-reads and
 * re-registers only the LiveData whose mask meets the snapshot, formats price strings from string
 * resources, and writes only to views whose mask is hit. Bits from 8192 up exist only inside
 * executeBindings and choose which of two containers shows while field 4 is true.
 */
package com.obvador.app.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.obvador.app.platform.databinding.ViewBindingAdapters;
import com.obvador.core.presentation.viewmodel.price.PriceViewModel;
import com.obvador.platform.core.ui.PriceTextView;
import com.store.liverpoolfc.R;

public class ProductPriceBinding extends PriceSummaryBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root frame, shown or hidden by the negated field 3 value.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * This container and mboundView11 are mutually exclusive, and both are gated by field 4.
     */
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final LinearLayout mboundView11;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 4096.
     */
    private long mDirtyFlags = -1;

    public ProductPriceBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Finds thirteen views: the root frame, three LinearLayouts and nine price views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Listener for field 2. Each onChange method here ORs 1 << fieldId (field 2 gives 4), so a
     * bit's position equals the field index used in onFieldChange and updateLiveDataRegistration.
     * Any property id other than 0 is reported as unhandled.
     */
    private boolean onChangeCurrencySign(LiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeHideBadge(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Listener for field 5 (bit 32), which executeBindings registers from isSinglePrice. Bit 32 is
     * part of mask 6192, so a change here also re-runs the field 4 branch.
     */
    private boolean onChangeIsLoading(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Listener for field 4 (bit 16), registered from getHasRange.
     */
    private boolean onChangeIsOnSale(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeIsDiscounted(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeBasePrice(LiveData<Float> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeSubtitle(LiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeMinPrice(LiveData<Float> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeMaxPrice(LiveData<Float> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Listener for field 0 (bit 1), which executeBindings fills from getSpecialPriceRange.
     */
    private boolean onChangeTitle(LiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeRangePrice(LiveData<Float> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    public void setPriceViewModel(@Nullable PriceViewModel priceViewModel) {
        this.mPriceViewModel = priceViewModel;
        synchronized (this) {
            // Bit 2048 appears in every mask in executeBindings, so a new model refreshes every
            // LiveData registration and every view.
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask contains 6144 (4096 + 2048), so this one bit forces a complete pass.
            // Assigning rather than ORing loses nothing.
            this.mDirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // The cases follow the indices passed to updateLiveDataRegistration. Indices beyond 10 do
        // not occur, because the constructor declares eleven fields.
        switch (i) {
            case 0:
                return onChangeTitle((LiveData) obj, i2);
            case 1:
                return onChangeBasePrice((LiveData) obj, i2);
            case 2:
                return onChangeCurrencySign((LiveData) obj, i2);
            case 3:
                return onChangeHideBadge((LiveData) obj, i2);
            case 4:
                return onChangeIsOnSale((LiveData) obj, i2);
            case 5:
                return onChangeIsLoading((LiveData) obj, i2);
            case 6:
                return onChangeIsDiscounted((LiveData) obj, i2);
            case 7:
                return onChangeSubtitle((LiveData) obj, i2);
            case 8:
                return onChangeRangePrice((LiveData) obj, i2);
            case 9:
                return onChangeMaxPrice((LiveData) obj, i2);
            case 10:
                return onChangeMinPrice((LiveData) obj, i2);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (11 != i) {
            return false;
        }
        // A non-null value of another type under id 11 fails this cast.
        setPriceViewModel((PriceViewModel) obj);
        return true;
    }

    @Override
    protected void executeBindings() {
        long j;
        // Reads and clears the flags under the lock, so changes arriving mid-pass set new bits and
        // schedule another pass rather than being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PriceViewModel priceViewModel = this.mPriceViewModel;
        String specialPriceText;
        boolean discounted;
        boolean notOnSale;
        boolean onSale;
        boolean notDiscounted;
        String wasPriceDescription;
        String normalPriceTitle;
        String basePriceText;
        String rangePriceText;
        String subtitle;
        String minPriceRangeText;
        boolean rootVisible;
        String specialPriceRange;
        String nowPriceDescription;
        String minPriceText;
        // 8191 is bits 1 through 4096 together, so this branch runs whenever any first-level flag
        // is pending.
        if ((j & 8191) != 0) {
            // 6145 = 4096 + 2048 + 1: a full rebind, a new model, or a change in field 0.
            if ((j & 6145) != 0) {
                LiveData<String> liveData;
                if (priceViewModel != null) {
                    liveData = priceViewModel.getSpecialPriceRange();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    specialPriceRange = liveData.getValue();
                } else {
                    specialPriceRange = null;
                }
            } else {
                specialPriceRange = null;
            }
            // 6150 = 6144 + 2 + 4. The price strings depend on both field 1 and the currency sign
            // in field 2.
            long j2 = j & 6150;
            String sixthPriceFormat;
            String fourthPriceFormat;
            String formattedPrice;
            if (j2 != 0) {
                LiveData<Float> liveData;
                if (priceViewModel != null) {
                    liveData = priceViewModel.getPrice();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                Float price;
                if (liveData != null) {
                    price = liveData.getValue();
                } else {
                    price = null;
                }
                // The same format and price are resolved through sixthPrice and fourthPrice
                // separately, because each view's string is built from its own resources.
                sixthPriceFormat = this.sixthPrice.getResources().getString(R.string.product_price_format, new Object[]{price});
                fourthPriceFormat = this.fourthPrice.getResources().getString(R.string.product_price_format, new Object[]{price});
                formattedPrice = String.format(sixthPriceFormat);
            } else {
                fourthPriceFormat = null;
                sixthPriceFormat = null;
                formattedPrice = null;
            }
            String currencySign;
            // 7942 = 6144 + 1024 + 512 + 256 + 4 + 2, so the currency sign is read whenever field
            // 1, 2, 8, 9 or 10 changes. Each of those branches embeds the sign in its strings.
            if ((j & 7942) != 0) {
                LiveData<String> liveData;
                if (priceViewModel != null) {
                    liveData = priceViewModel.getCurrencySign();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    currencySign = liveData.getValue();
                } else {
                    currencySign = null;
                }
                // These strings also need sixthPriceFormat, which exists only when 6150 was hit.
                // Example: if only field 10 changed, 7942 is hit through bit 1024 but these stay
                // null and are never written, because 6150 is not hit.
                if (j2 != 0) {
                    String wasPrice = String.format(this.sixthPrice.getResources().getString(R.string.product_price_with_currency_format), new Object[]{currencySign, formattedPrice});
                    String normalPrice = this.sixthPrice.getResources().getString(R.string.product_price_with_currency_format, new Object[]{currencySign, sixthPriceFormat});
                    basePriceText = this.fourthPrice.getResources().getString(R.string.product_price_with_currency_format, new Object[]{currencySign, fourthPriceFormat});
                    // Becomes sixthPrice's content description, while normalPriceTitle below
                    // becomes its visible text.
                    wasPriceDescription = String.format(this.sixthPrice.getResources().getString(R.string.content_description_was_price), new Object[]{wasPrice});
                    normalPriceTitle = this.sixthPrice.getResources().getString(R.string.title_special_price_normal, new Object[]{normalPrice});
                } else {
                    wasPriceDescription = null;
                    normalPriceTitle = null;
                    basePriceText = null;
                }
            } else {
                wasPriceDescription = null;
                normalPriceTitle = null;
                basePriceText = null;
                currencySign = null;
            }
            // 6152 = 6144 + 8, field 3.
            if ((j & 6152) != 0) {
                LiveData<Boolean> liveData;
                if (priceViewModel != null) {
                    liveData = priceViewModel.getLoading();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                // A null or false value unboxes to false and is negated, so the root is visible
                // unless field 3 holds true.
                rootVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null));
            } else {
                rootVisible = false;
            }
            // 6192 = 6144 + 32 + 16. A change in field 5 alone still re-reads field 4, because the
            // container visibility further down needs both values.
            long j3 = j & 6192;
            if (j3 != 0) {
                LiveData<Boolean> liveData;
                if (priceViewModel != null) {
                    liveData = priceViewModel.getHasRange();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                onSale = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (j3 != 0) {
                    // mark which loading branch has to be evaluated below
                    long j4;
                    long j5;
                    // A true value adds 16384 and 65536, whose sum 81920 is the mask that reads
                    // field 5 below. A false value adds 8192 and 32768, which that mask ignores,
                    // so field 5 is then left unread.
                    if (onSale) {
                        j4 = j | 16384;
                        j5 = 65536;
                    } else {
                        j4 = j | 8192;
                        j5 = 32768;
                    }
                    // These bits live only in the local j and are never stored back into
                    // mDirtyFlags.
                    j = j4 | j5;
                }
                // 6160 = 6144 + 16, field 4 only, because a change in field 5 does not alter this
                // value.
                if ((j & 6160) != 0) {
                    notOnSale = ViewDataBinding.safeUnbox(!onSale);
                } else {
                    notOnSale = false;
                }
            } else {
                notOnSale = false;
                onSale = false;
            }
            // 6208 = 6144 + 64. The two results are always opposite: a null value gives discounted
            // false and notDiscounted true.
            if ((j & 6208) != 0) {
                LiveData<Boolean> liveData;
                if (priceViewModel != null) {
                    liveData = priceViewModel.getHasSpecialPrice();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                discounted = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                notDiscounted = ViewDataBinding.safeUnbox(!discounted);
            } else {
                discounted = false;
                notDiscounted = false;
            }
            // 6272 = 6144 + 128. The same string feeds both firstPrice and secondPrice.
            if ((j & 6272) != 0) {
                LiveData<String> liveData;
                if (priceViewModel != null) {
                    liveData = priceViewModel.getPriceRange();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                if (liveData != null) {
                    subtitle = liveData.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            // 6404 = 6144 + 256 + 4, and every one of those bits is also in 7942. So whenever this
            // branch runs, currencySign has already been read above.
            if ((j & 6404) != 0) {
                LiveData<Float> liveData;
                if (priceViewModel != null) {
                    liveData = priceViewModel.getMinSpecialPrice();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                Float rangePrice = liveData != null ? liveData.getValue() : null;
                String priceFormat = this.ninthPrice.getResources().getString(R.string.product_price_format, new Object[]{rangePrice});
                String priceWithCurrency = this.ninthPrice.getResources().getString(R.string.product_price_with_currency_format, new Object[]{currencySign, priceFormat});
                rangePriceText = this.ninthPrice.getResources().getString(R.string.product_price_range, new Object[]{priceWithCurrency});
            } else {
                rangePriceText = null;
            }
            // 6660 = 6144 + 512 + 4, again contained in 7942, so the sign is already current.
            if ((j & 6660) != 0) {
                LiveData<Float> liveData;
                if (priceViewModel != null) {
                    liveData = priceViewModel.getMaxPrice();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                Float maxPrice = liveData != null ? liveData.getValue() : null;
                String priceFormat = this.eighthPrice.getResources().getString(R.string.product_price_format, new Object[]{maxPrice});
                String priceWithCurrency = this.eighthPrice.getResources().getString(R.string.product_price_with_currency_format, new Object[]{currencySign, priceFormat});
                String formattedMaxPrice = String.format(priceFormat);
                specialPriceText = this.eighthPrice.getResources().getString(R.string.title_special_price_special, new Object[]{priceWithCurrency});
                String nowPrice = String.format(this.eighthPrice.getResources().getString(R.string.product_price_with_currency_format), new Object[]{currencySign, formattedMaxPrice});
                nowPriceDescription = String.format(this.eighthPrice.getResources().getString(R.string.content_description_now_price), new Object[]{nowPrice});
            } else {
                specialPriceText = null;
                nowPriceDescription = null;
            }
            // 7172 = 6144 + 1024 + 4. One value feeds two views: seventhPrice gets the plain
            // currency string and fifthPrice the range form.
            if ((j & 7172) != 0) {
                LiveData<Float> liveData;
                if (priceViewModel != null) {
                    liveData = priceViewModel.getMinPrice();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                Float minPrice;
                if (liveData != null) {
                    minPrice = liveData.getValue();
                } else {
                    minPrice = null;
                }
                String seventhPriceFormat = this.seventhPrice.getResources().getString(R.string.product_price_format, new Object[]{minPrice});
                String fifthPriceFormat = this.fifthPrice.getResources().getString(R.string.product_price_format, new Object[]{minPrice});
                minPriceText = this.seventhPrice.getResources().getString(R.string.product_price_with_currency_format, new Object[]{currencySign, seventhPriceFormat});
                String fifthPriceWithCurrency = this.fifthPrice.getResources().getString(R.string.product_price_with_currency_format, new Object[]{currencySign, fifthPriceFormat});
                minPriceRangeText = this.fifthPrice.getResources().getString(R.string.product_price_range, new Object[]{fifthPriceWithCurrency});
            } else {
                minPriceRangeText = null;
                minPriceText = null;
            }
        } else {
            notDiscounted = false;
            notOnSale = false;
            discounted = false;
            rootVisible = false;
            onSale = false;
            minPriceRangeText = null;
            minPriceText = null;
            wasPriceDescription = null;
            normalPriceTitle = null;
            nowPriceDescription = null;
            specialPriceRange = null;
            basePriceText = null;
            subtitle = null;
            rangePriceText = null;
            specialPriceText = null;
        }
        boolean loading;
        boolean notLoading;
        // True only when the field 4 branch found a true value, since only that path adds 16384
        // and 65536.
        if ((j & 81920) != 0) {
            LiveData<Boolean> liveData;
            if (priceViewModel != null) {
                liveData = priceViewModel.isSinglePrice();
            } else {
                liveData = null;
            }
            updateLiveDataRegistration(5, liveData);
            loading = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            // Gives the negated field 5 value only on that path; otherwise it stays false.
            notLoading = (j & 16384) != 0 ? !loading : false;
        } else {
            loading = false;
            notLoading = false;
        }
        // Example: field 4 true and field 5 true shows mboundView10 and hides mboundView11 and
        // mboundView1. Field 4 false shows mboundView1 and hides both containers, whatever field 5
        // holds.
        long j6 = j & 6192;
        if (j6 != 0) {
            // the loading containers are only shown while on sale
            if (!onSale) {
                notLoading = false;
            }
            if (!onSale) {
                loading = false;
            }
        } else {
            loading = false;
            notLoading = false;
        }
        // Unlike the other views, the root is toggled with setVisibleOrInvisible.
        if ((j & 6152) != 0) {
            ViewBindingAdapters.setVisibleOrInvisible(this.mboundView0, rootVisible);
        }
        if ((j & 6160) != 0) {
            ViewBindingAdapters.setVisibleOrGone(this.mboundView1, notOnSale);
        }
        if (j6 != 0) {
            ViewBindingAdapters.setVisibleOrGone(this.mboundView10, loading);
            ViewBindingAdapters.setVisibleOrGone(this.mboundView11, notLoading);
        }
        if ((j & 6272) != 0) {
            TextViewBindingAdapter.setText(this.firstPrice, subtitle);
            TextViewBindingAdapter.setText(this.secondPrice, subtitle);
        }
        // Example: field 6 true shows secondPrice, thirdPrice and sixthPrice to ninthPrice, and
        // hides firstPrice, fourthPrice and fifthPrice. Field 6 false does the reverse.
        if ((j & 6208) != 0) {
            ViewBindingAdapters.setVisibleOrGone(this.firstPrice, notDiscounted);
            ViewBindingAdapters.setVisibleOrGone(this.secondPrice, discounted);
            ViewBindingAdapters.setVisibleOrGone(this.thirdPrice, discounted);
            ViewBindingAdapters.setVisibleOrGone(this.fourthPrice, notDiscounted);
            ViewBindingAdapters.setVisibleOrGone(this.fifthPrice, notDiscounted);
            ViewBindingAdapters.setVisibleOrGone(this.sixthPrice, discounted);
            ViewBindingAdapters.setVisibleOrGone(this.seventhPrice, discounted);
            ViewBindingAdapters.setVisibleOrGone(this.eighthPrice, discounted);
            ViewBindingAdapters.setVisibleOrGone(this.ninthPrice, discounted);
        }
        if ((j & 6145) != 0) {
            TextViewBindingAdapter.setText(this.thirdPrice, specialPriceRange);
        }
        // fourthPrice and sixthPrice are written together because both strings come from field 1
        // and the sign. sixthPrice gets a separate content description from its title.
        if ((j & 6150) != 0) {
            TextViewBindingAdapter.setText(this.fourthPrice, basePriceText);
            TextViewBindingAdapter.setText(this.sixthPrice, normalPriceTitle);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.sixthPrice.setContentDescription(wasPriceDescription);
            }
        }
        if ((j & 7172) != 0) {
            TextViewBindingAdapter.setText(this.fifthPrice, minPriceRangeText);
            TextViewBindingAdapter.setText(this.seventhPrice, minPriceText);
        }
        // eighthPrice gets both its text and its description from field 9.
        if ((j & 6660) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.eighthPrice.setContentDescription(nowPriceDescription);
            }
            TextViewBindingAdapter.setText(this.eighthPrice, specialPriceText);
        }
        if ((j & 6404) != 0) {
            TextViewBindingAdapter.setText(this.ninthPrice, rangePriceText);
        }
    }

    /**
     * The base class receives the nine PriceTextViews from indices 2–4, 6–8 and 10–12. Indices 0,
     * 1, 5 and 9 are the containers kept in this class. The field count of 11 matches fields 0 to
     * 10 in onFieldChange.
     */
    private ProductPriceBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 11, (PriceTextView) objArr[6], (PriceTextView) objArr[8], (PriceTextView) objArr[7],
                (PriceTextView) objArr[2], (PriceTextView) objArr[10], (PriceTextView) objArr[4], (PriceTextView) objArr[12],
                (PriceTextView) objArr[3], (PriceTextView) objArr[11]);
        this.mboundView0 = (FrameLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) objArr[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) objArr[5];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) objArr[9];
        this.mboundView11.setTag(null);
        this.firstPrice.setTag(null);
        this.secondPrice.setTag(null);
        this.thirdPrice.setTag(null);
        this.fourthPrice.setTag(null);
        this.fifthPrice.setTag(null);
        this.sixthPrice.setTag(null);
        this.seventhPrice.setTag(null);
        this.eighthPrice.setTag(null);
        this.ninthPrice.setTag(null);
        // Tags are cleared only after every view has been taken from the array, and the root then
        // gets the binding's own tag.
        setRootTag(view);
        // Sets 4096, so the first executeBindings registers all eleven LiveData values and fills
        // every view.
        invalidateAll();
    }
}
