/*
 * Tracks an activity's view hierarchy for the SDK. The constructor builds two trackers and
 * subscribes to the state store. connect() marks on-screen interactions as updating, installs this
 * object as the hierarchy listener on the content frame, starts tracking, and always clears the
 * flag afterwards, even if a step throws. Views added or removed later pass through both trackers
 * first, then go to a RecyclerView's ScrollHandler or to ChildViewObserver. The trackers report
 * back through addView and removeView, which forward to the ViewRegistry unless codeless
 * interactions are disabled. disconnect() ends the state subscription and detaches every WebView
 * under the content frame.
 */
package com.quatato;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.android.infrastructure.features.codeless.CodelessInteractions;
import com.quatato.android.infrastructure.features.interactions.InteractionContextAction;
import com.quatato.android.state.SdkState;
import com.quatato.android.state.StateStoreUtilsKt;
import com.quatato.scrollhandlers.ScrollHandler;
import com.quatato.sdk.logging.Logger;
import com.quatato.sdk.state.Disconnectable;
import com.quatato.sdk.state.Store;
import com.quatato.utils.ViewTypeChecks;

import java.lang.ref.WeakReference;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Registers view hierarchy listeners and traverses the view hierarchy of an activity.
 */
public class ActivityTracker implements Disconnectable, Tracker, ViewGroup.OnHierarchyChangeListener {

    /**
     * Held weakly so the tracker does not keep the activity alive, which is why every use re-reads
     * get() and handles null.
     */
    WeakReference<Activity> activityRef;
    private ViewRegistry listener;

    /**
     * Both trackers receive this object as their Tracker, so the views they find come back through
     * addView and removeView.
     */
    private ViewTrackerHandler viewTracker;
    private ViewTrackerHandler activityViewTracker;
    private Store.Unsubscriber stateUnsubscriber;
    private boolean suspended = false;
    private final Logger logger;

    private Store<SdkState> stateStore;

    public ActivityTracker(Activity activity, ViewRegistry listener, @NotNull Logger logger) {
        stateStore = ServiceLocator.getStateHolder();
        this.logger = logger;
        this.listener = listener;
        this.activityRef = new WeakReference<>(activity);

        this.viewTracker = FragmentVisibilityTracker.create(activity, this);
        this.activityViewTracker = new ViewTracker(activity, this);
        // The returned unsubscriber is kept so that disconnect can stop state callbacks from
        // reaching this object.
        stateUnsubscriber = StateStoreUtilsKt.subscribeWithState(stateStore, this::onStateChanged);

    }

    /**
     * Walks the tree depth first; once a WebView is detached its children are not visited, and
     * plain leaf views are skipped.
     */
    private static void clearWebViews(View v) {
        if (v instanceof WebView) {
            ServiceLocator.getWebViewPresenter().detach((WebView) v);
        } else if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0, childCount = vg.getChildCount(); i < childCount; i++) {
                clearWebViews(vg.getChildAt(i));
            }
        }

    }

    private static String lostTrackingMessage() {
        return "Lost Tracking activity, BaseInteractionsTracker::runTracking()";
    }

    private static String lostTrackingMessageFallback() {
        return "Lost Tracking activity, BaseInteractionsTracker::runTracking()";
    }

    /**
     * When suspended nothing starts, including the fragment tracker; otherwise the first child of
     * the content frame is registered as the root before the activity tracker starts.
     */
    private void startTracking() {
        if (suspended) {
            return;
        }
        viewTracker.start();

        if (activityRef.get() != null) {
            ViewGroup root = activityRef.get().findViewById(android.R.id.content);
            View content = root.getChildAt(0);
            // An empty content frame skips root registration but still starts the activity
            // tracker.
            if (content != null) {
                ViewKeys.registerRoot(activityRef.get(), content);
            }
            activityViewTracker.start();
        } else {
            // The message is passed as a supplier, so the string is only built when the logger
            // uses it.
            logger.error(null, ActivityTracker::lostTrackingMessageFallback);
        }
    }

    /**
     * suspended is the inverse of the codeless-interactions flag on every state change. While it is set,
     * startTracking, addView and removeView do nothing.
     */
    private Unit onStateChanged(SdkState state) {
        boolean enabled = CodelessInteractions.isEnabled(state);
        this.suspended = !enabled;
        return null;
    }

    @Override
    public void addView(String key, View view) {
        if (suspended) {
            return;
        }
        // With no registry the call is dropped silently.
        if (this.listener != null) {
            listener.putView(key, view);
        }
    }

    @Override
    public void removeView(String key, View view) {
        if (suspended) {
            return;
        }
        if (this.listener != null) {
            // Removal is forwarded to the registry's bindView with the same key and view.
            listener.bindView(key, view);
        }
    }

    @Override
    public void disconnect() {
        if (null != stateUnsubscriber) {
            stateUnsubscriber.invoke();
        }
        // Cleared so a second disconnect does not invoke the unsubscriber again.
        stateUnsubscriber = null;
        Activity activity = activityRef.get();
        if (activity != null) {
            clearWebViews(activity.findViewById(android.R.id.content));
        }
    }

    public void connect() {
        try {
            // Set to true before setup and reset in the finally block, so the store only sees the
            // flag raised while connect runs.
            stateStore.dispatch(new InteractionContextAction.UpdateOnScreenInteractions(true));
            if (activityRef.get() != null) {
                ViewGroup root = activityRef.get().findViewById(android.R.id.content);
                ModifierModule.setHierarchyListener(root, this);
            } else {
                logger.error(null, ActivityTracker::lostTrackingMessage);
            }
            startTracking();
        } catch (Exception e) {
            // Any failure during setup is logged and swallowed, so connect never throws to its
            // caller.
            logger.error(e, null);
        } finally {
            stateStore.dispatch(new InteractionContextAction.UpdateOnScreenInteractions(false));
        }
    }

    @Override
    public void onChildViewAdded(@NonNull View parent, @NonNull View child) {
        // The fragment tracker sees every added child, even those the activity tracker then
        // claims.
        viewTracker.handleAdded(child);

        boolean handledByActivityTracker = activityViewTracker.handleAdded(child);
        if (handledByActivityTracker) {
            return;
        }
        // Children of ignored parents go no further once both trackers have seen them.
        if (ViewTypeChecks.isIgnored(parent)) {
            return;
        }

        // RecyclerView children go only to that list's ScrollHandler, if one exists; all other
        // parents go to ChildViewObserver.
        if (ViewTypeChecks.isRecyclerView(parent)) {
            ScrollHandler scrollHandler = ScrollHandler.find((RecyclerView) parent);
            if (scrollHandler != null) {
                scrollHandler.onChildAdded((RecyclerView) parent, child);
            }
        } else {
            ChildViewObserver.getInstance().onChildAdded(parent, child);
        }
    }


    @Override
    public void onChildViewRemoved(View parent, View child) {
        // Removal skips the fragment tracker, and parents that are not RecyclerViews need no
        // further handling.
        boolean handledByTabs = activityViewTracker.handleRemoved(child);
        if (handledByTabs) {
            return;
        }
        if (ViewTypeChecks.isIgnored(parent)) {
            return;
        }
        if (ViewTypeChecks.isRecyclerView(parent)) {
            ScrollHandler scrollHandler = ScrollHandler.find((RecyclerView) parent);
            if (scrollHandler != null) {
                scrollHandler.onChildRemoved((RecyclerView) parent, child);
            }
        }
    }
}
