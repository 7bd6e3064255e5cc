/*
 * Shows a product list in a two-column grid inside a bottom sheet dialog, either for a category or
 * as a plain list. The newCategory and newPlp methods store a type, a title and an optional
 * category id as fragment arguments. In setupDialog these arguments are read after the views are
 * inflated and bound, and a state callback and show listener are attached to the sheet behavior.
 * Products arrive later through showProducts, which builds the adapter. A product tap hides the
 * sheet without dismissing it and emits the product. Any dismissal emits on the dismiss stream.
 * expandSheet, showProducts and onProductClick rely on setupDialog having already set the behavior
 * and views.
 */
package com.obvador.app.platform.view.stories;

import static org.koin.java.KoinJavaComponent.get;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obvador.app.platform.LayoutIds;
import com.obvador.app.platform.ViewIds;
import com.obvador.app.platform.domain.product.models.Product;
import com.obvador.app.platform.navigation.AppNavigator;
import com.obvador.app.platform.presentation.system.SnackBarDisplay;
import com.obvador.app.platform.view.StoriesViewFactoryContract;
import com.obvador.platform.favouriteview.factory.FavouriteViewModelFactory;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * A Bottom Sheet Dialog Fragment to show a product list, optionally for a category.
 */
public class PlpBottomSheetDialogFragment extends BottomSheetDialogFragment implements
    PlpBottomSheetProductItemView.ProductClickListener {

  private static final String TAG = "PlpBottomSheetDialogFragment";

  /**
   * Set in setupDialog from the sheet view's parent and null before that, so every method that
   * changes the sheet state must run after setupDialog.
   */
  BottomSheetBehavior bottomSheetBehavior;

  private TextView titleView;

  private RecyclerView productsList;

  private ProgressBar progressBar;

  private Button applyButton;

  private String title;

  /**
   * Resolved through Koin when the fragment object is constructed, unlike navigator and
   * favouriteViewFactory, which are only set in onAttach.
   */
  private StoriesViewFactoryContract presenter = get(StoriesViewFactoryContract.class);

  /**
   * When true, a collapsed or hidden state dismisses the dialog. onProductClick clears it so that
   * hiding the sheet keeps the fragment alive, and expandSheet sets it back.
   */
  private boolean dismissEnabled = true;

  /**
   * Assigned only for the category type; for a plain list it stays 0.
   */
  private int categoryId;

  @Inject
  AppNavigator navigator;

  @Inject
  FavouriteViewModelFactory favouriteViewFactory;

  private View contentView;

  private  List<Product> products;

  private StoriesProductAdapter adapter;

  private View sheetView;

  /**
   * A PublishSubject gives subscribers only the clicks made after they subscribe. hide() exposes
   * it as a plain Observable so that callers can't push items into it.
   */
  private Subject<Product> productClicks = PublishSubject.create();

  private Observable<Product> productClickStream = productClicks.hide();

  /**
   * Emits one Unit for each onDismiss call.
   */
  private Subject<Unit> dismissSubject = PublishSubject.create();

  private Observable<Unit> dismissStream = dismissSubject.hide();

  private void bindViews(final View view) {
    contentView = view.findViewById(ViewIds.plp_content);
    titleView = view.findViewById(ViewIds.plp_title);
    productsList = view.findViewById(ViewIds.plp_products);
    progressBar = view.findViewById(ViewIds.plp_progress);
    applyButton = view.findViewById(ViewIds.plp_view_all);
  }

  /**
   * Uses the category id as a string, so an id of 42 is passed as "42", together with the title
   * and an empty string.
   */
  private void openProductList(final View v) {
    navigator.openProductListByCode(title,
        String.valueOf(categoryId),
        "");
  }

  /**
   * Create a new instance of {@link PlpBottomSheetDialogFragment} for displaying a category.
   *
   * @param title      category title to be displayed.
   * @param categoryId category id.
   * @return new {@link PlpBottomSheetDialogFragment} instance.
   */
  public static PlpBottomSheetDialogFragment newCategory(final String title,
      final int categoryId) {
    // The keys "type", "title" and "categoryID" must match the ones read in readArguments and
    // setupCategoryButton.
    final Bundle bundle = new Bundle();
    bundle.putString("type", "category");
    bundle.putString("title", title);
    bundle.putInt("categoryID", categoryId);
    final PlpBottomSheetDialogFragment fragment = new PlpBottomSheetDialogFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Create a new instance of {@link PlpBottomSheetDialogFragment} for displaying a product list.
   *
   * @param title title to be displayed.
   * @return new {@link PlpBottomSheetDialogFragment} instance.
   */
  public static PlpBottomSheetDialogFragment newPlp(final String title) {
    // No category id is stored, so the apply button stays in its layout state and keeps no click
    // listener.
    final Bundle bundle = new Bundle();
    bundle.putString("type", "plp");
    bundle.putString("title", title);
    final PlpBottomSheetDialogFragment fragment = new PlpBottomSheetDialogFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  private void readArguments() {
    title = getArguments().getString("title");

    // Relies on the "type" argument, which both factory methods set; only "category" turns on the
    // apply button.
    if (getArguments().getString("type").equals("category")) {
      setupCategoryButton();
    }
  }

  private void setupCategoryButton() {
    // Read here rather than in readArguments because only category sheets carry this key.
    categoryId = getArguments().getInt("categoryID");

    applyButton.setVisibility(View.VISIBLE);
    applyButton.setOnClickListener(this::openProductList);
  }

  private void setupBottomSheetCallback() {
    bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
      @Override
      public void onSlide(@NonNull View bottomSheet, float slideOffset) {

      }

      @Override
      public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Logs the numeric state constant of each transition.
        Log.d(TAG, "onStateChanged: " + newState);
        if (newState == BottomSheetBehavior.STATE_COLLAPSED
            || newState == BottomSheetBehavior.STATE_HIDDEN) {
          if (dismissEnabled) {
            dismiss();
          }
        } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
          // Once expanded, a peek height of 0 means a later collapse leaves no visible strip, and
          // the collapse then dismisses the dialog if dismissEnabled is still true.
          bottomSheetBehavior.setPeekHeight(0);
        }
      }
    });
  }

  private void setupShowListener(final Dialog dialog) {
    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override
      public void onShow(final DialogInterface dialog) {
        // Opens the sheet fully as soon as the dialog appears instead of at its peek height.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
      }
    });
  }

  private void setupProductList() {
    // Built from the list set in showProducts; each call replaces the adapter with a new one.
    adapter = new StoriesProductAdapter(presenter,
        this.getContext(),
        products,
        this,
        favouriteViewFactory,
        get(SnackBarDisplay.class));
    productsList.setHasFixedSize(true);
    productsList.setLayoutManager(new GridLayoutManager(getContext(), 2));
    productsList.setAdapter(adapter);
  }

  private void showContent() {
    contentView.setVisibility(View.VISIBLE);
    progressBar.setVisibility(View.GONE);

    setupProductList();
    // Drops the minimum height set in setupDialog so that the sheet can size itself to the loaded
    // content.
    sheetView.setMinimumHeight(0);
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
  }

  /**
   * Dismiss events stream.
   *
   * @return dismiss event stream.
   */
  public Observable<Unit> getDismissEvents() {
    return dismissStream;
  }

  /**
   * Product clicks stream.
   *
   * @return product click.
   */
  public Observable<Product> getProductClicks() {
    return productClickStream;
  }

  /**
   * Expand sheet to full and allow dismissing it again.
   */
  public void expandSheet() {
    // Restores dismissal, which onProductClick turned off, before expanding again.
    dismissEnabled = true;
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
  }

  /**
   * Show products list.
   */
  public void showProducts(final List<Product> products) {
    // Stored before showContent because setupProductList reads this field.
    this.products = products;
    showContent();
  }

  /**
   * Injects dependencies before attaching.
   * @param context context.
   */
  @Override
  public void onAttach(final Context context) {
    // Injects before super.onAttach, so the Dagger fields are set before the rest of the fragment
    // lifecycle runs.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override
  public void onDismiss(final DialogInterface dialog) {
    // The adapter is null when showProducts was never called.
    if(adapter!=null) {
      adapter.recycleViewHolders();
    }
    super.onDismiss(dialog);
    // The event is sent after the base dismissal has run.
    dismissSubject.onNext(Unit.INSTANCE);
  }

  @Override
  @SuppressLint("RestrictedApi")
  public void setupDialog(final Dialog dialog, final int style) {
    super.setupDialog(dialog, style);

    sheetView = View.inflate(getContext(), LayoutIds.plp_bottom_sheet, null);
    // While products load, the sheet takes the height computed by BottomSheetHeight; showContent
    // later resets it to 0.
    sheetView.setMinimumHeight(BottomSheetHeight.calculate(getContext()));
    dialog.setContentView(sheetView);
    bindViews(sheetView);
    // Has to follow bindViews, because setupCategoryButton uses applyButton.
    readArguments();
    titleView.setText(title);

    // The behavior belongs to the container that setContentView placed the sheet in, so this call
    // must come after setContentView.
    bottomSheetBehavior = BottomSheetBehavior.from((View) sheetView.getParent());

    setupBottomSheetCallback();
    setupShowListener(dialog);
  }

  @Override
  public void onProductClick(final Product product) {
    // Cleared before hiding because the state callback checks this flag on STATE_HIDDEN; otherwise
    // the tap would dismiss the dialog.
    dismissEnabled = false;
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    productClicks.onNext(product);
  }
}
