/*
 * Base activity that injects dependencies and sets up the action bar and the enter and exit
 * transitions according to isLightTheme. It builds the toolbar menu with tinted icons and a cart
 * badge, and mirrors observable state from subclasses into the toolbar helper. Subclasses set
 * isLightTheme before calling super.onCreate, then call bindLoading and bindSubtitle before
 * bindViewModel, which attaches listeners to whatever was bound. onDestroy removes those listeners
 * and releases the cart badge view. Back navigation plays the exit transition that matches the
 * enter transition chosen on create.
 */
package com.obvador.app.platform.view.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.obvador.app.platform.DrawableIds;
import com.obvador.app.platform.MapIconIds;
import com.obvador.app.platform.MenuIds;
import com.obvador.app.platform.StringIds;
import com.obvador.app.platform.ViewIds;
import com.obvador.app.platform.util.ActivityHelper;
import com.obvador.app.platform.util.DrawableUtils;
import com.obvador.platform.cartbadge.view.CartBadgeView;
import com.obvador.platform.core.ui.ActivityExtensionsKt;
import com.obvador.platform.core.ui.ContextExtensionsKt;
import com.obvador.platform.core.ui.CoreActivity;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Base Class for all Activities.
 */
public class BaseActivity extends CoreActivity {

    /**
     * The log tag is ProductListActivity's simple name, so messages from this class appear under that
     * name.
     */
    private final static String logTag = "ProductListActivity";

    /**
     * Gets the first chance at every menu selection; see handleMenuItem.
     */
    @Inject
    protected BaseView optionsMenuHandler;

    @Inject
    ActivityHelper toolbarController;

    /**
     * Read in onCreate and onCreateOptionsMenu, so it must be set before super.onCreate. A true
     * value selects the modal transitions and the light back icon and skips the toolbar menu.
     */
    protected boolean isLightTheme = false;

    /**
     * These observables stay null until a subclass binds them; bindViewModel and onDestroy skip
     * any that are null.
     */
    private ObservableBoolean loadingState;
    private ObservableField<String> titleText;
    private ObservableField<String> subtitleText;
    /**
     * Null until setupActionBar runs, and it stays null when there is no support action bar.
     * resolveNavigationIconRes uses it without a check because it is reached only through
     * configureActionBar after setupActionBar's null check.
     */
    private ActionBar actionBar;

    /**
     * Each listener reads the bound field's current value, not the observable passed in, and
     * forwards it to the toolbar helper.
     */
    private Observable.OnPropertyChangedCallback loadingListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            toolbarController.scheduleNotification(loadingState.get());
        }
    };

    private Observable.OnPropertyChangedCallback titleListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            toolbarController.setNotificationTitle(titleText.get());
        }
    };

    private Observable.OnPropertyChangedCallback subtitleListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            toolbarController.setNotificationText(subtitleText.get());
        }
    };

    @Inject
    public CartBadgeView cartBadgeView;

    /**
     * The menu must be inflated before its items can be found for icons and the cart badge.
     */
    private void inflateMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.toolbarMenu, menu);
        setMenuIcons(menu);
        setupCartBadge(menu);
    }

    /**
     * Adds the cart view as the action view to the cart menu item.
     *
     * @param menu Menu
     */
    private void setupCartBadge(Menu menu) {
        // Expects the cart item to have an action view that contains the badge image. The icon is
        // tinted like the other menu icons before the view is handed to cartBadgeView.
        final MenuItem cartItem = menu.findItem(ViewIds.cartAction);
        View cartActionView = cartItem.getActionView();
        ImageView cartIconView = (ImageView) cartActionView.findViewById(ViewIds.cartBadge);
        cartIconView.setImageDrawable(loadMenuIcon(DrawableIds.cartIcon));

        cartBadgeView.setActionView(cartActionView);
    }

    private void setMenuIcons(Menu menu) {
        menu.findItem(ViewIds.searchAction).setIcon(loadMenuIcon(DrawableIds.searchIcon));
        menu.findItem(ViewIds.accountAction).setIcon(loadMenuIcon(DrawableIds.accountIcon));
    }

    /**
     * Tinted with the menu tint; the back icon uses the separate navigation tint.
     */
    private Drawable loadMenuIcon(int resource) {
        return ContextExtensionsKt.loadTintedDrawable(this, resource, MapIconIds.menuTint);
    }

    private Drawable loadNavigationIcon() {
        return ContextExtensionsKt.loadTintedDrawable(this, resolveNavigationIconRes(),
            MapIconIds.navigationTint);
    }

    /**
     * Besides returning the drawable id, this also sets the up button's content description for
     * the chosen theme.
     */
    private int resolveNavigationIconRes() {
        if (isLightTheme) {
            actionBar.setHomeActionContentDescription(StringIds.lightNavigationDescription);
            return DrawableIds.backIconLight;
        } else {
            actionBar.setHomeActionContentDescription(StringIds.darkNavigationDescription);
            return DrawableIds.backIconDark;
        }
    }

    protected void bindSubtitle(ObservableField<String> subtitle) {
        this.subtitleText = subtitle;
    }

    protected void bindLoading(ObservableBoolean loading) {
        this.loadingState = loading;
    }

    protected void setupActionBar() {
        actionBar = getSupportActionBar();

        if (actionBar != null) {

            configureActionBar(actionBar);
            setActionBarTitle(getScreenName());
        }
    }

    /**
     * Seeds the toolbar helper with a default title and message id, then listens for changes.
     * Values bound after this call get no listener.
     */
    protected void bindViewModel() {
        final String defaultTitle = getString(StringIds.defaultTitle);
        final int defaultMessage = StringIds.defaultMessage;

        toolbarController.setNotificationTitle(defaultTitle);
        toolbarController.setNotificationId(defaultMessage);

        if (loadingState != null) {
            loadingState.addOnPropertyChangedCallback(loadingListener);
        }
        if (titleText != null) {
            titleText.addOnPropertyChangedCallback(titleListener);
        }
        if (subtitleText != null) {
            subtitleText.addOnPropertyChangedCallback(subtitleListener);
        }
    }

    protected void setActionBarTitle(String string) {
        if (actionBar != null) {
            actionBar.setTitle(string);
        }
    }

    /**
     * Keyboard configuration
     */
    protected void configureKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Actionbar configuration
     *
     * @param actionBar actionBar to configure
     */
    protected void configureActionBar(final ActionBar actionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(loadNavigationIcon());
    }

    /**
     * Pops the screen through super.onBackPressed, then plays the exit transition paired with the
     * enter transition chosen in onCreate.
     */
    @Override
    public void onNavigateBack() {
        super.onBackPressed();
        if (isLightTheme) {
            ActivityExtensionsKt.dismissModalTransition(this);
        } else {
            ActivityExtensionsKt.popScreenTransition(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the system back press through onNavigateBack, so both paths play the same
        // transition.
        onNavigateBack();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields exist during setup. A
        // failure is only logged at debug level, and creation continues with those fields unset.
        try {
            AndroidInjection.inject(this);
        } catch (Exception e) {
            Log.d(logTag, "Error while injecting dependencies", e);
        }
        super.onCreate(savedInstanceState);

        // hasActionBar returns true here; a subclass can override it to skip action bar setup.
        if (hasActionBar()) {
            setupActionBar();
        }

        if (isLightTheme) {
            ActivityExtensionsKt.presentModalTransition(this);
        } else {
            ActivityExtensionsKt.pushScreenTransition(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Light-themed screens show no toolbar menu.
        if (!isLightTheme) {
            inflateMenu(menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Removes the same listeners bindViewModel added, guarded by the same null checks.
        if (loadingState != null) {
            loadingState.removeOnPropertyChangedCallback(loadingListener);
        }
        if (titleText != null) {
            titleText.removeOnPropertyChangedCallback(titleListener);
        }
        if (subtitleText != null) {
            subtitleText.removeOnPropertyChangedCallback(subtitleListener);
        }

        // Called unconditionally, so cartBadgeView must have been injected.
        this.cartBadgeView.onDestroy();

        super.onDestroy();
    }

    /**
     * On Items Selected
     *
     * @param item Menu Item
     * @return handled
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return handleMenuItem(item);
    }

    private boolean handleMenuItem(MenuItem item) {
        // Short-circuit: the framework handler runs only when the injected handler returns false.
        return optionsMenuHandler.onMenuItemSelected(item) || super.onOptionsItemSelected(item);
    }

    /**
     * Return Screen Name
     *
     * @return Screen name
     */
    public String getScreenName() {
        // setupActionBar uses this as the action bar title.
        return ActivityExtensionsKt.getActivityLabel(this);
    }

    /**
     * Hide menu item
     *
     * @param menu   Menu
     * @param itemId Item id
     */
    protected void hideMenuItem(Menu menu, int itemId) {
        // A missing item is ignored, so callers may pass ids that are not in the current menu.
        MenuItem item = menu.findItem(itemId);

        if (item != null) {
            item.setVisible(false);
        }
    }

    protected void setFullScreen() {
        getWindow()
            .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected boolean hasActionBar() {
        return true;
    }

    protected void setActionBarTitleRes(int stringId) {
        if (actionBar != null) {
            actionBar.setElevation(stringId);
        }
    }
}
