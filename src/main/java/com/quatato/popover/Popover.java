/*
 * Builds a popup window holding a title and an edit button, and subscribes to the store in the
 * constructor so the title follows the selected element's path. show and update place the window
 * with its top clamped to contentInset; hide only dismisses it, and the subscription stays live
 * until disconnect.
 */
package com.quatato.popover;

import android.app.Activity;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quatato.R;
import com.quatato.ServiceLocator;
import com.quatato.ViewIds;
import com.quatato.android.infrastructure.features.popover.PopOverSelectors;
import com.quatato.android.state.StateStoreUtilsKt;
import com.quatato.sdk.state.Disconnectable;
import com.quatato.sdk.state.Store;
import com.quatato.utils.HighlightRegion;

/**
 * The design-time popover over the selected element: the element's path and an edit name button.
 * It follows the selected element in SDK state until disconnected.
 */
public class Popover implements Disconnectable {
    private final PopupWindow window;
    private final TextView title;
    private final Store.Unsubscriber subscription;
    private HighlightRegion region;
    /**
     * Lowest y the window is placed at; zero until setContentInset is called.
     */
    private int contentInset;

    public Popover(Activity activity) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(activity);
        Button edit = new Button(activity);
        // The id lets callers find the button through getContentView.
        edit.setId(ViewIds.editRegionNameButton);
        edit.setText(R.string.quatato_edit_region_name);
        content.addView(title);
        content.addView(edit);
        window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every state the subscription passes replaces the region, so a clear or an outside
        // setRegion holds only until the next notification.
        subscription = StateStoreUtilsKt.subscribeWithState(ServiceLocator.getStore(),
                state -> setRegion(PopOverSelectors.getSelectedElementItem(state)));
    }

    public void setRegion(HighlightRegion region) {
        this.region = region;
        title.setText(region == null ? "" : region.getPath());
    }

    /** The spec of the selected region, or null when none is selected. */
    public PopoverSpec getSpec() {
        // Makes a new spec on each call, copying the region's key and path as they are now.
        return region == null ? null : new PopoverSpec(region);
    }

    public void setContentInset(int contentInset) {
        this.contentInset = contentInset;
    }

    public View getContentView() {
        return window.getContentView();
    }

    /** Shows the popover at the position over the anchor view's window. */
    public void show(View anchor, boolean focusable, Point position) {
        if (anchor == null || position == null) return;
        window.setFocusable(focusable);
        // Only y is clamped: with contentInset 48, a position y of 10 shows at 48.
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, position.x, Math.max(position.y, contentInset));
    }

    /** Moves the popover to the position, keeping it within the available height. */
    public void update(Activity activity, View anchor, Point position, int availableHeight) {
        if (anchor == null || position == null) return;
        // Top is capped at availableHeight, then raised to contentInset, so the inset wins: y
        // 1200, height 900, inset 48 gives 900; with height 30 it gives 48.
        int y = Math.max(Math.min(position.y, availableHeight), contentInset);
        if (window.isShowing()) {
            // Width and height of -1 keep the window's current size.
            window.update(position.x, y, -1, -1);
        } else {
            window.showAtLocation(anchor, Gravity.NO_GRAVITY, position.x, y);
        }
    }

    public void hide() {
        window.dismiss();
    }

    public void clear() {
        region = null;
        title.setText("");
    }

    @Override
    public void disconnect() {
        // Stops state updates; hide and clear leave the subscription running.
        subscription.invoke();
    }
}
