/*
 * Binds a product-detail screen to a ProductDetailViewModel. Twelve LiveData streams, read from
 * that view model and from the nested product view model it exposes, drive the content and
 * visibility of the screen's sections. Changes are recorded as bits in mDirtyFlags by
 * setViewModel, by invalidateAll, or by onFieldChange when an observed LiveData emits, and each of
 * these asks the base class for a rebind. executeBindings then takes and clears the bits, re-reads
 * only the values whose bits are set, moves each observer to the current LiveData instance and
 * pushes the results into the views. Updates of mDirtyFlags are made while holding the object's
 * lock.
 */
package com.obvador.app.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.obvador.app.client.domain.model.RecommendationsCarousel;
import com.obvador.app.client.domain.model.RecommendedSize;
import com.obvador.app.client.view.formselection.addtocart.ui.LiverpoolFCAddToCartButton;
import com.obvador.app.client.view.formselection.form.picker.view.gridtext.ui.LiverpoolFCFormPickerView;
import com.obvador.app.client.view.product.detail.ui.RecommendationsCarouselListView;
import com.obvador.app.client.view.webview.layout.ui.LiverpoolFCWebViewLayout;
import com.obvador.core.ui.view.screen.ErrorScreen;
import com.obvador.platform.component.product.detail.domain.model.Description;
import com.obvador.platform.component.product.detail.domain.model.Link;
import com.obvador.platform.component.product.detail.domain.model.ProductDetailVariant;
import com.obvador.platform.view.formselection.addtocart.model.AddToCartViewDto;
import com.obvador.platform.view.formselection.form.model.UiFormWithStock;
import com.obvador.platform.view.product.description.ui.PoqDescriptionSectionView;
import com.obvador.platform.view.product.info.poqdefault.ui.PoqProductInfoView;
import com.obvador.platform.view.product.link.ui.PoqLinkListSectionView;
import com.obvador.platform.view.product.share.model.ShareContent;
import com.obvador.platform.view.product.share.ui.PoqShareSectionView;
import com.obvador.platform.view.recentlyviewedv2.ui.PoqRecentlyViewedView;
import com.obvador.platform.view.reviews.review.ui.PoqReviewView;
import com.store.liverpoolfc.R;

import java.util.List;

/**
 * Concrete binding for the product-detail layout. It adds seven views that are reached only
 * through this class, and it handles a single variable, id 11, which is the view model.
 */
public class ProductDetailBinding2 extends ProductDetailBinding {

    /**
     * Null means the layout pulls in no included layouts, so no nested bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id instead of by tag, mapped to slots 16–18 of the bindings array. The other
     * slots out of 19 are filled from tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scroll_view, 16);
        sViewsWithIds.put(R.id.section_container, 17);
        sViewsWithIds.put(R.id.review_view, 18);
    }

    /**
     * Views that take bound values but have no public field in the base class; executeBindings
     * writes to them directly.
     */
    @NonNull
    private final PoqShareSectionView mboundView11;
    @NonNull
    private final PoqRecentlyViewedView mboundView12;
    @NonNull
    private final RecommendationsCarouselListView mboundView13;
    @NonNull
    private final CoordinatorLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final PoqDescriptionSectionView mboundView8;
    @NonNull
    private final LiverpoolFCFormPickerView mboundView9;
    // Bits 0x1-0x800 track the observed LiveData fields, 0x1000 the view model, 0x2000 a full rebind.
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and returns 19 slots. The private constructor then
     * splits them between base-class fields and this class's own fields.
     */
    public ProductDetailBinding2(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ProductDetailBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 12 is the local field count: one observer slot per LiveData, numbered 0–11 to match
        // onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 12
            , (LiverpoolFCAddToCartButton) bindings[14]
            , (ErrorScreen) bindings[15]
            , (PoqLinkListSectionView) bindings[10]
            , (ProgressBar) bindings[1]
            , (PoqProductInfoView) bindings[4]
            , (TextView) bindings[7]
            , (FrameLayout) bindings[6]
            , (PoqReviewView) bindings[18]
            , (FrameLayout) bindings[0]
            , (NestedScrollView) bindings[16]
            , (LinearLayout) bindings[17]
            , (LiverpoolFCWebViewLayout) bindings[2]
        );
        // Clears the tag on each view after lookup, so the markers used to find the views do not
        // stay on them.
        this.addToCartButton.setTag(null);
        this.errorScreen.setTag(null);
        this.linkListView.setTag(null);
        this.mboundView11 = (PoqShareSectionView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (PoqRecentlyViewedView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (RecommendationsCarouselListView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (CoordinatorLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (PoqDescriptionSectionView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LiverpoolFCFormPickerView) bindings[9];
        this.mboundView9.setTag(null);
        this.progressbar.setTag(null);
        this.productInfoView.setTag(null);
        this.reviewHeaderLabel.setTag(null);
        this.reviewListContainer.setTag(null);
        this.rootLinkListContainer.setTag(null);
        this.webViewLayout.setTag(null);
        // Links root back to this binding, so the binding can be retrieved from the view later.
        setRootTag(root);
        // Queues the first bind pass. The initial -1 value of the flags is replaced with only the
        // full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8192L;
        }
        // Called outside the lock; it asks the base class to schedule a bind pass rather than
        // binding here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((com.obvador.app.client.view.product.detail.viewmodel.ProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1000, which every read block in executeBindings includes in its mask. A new or
     * null view model therefore makes every LiveData be fetched again and every observer move to
     * the new instances; with null, all values become null or false. notifyPropertyChanged(11)
     * informs listeners on this binding that variable 11 changed.
     */
    public void setViewModel(@Nullable final com.obvador.app.client.view.product.detail.viewmodel.ProductDetailViewModel ViewModel) {
        this.mProductDetailViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateAddToCart((LiveData<AddToCartViewDto<ProductDetailVariant>>) object, fieldId);
            case 1 :
                return updateDescription((LiveData<Description>) object, fieldId);
            case 2 :
                return updateLoadingFlag((LiveData<Boolean>) object, fieldId);
            case 3 :
                return updateFormOptions((LiveData<List<UiFormWithStock>>) object, fieldId);
            case 4 :
                return updateProductInfo((LiveData<RecommendedSize>) object, fieldId);
            case 5 :
                return updateShareModel((LiveData<ShareContent>) object, fieldId);
            case 6 :
                return updateRecommendations((LiveData<List<RecommendationsCarousel>>) object, fieldId);
            case 7 :
                return updateTitle((LiveData<String>) object, fieldId);
            case 8 :
                return updateButtonLabel((LiveData<String>) object, fieldId);
            case 9 :
                return updateVisibility((LiveData<Boolean>) object, fieldId);
            case 10 :
                return updateSubtitle((LiveData<String>) object, fieldId);
            case 11 :
                return updateLinks((LiveData<List<Link>>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means the whole LiveData value changed, and only then is the bit marked. The
     * LiveData argument is not read, because executeBindings fetches the value again.
     */
    private boolean updateAddToCart(LiveData<AddToCartViewDto<ProductDetailVariant>> ViewModelAddToCartState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean updateDescription(LiveData<Description> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean updateLoadingFlag(LiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean updateFormOptions(LiveData<List<UiFormWithStock>> ViewModelFormsViewModelMultiSelectionForms, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean updateProductInfo(LiveData<RecommendedSize> ViewModelProductDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean updateShareModel(LiveData<ShareContent> ViewModelProductDetailViewModelShareModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean updateRecommendations(LiveData<List<RecommendationsCarousel>> ViewModelRecommendations, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds the getListingId LiveData; its value goes to mboundView12 during binding.
     */
    private boolean updateTitle(LiveData<String> ViewModelProductDetailViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is the LiveData from ProductDetailLiveDataKt.getDescription. Its value becomes the
     * review header text and decides whether the review list is visible.
     */
    private boolean updateButtonLabel(LiveData<String> ViewModelProductDetailViewModelButtonLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is inside mask 0x3204, so an isLoading change re-runs the whole loading decision
     * even though its value is read in a separate block.
     */
    private boolean updateVisibility(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is fed by ProductDetailLiveDataKt.getTitle and supplies the review list container's
     * title.
     */
    private boolean updateSubtitle(LiveData<String> ViewModelProductDetailViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean updateLinks(LiveData<List<Link>> ViewModelProductDetailViewModelLinks, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock means a change arriving during the
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGet = false;
        com.obvador.platform.view.formselection.addtocart.model.AddToCartViewDto viewModelAddToCartStateGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        com.obvador.app.client.view.product.detail.viewmodel.ProductDetailViewModel viewModel = mProductDetailViewModel;
        com.obvador.platform.view.formselection.form.viewmodel.FormSelectionViewModel viewModelFormsViewModel = null;
        java.util.List<com.obvador.app.client.domain.model.RecommendationsCarousel> viewModelRecommendationsGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.util.List<com.obvador.platform.view.formselection.form.model.UiFormWithStock> viewModelFormsViewModelMultiSelectionFormsGet = null;
        boolean viewModelLoadingGetValue = false;
        androidx.lifecycle.LiveData<com.obvador.app.client.domain.model.RecommendedSize> viewModelProductDetail = null;
        androidx.lifecycle.LiveData<java.util.List<com.obvador.app.client.domain.model.RecommendationsCarousel>> viewModelRecommendations = null;
        androidx.lifecycle.LiveData<com.obvador.platform.view.product.share.model.ShareContent> viewModelProductDetailViewModelShareModel = null;
        java.lang.String viewModelTitleGet = null;
        boolean viewModelLoadingLogicUtilsEmptyViewModelIsLoading = false;
        java.lang.String description = null;
        java.lang.String title = null;
        com.obvador.app.client.domain.model.RecommendedSize viewModelProductDetailGet = null;
        androidx.lifecycle.LiveData<com.obvador.platform.view.formselection.addtocart.model.AddToCartViewDto<com.obvador.platform.component.product.detail.domain.model.ProductDetailVariant>> viewModelAddToCart = null;
        androidx.lifecycle.LiveData<com.obvador.platform.component.product.detail.domain.model.Description> viewModelDescription = null;
        androidx.lifecycle.LiveData<java.util.List<com.obvador.platform.view.formselection.form.model.UiFormWithStock>> viewModelFormsViewModelMultiSelectionForms = null;
        com.obvador.platform.component.product.detail.domain.model.Description viewModelDescriptionGet = null;
        androidx.lifecycle.LiveData<java.util.List<com.obvador.platform.component.product.detail.domain.model.Link>> productDetailViewModelLinks = null;
        java.util.List<com.obvador.platform.component.product.detail.domain.model.Link> productDetailViewModelLinksGet = null;
        com.obvador.platform.view.formselection.handler.SelectionHandler viewModelSelectionHandler = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelProductDetailViewModelButtonLabel = null;
        androidx.lifecycle.LiveData<java.lang.String> productDetailViewModelSubtitle = null;
        com.obvador.platform.view.product.share.model.ShareContent viewModelProductDetailViewModelShareModelGet1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        com.obvador.platform.view.productcommon.viewmodel.ProductDetailViewModel viewModelProductDetailViewModel = null;
        boolean hasDescription = false;
        boolean viewModelIsLoadingGet = false;
        boolean ViewModelIsLoadingGetValue1 = false;

        // If none of bits 0x1–0x2000 is set, no LiveData is read, and every later apply block is
        // skipped as well.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each read block tests its own bit plus 0x3000; for example, 0x3001 fires on an
            // add-to-cart change, a view-model change or a full rebind. Re-registering slot 0
            // moves its observer to the LiveData just returned, so a replaced view model stops
            // sending updates.
            if ((dirtyFlags & 0x3001L) != 0) {
                viewModelAddToCart = viewModel != null ? viewModel.getAddToCartState() : null;
                updateLiveDataRegistration(0, viewModelAddToCart);


                if (viewModelAddToCart != null) {
                    viewModelAddToCartStateGet = viewModelAddToCart.getValue();
                }
            }
            // 0x3204 combines the loading bit 0x4 and the isLoading bit 0x200, because both feed
            // the same visibility decision.
            if ((dirtyFlags & 0x3204L) != 0) {
                viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
                updateLiveDataRegistration(2, viewModelLoading);


                // safeUnbox turns a null value, or a missing LiveData, into false, so no data yet
                // counts as not loading.
                viewModelLoadingGet = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);


                viewModelLoadingLogicUtilsEmptyViewModelIsLoading = !viewModelLoadingGet;
                // The added bits 0x8000 and 0x20000, or 0x4000 and 0x10000, sit above the 0x3fff
                // range. They exist only in this local copy and record which branch of the loading
                // condition applies.
                if((dirtyFlags & 0x3204L) != 0) {
                    if(viewModelLoadingLogicUtilsEmptyViewModelIsLoading) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                // Only a loading, view-model or full-rebind change recomputes this value. An
                // isLoading-only change (0x200) leaves it false, and the 0x3004 apply block is
                // skipped too.
                if ((dirtyFlags & 0x3004L) != 0) {
                    viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoadingLogicUtilsEmptyViewModelIsLoading);
                }
            }
            // Slot 4's RecommendedSize value is later bound onto mboundView9.
            if ((dirtyFlags & 0x3010L) != 0) {
                viewModelProductDetail = viewModel != null ? viewModel.getProductDetail() : null;
                updateLiveDataRegistration(4, viewModelProductDetail);


                if (viewModelProductDetail != null) {
                    viewModelProductDetailGet = viewModelProductDetail.getValue();
                }
            }
            // The selection handler is read on the same mask as the forms list because both go to
            // setFormSelectAction together. If getFormsViewModel returns null, slot 3 is
            // re-registered with null, which drops any observer left from an earlier forms view
            // model.
            if ((dirtyFlags & 0x3008L) != 0) {


                viewModelSelectionHandler = viewModel != null ? viewModel.getSelectionHandler() : null;
                viewModelFormsViewModel = viewModel != null ? viewModel.getFormsViewModel() : null;


                if (viewModelFormsViewModel != null) {
                    viewModelFormsViewModelMultiSelectionForms = viewModelFormsViewModel.getMultiSelectionForms();
                }
                updateLiveDataRegistration(3, viewModelFormsViewModelMultiSelectionForms);


                if (viewModelFormsViewModelMultiSelectionForms != null) {
                    viewModelFormsViewModelMultiSelectionFormsGet = viewModelFormsViewModelMultiSelectionForms.getValue();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                viewModelRecommendations = viewModel != null ? viewModel.getRecommendations() : null;
                updateLiveDataRegistration(6, viewModelRecommendations);


                if (viewModelRecommendations != null) {
                    viewModelRecommendationsGet = viewModelRecommendations.getValue();
                }
            }
            // 0x3da2 is 0x3000 plus bits 0x2, 0x20, 0x80, 0x100, 0x400 and 0x800. These are the
            // six LiveData read through the nested product view model, so that view model is
            // fetched once whenever any of them is dirty.
            if ((dirtyFlags & 0x3da2L) != 0) {


                viewModelProductDetailViewModel = viewModel != null ? viewModel.getProductDetailViewModel() : null;
                if ((dirtyFlags & 0x3002L) != 0) {
                    viewModelDescription = viewModelProductDetailViewModel != null ? viewModelProductDetailViewModel.getDescription() : null;
                    updateLiveDataRegistration(1, viewModelDescription);


                    if (viewModelDescription != null) {
                        viewModelDescriptionGet = viewModelDescription.getValue();
                    }
                }
                if ((dirtyFlags & 0x3020L) != 0) {
                    // Slot 5 observes whatever LiveData toShareLiveData returns for the nested
                    // view model; the call is made only when this block runs.
                    viewModelProductDetailViewModelShareModel = viewModelProductDetailViewModel != null ? com.obvador.platform.view.product.detail.viewmodel.ProductDetailLiveDataKt.toShareLiveData(viewModelProductDetailViewModel) : null;
                    updateLiveDataRegistration(5, viewModelProductDetailViewModelShareModel);


                    if (viewModelProductDetailViewModelShareModel != null) {
                        viewModelProductDetailViewModelShareModelGet1 = viewModelProductDetailViewModelShareModel.getValue();
                    }
                }
                if ((dirtyFlags & 0x3080L) != 0) {
                    viewModelTitle = viewModelProductDetailViewModel != null ? viewModelProductDetailViewModel.getListingId() : null;
                    updateLiveDataRegistration(7, viewModelTitle);


                    if (viewModelTitle != null) {
                        viewModelTitleGet = viewModelTitle.getValue();
                    }
                }
                if ((dirtyFlags & 0x3100L) != 0) {
                    viewModelProductDetailViewModelButtonLabel = viewModelProductDetailViewModel != null ? com.obvador.app.client.view.product.detail.viewmodel.ProductDetailLiveDataKt.getDescription(viewModelProductDetailViewModel) : null;
                    updateLiveDataRegistration(8, viewModelProductDetailViewModelButtonLabel);


                    if (viewModelProductDetailViewModelButtonLabel != null) {
                        description = viewModelProductDetailViewModelButtonLabel.getValue();
                    }


                    // Presence is a null test only. An empty string still counts as a description
                    // and makes the review list visible.
                    hasDescription = (description) != (null);
                }
                if ((dirtyFlags & 0x3400L) != 0) {
                    productDetailViewModelSubtitle = viewModelProductDetailViewModel != null ? com.obvador.app.client.view.product.detail.viewmodel.ProductDetailLiveDataKt.getTitle(viewModelProductDetailViewModel) : null;
                    updateLiveDataRegistration(10, productDetailViewModelSubtitle);


                    if (productDetailViewModelSubtitle != null) {
                        title = productDetailViewModelSubtitle.getValue();
                    }
                }
                if ((dirtyFlags & 0x3800L) != 0) {
                    productDetailViewModelLinks = viewModelProductDetailViewModel != null ? viewModelProductDetailViewModel.getLinks() : null;
                    updateLiveDataRegistration(11, productDetailViewModelLinks);


                    if (productDetailViewModelLinks != null) {
                        productDetailViewModelLinksGet = productDetailViewModelLinks.getValue();
                    }
                }
            }
        }

        // Only read while not loading (0x8000 is set above when loading is false).
        if ((dirtyFlags & 0x28000L) != 0) {
            viewModelIsLoading = viewModel != null ? viewModel.isLoading() : null;
            // While loading, this block is skipped, so slot 9 keeps whichever LiveData it observed
            // before.
            updateLiveDataRegistration(9, viewModelIsLoading);


            viewModelIsLoadingGet = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            if ((dirtyFlags & 0x8000L) != 0) {
                ViewModelIsLoadingGetValue1 = !viewModelIsLoadingGet;
            }
        }
        // Final visibility values. Loading false with isLoading true hides mboundView3 and shows
        // webViewLayout. Loading false with isLoading false shows mboundView3 and hides
        // webViewLayout. Loading true hides both, whatever isLoading holds.
        if ((dirtyFlags & 0x3204L) != 0) {
            ViewModelIsLoadingGetValue1 = viewModelLoadingLogicUtilsEmptyViewModelIsLoading ? ViewModelIsLoadingGetValue1 : false;
            viewModelIsLoadingGet = viewModelLoadingLogicUtilsEmptyViewModelIsLoading ? viewModelIsLoadingGet : false;
        }
        else {
            // Both are forced false here, but they are not applied, because the 0x3204 apply block
            // is skipped as well.
            viewModelIsLoadingGet = false;
            ViewModelIsLoadingGetValue1 = false;
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // setUpButton receives null when there is no view model or no add-to-cart value yet.
            com.obvador.platform.view.formselection.addtocart.ui.AddToCartButtonKt.setUpButton(this.addToCartButton, viewModelAddToCartStateGet);
        }
        // Fixed settings applied only on a full rebind. They do not depend on the view model, so
        // setViewModel alone does not repeat them.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.errorScreen.setTitleText(errorScreen.getResources().getString(R.string.product_detail_error_screen_title));
            this.mboundView9.setTitle(mboundView9.getResources().getString(R.string.form_picker_size_title));
            this.productInfoView.setParentHeight(rootLinkListContainer);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            com.obvador.platform.view.product.link.ui.LinkListSectionViewKt.setUpLinks(this.linkListView, productDetailViewModelLinksGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            com.obvador.platform.view.product.share.ui.ProductDetailsViewBindingsKt.shareContent(this.mboundView11, viewModelProductDetailViewModelShareModelGet1, R.layout.shareSectionLayout);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            com.obvador.platform.view.recentlyviewedv2.ui.RecentlyViewedViewUtilsKt.setUp(this.mboundView12, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            this.mboundView13.setup(viewModelRecommendationsGet);
        }
        if ((dirtyFlags & 0x3204L) != 0) {
            com.obvador.app.platform.databinding.ViewBindingAdapters.setVisibility(this.mboundView3, ViewModelIsLoadingGetValue1);
            com.obvador.app.platform.databinding.ViewBindingAdapters.setVisibility(this.webViewLayout, viewModelIsLoadingGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // mboundView5 and progressbar always get opposite values: mboundView5 is visible while
            // not loading, and the progress bar while loading.
            com.obvador.app.platform.databinding.ViewBindingAdapters.setVisibility(this.mboundView5, viewModelLoadingGetValue);
            com.obvador.app.platform.databinding.ViewBindingAdapters.setVisibility(this.progressbar, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            this.mboundView8.setUp(viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // mboundView9 takes three inputs on separate masks: its title on a full rebind, the
            // recommended size on 0x3010, and the form options with their handler on 0x3008. A
            // change to one input does not reset the others.
            com.obvador.app.client.view.formselection.form.picker.view.RecommendedSizeViewKt.bindRecommendedSize(this.mboundView9, viewModelProductDetailGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            com.obvador.platform.view.formselection.form.picker.view.FormPickerViewKt.setFormSelectAction(this.mboundView9, viewModelFormsViewModelMultiSelectionFormsGet, viewModelSelectionHandler);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewHeaderLabel, description);
            com.obvador.app.platform.databinding.ViewBindingAdapters.setVisibility(this.reviewListContainer, hasDescription);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // reviewListContainer gets its visibility from slot 8 and its title from slot 10, so
            // the two can update independently.
            com.obvador.app.platform.databinding.ViewBindingAdapters.setTitle(this.reviewListContainer, title);
        }
    }
}
