/*
 * Keeps a popover over the SDK state's selected element in step with the store. The subscription
 * made at construction sends every state change to onStateChanged, which opens, repositions or
 * tears down the popover. Opening and repositioning both wire the popover's edit button, so a
 * click opens EditRegionNameDialog built from the popover's spec. Content inset and available
 * height are copied from each state into sizes, and the selected region into highlightTarget,
 * before openDialog or reopenDialog read them. disconnect releases the popover and ends the
 * subscription.
 */
package com.quatato.highlight;

import android.app.Activity;
import android.view.View;

import com.quatato.ServiceLocator;
import com.quatato.ViewIds;
import com.quatato.android.infrastructure.activitylifecycle.ActivitySelectors;
import com.quatato.android.infrastructure.features.interactions.InteractionSelectors;
import com.quatato.android.infrastructure.features.popover.PopOverSelectors;
import com.quatato.android.infrastructure.phoneconfiguration.PhoneConfigurationSelectors;
import com.quatato.android.state.SdkState;
import com.quatato.android.state.StateStoreUtilsKt;
import com.quatato.popover.EditRegionNameDialog;
import com.quatato.popover.Popover;
import com.quatato.popover.PopoverSpec;
import com.quatato.sdk.logging.Logger;
import com.quatato.sdk.state.Disconnectable;
import com.quatato.sdk.state.Store;
import com.quatato.utils.HighlightRegion;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public class EditRegionNameHighlighter implements Disconnectable {
    Popover popover;
    private final Logger logger;
    /**
     * Records whether the interaction context was loading at the last state change; onStateChanged
     * compares the old and new values to catch the moment loading ends.
     */
    private boolean editModeActive = false;
    /**
     * updating and clearing keep the open and teardown branches from running again inside a nested
     * state notification during the same call; both are set back to false at the end of each call
     * that completes.
     */
    private boolean updating = false;
    private boolean clearing = false;
    private HighlightRegion highlightTarget;
    /**
     * Holds two entries: index 0 is the content inset and index 1 the available height, both
     * rebuilt on every state change.
     */
    private int[] sizes;
    private Store.Unsubscriber stateSubscription;

    public EditRegionNameHighlighter() {
        this(ServiceLocator.getStore());
    }

    public EditRegionNameHighlighter(@NotNull Store<SdkState> store) {
        this(store, ServiceLocator.getLogger());
    }

    /**
     * Constructor that receives a Store<SdkState> instance.
     *
     * @param stateHolder SdkState store holder
     */
    public EditRegionNameHighlighter(@NotNull Store<SdkState> stateHolder, @NotNull Logger logger) {
        stateSubscription = StateStoreUtilsKt.subscribeWithState(stateHolder, this::onStateChanged);
        this.logger = logger;
    }

    /**
     * Ignores the clicked view and reads the popover field at click time, so the dialog is built
     * from whichever popover is current then.
     */
    private void onEditRegionClicked(Activity activity, View view) {
        if (activity != null) {
            showEditRegionDialog(activity, popover);
        }
    }

    private static String insufficientDataMessage() {
        return "Failed to open Edit region name dialog: insufficient data";
    }

    private Unit onStateChanged(@NotNull SdkState sdkState) {
        try {
            boolean isVisible = PopOverSelectors.isVisible(sdkState);
            boolean oldEditModeActive = editModeActive;
            editModeActive = InteractionSelectors.isInteractionContextLoading(sdkState);
            sizes = new int[]{PhoneConfigurationSelectors.contentInset(sdkState),
                    PhoneConfigurationSelectors.availableHeight(sdkState)};

            // Worked sequence: a visible state with no popover and no loading opens the popover. A
            // following state where loading starts matches no branch and only records
            // editModeActive. The next state where loading stops finds oldEditModeActive true and
            // repositions the existing popover.
            if (isVisible && popover == null && !updating && !editModeActive) {
                updating = true;
                highlightTarget = PopOverSelectors.getSelectedElementItem(sdkState);
                openDialog(ActivitySelectors.getActivity(sdkState));
            } else if (isVisible && oldEditModeActive && !editModeActive) {
                reopenDialog(ActivitySelectors.getActivity(sdkState), sizes[1]);
            } else if (!isVisible) {
                if (popover != null && !clearing) {
                    clearing = true;
                    highlightTarget = null;
                    popover.hide();
                    popover.clear();
                    popover.disconnect();
                    popover = null;
                }
            }
            updating = false;
            clearing = false;
        } catch (Exception ex) {
            logger.error(ex, null);
        }
        return null;
    }

    @Override
    public void disconnect() {
        try {
            // Disconnects the popover before clearing it, the reverse of the hide path. The
            // finally block nulls both fields even when a step throws, so a later call does
            // nothing.
            if (popover != null) {
                popover.disconnect();
                popover.clear();
            }
            if (stateSubscription != null) {
                stateSubscription.invoke();
            }
        } catch (Exception ex){
            logger.error(ex, null);
        } finally {
            popover = null;
            stateSubscription = null;
        }
    }


    void showEditRegionDialog(Activity activity, Popover popover) {
        PopoverSpec spec = popover.getSpec();
        // A null spec is logged through a lazily built message, and no dialog is shown.
        if (spec == null) {
            logger.error(null, EditRegionNameHighlighter::insufficientDataMessage);
            return;
        }

        EditRegionNameDialog
                .newInstance(spec)
                .show(activity.getFragmentManager(), "EditRegionNameDialog");

    }

    private void reopenDialog(Activity activity, int availableHeight) {
        popover.setRegion(highlightTarget);
        // Places the existing popover again using the latest available height, then attaches the
        // edit button listener again.
        popover.update(activity, highlightTarget.getView(), highlightTarget.getPosition(), availableHeight);
        attachClickListener(activity);
    }

    private void attachClickListener(Activity activity) {
        if (popover.getContentView() != null) {
            popover.getContentView().findViewById(ViewIds.editRegionNameButton).setOnClickListener(v -> onEditRegionClicked(activity, v));
        }
    }

    /**
     * Precondition: a state change must already have filled sizes and highlightTarget, because
     * both are read without checks.
     */
    public void openDialog(Activity activity) {
        popover = new Popover(activity);
        popover.setContentInset(sizes[0]);
        popover.show(highlightTarget.getView(), false, highlightTarget.getPosition());
        attachClickListener(activity);
    }
}
