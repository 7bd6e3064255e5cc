/*
 * Draws highlight overlays over the current activity's tracked views and keeps them in step with
 * the SDK state store. The constructor subscribes onStateChanged to the store. When a relevant
 * field changes, that callback resets the overlays, saves the new values and posts delayed
 * actions: highlightAll, clearOverlay for capture mode, and dispatchTab for the popover's selected
 * element. highlightAll walks the visible views in outline order and builds a region tree for each
 * through viewFinder. It gives each root a border overlay and queues a RegionGroup; the groups are
 * flushed through applyRegion at each opaque view and at the end, and applyRegion adds click
 * overlays for the whole tree. pathList, regionsByPath, pendingGroups and copyViews are shared
 * across these passes, and disconnect unsubscribes and clears everything.
 */
package com.quatato.highlight;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.drawerlayout.widget.DrawerLayout;

import com.quatato.DeviceCodes;
import com.quatato.DrawableIds;
import com.quatato.ServiceLocator;
import com.quatato.SourceProvider;
import com.quatato.ViewKeys;
import com.quatato.android.domain.functional.Action;
import com.quatato.android.infrastructure.activitylifecycle.ActivitySelectors;
import com.quatato.android.infrastructure.features.adminmode.AdminModeSelectors;
import com.quatato.android.infrastructure.features.highlighter.HighlighterSelectors;
import com.quatato.android.infrastructure.features.popover.PopOverAction;
import com.quatato.android.infrastructure.features.popover.PopOverSelectors;
import com.quatato.android.infrastructure.features.sdkmode.SdkMode;
import com.quatato.android.infrastructure.features.sdkmode.SdkModeSelectors;
import com.quatato.android.infrastructure.phoneconfiguration.PhoneConfigurationSelectors;
import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.android.infrastructure.server.entitys.TrackingPointData;
import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;
import com.quatato.android.state.SdkState;
import com.quatato.android.state.StateStoreUtilsKt;
import com.quatato.popover.segmented.PopoverTab;
import com.quatato.sdk.logging.Logger;
import com.quatato.sdk.state.Disconnectable;
import com.quatato.sdk.state.Store;
import com.quatato.utils.HighlightRegion;
import com.quatato.utils.RegionFlags;
import com.quatato.utils.RegionUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Implements Disconnectable so the owner can stop the store subscription and remove all overlays
 * through disconnect.
 */
public class HighlightManager2 implements Disconnectable {

    /**
     * Supplies the InteractionRegionResponse for a view key; its tracking and capture points
     * decide which regions count as matched.
     */
    private SourceProvider interactionRepo;
    private Activity activity;
    private HighlightHost highlightHost;
    /**
     * Builds region trees for a view and looks regions up again by response key and path.
     */
    private DeviceCodes viewFinder;
    /**
     * Holds overlay views keyed by path strings; a root's extra overlay uses the suffix "_border"
     * and an element's copy overlay uses "_copy".
     */
    private HighlightManager overlayManager;

    private final Store<SdkState> stateStore;
    /**
     * Set by the constructor and invoked at most once, in disconnect, which then nulls it.
     */
    private Store.Unsubscriber unsubscribe;
    private final Logger errorLogger;

    /**
     * Captured during applyRegion and reapplied once at the end of highlightAll, then nulled, so
     * they carry over only within one pass.
     */
    private HighlightRegion fabRegion;
    private HighlightRegion navRegion;
    private ArrayList<String> navPaths;

    /**
     * Holds [width, height] as read in onStateChanged; the array is replaced rather than edited,
     * and every overlay creation receives it.
     */
    private int[] screenSize = new int[2];

    /**
     * Holds the keys of the visible views handled by the latest highlightAll, in outline order;
     * refreshPathViews shows the overlays under these keys again.
     */
    private ArrayList<String> pathList = new ArrayList<>();

    /**
     * Maps each view key to its root region, so dispatchTab can find the root for an element
     * through the element's response key.
     */
    private ArrayMap<String,HighlightRegion> regionsByPath = new ArrayMap<>();
    /**
     * Holds the roots whose child overlays have not been added yet; it is flushed whenever an
     * opaque view is reached.
     */
    private LinkedList<RegionGroup> pendingGroups = new LinkedList<>();

    /**
     * These flags and tabMode hold the last applied state; onStateChanged compares new values
     * against them to decide whether to redraw.
     */
    private boolean highlightActive = false;
    private boolean captureActive = false;
    private boolean popoverActive = false;
    private PopoverTab tabMode = PopoverTab.ELEMENT_TAB;
    private boolean adminModeActive = false;

    /**
     * Holds the overlay views made for the current tab or group selection, so clearOverlaysFor can
     * remove them from the decor.
     */
    private List<View> copyViews;

    public HighlightManager2(@NonNull HighlightHost highlightHost,
                             @NotNull Store<SdkState> stateStore,
                             @NotNull Logger errorLogger)
    {
        this.errorLogger = errorLogger;
        this.interactionRepo =  ServiceLocator.getSessionManager();
        this.viewFinder = ServiceLocator.getDeviceCodes();
        this.overlayManager = ServiceLocator.getHighlighter();
        this.highlightHost = highlightHost;
        this.stateStore = stateStore;

        // The subscription is registered after every field is assigned, so any callback finds its
        // collaborators already set.
        this.unsubscribe = StateStoreUtilsKt.subscribeWithState(stateStore, this::onStateChanged);
    }

    /**
     * Pairs a root region with the exact tracking and capture paths found in its tree (paths) and
     * the wildcard paths derived for it (childPaths). applyRegion marks matching regions: a match
     * in paths sets the primary mark and a match in childPaths sets the secondary mark.
     */
    private static class RegionGroup {
        private HighlightRegion region;
        private ArrayList<String> paths;
        private ArrayList<String> childPaths;

        RegionGroup(HighlightRegion region, ArrayList<String> paths, ArrayList<String> childPaths) {
            this.region = region;
            this.paths = paths;
            this.childPaths = childPaths;
        }

        ArrayList<String> getPaths() {
            return paths;
        }

        ArrayList<String> getChildPaths() {
            return childPaths;
        }

        HighlightRegion getRegion() {
            return region;
        }
    }

    /**
     * Compares the region's path exactly against the non-null tracking point paths, then against
     * the capture point paths. For example, a region with path "a/b" matches a tracking point with
     * path "a/b". A region-level region is never matched by capture points alone, and a missing
     * response or missing data gives false.
     */
    private boolean matchesTrackingPoint(HighlightRegion r)
    {
        InteractionRegionResponse interactionResponse =
                interactionRepo.getInteractionResponse(r.getResponseKey());

        if(interactionResponse == null || interactionResponse.getData() == null) return false;

        TrackingPointData[] trackingPoints = interactionResponse.getData().getTrackingPoints();
        Captures[] capturePoints = interactionResponse.getData().getCapturePoints();

        for(int i=0; i<trackingPoints.length; i++) {
            if(trackingPoints[i].getPath() == null) continue;

            if(trackingPoints[i].getPath().equals(r.getPath()))
            {
                return true;
            }
        }

        if(r.isRegionLevel()) return false;

        for(int i=0; i<capturePoints.length; i++) {
            if(capturePoints[i].getPath() == null) continue;

            if(capturePoints[i].getPath().equals(r.getPath()))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Applies only the children of each queued root, because the root already received its border
     * overlay in highlightAll; clearing the queue is left to the caller.
     */
    private void applyPendingGroups(Activity activity)
    {
        for(int i=0; i<pendingGroups.size(); i++)
        {
            HighlightRegion group = pendingGroups.get(i).getRegion();

            for(int k=0; k<group.getChildren().size(); k++)
            {
                applyRegion(activity, group.getChildren().get(k),
                        pendingGroups.get(i).getPaths(), pendingGroups.get(i).getChildPaths());
            }
        }
    }

    /**
     * Walks a region tree depth-first, parent before children. It records NV and FAB regions for
     * the reapply step at the end of highlightAll, sets marks from the group's path lists and adds
     * a click overlay for each region.
     */
    private void applyRegion(@NotNull Activity a,
                             @NonNull HighlightRegion r,
                             @NonNull ArrayList<String> paths,
                             @NonNull ArrayList<String> childPaths) {

        if(r == null) return;

        // An NV region becomes the nav region together with its own copy of the group's tracked
        // paths; highlightAll later reapplies that copy.
        if(r.getFlags().getType().equals("NV")){
            navRegion = r;
            navPaths = new ArrayList<>(paths);
        }
        else if(r.getFlags().getType().equals("FAB")) {
            fabRegion = r;
        }
        else if(r.getFlags().getType().equals("DL") && navRegion == null) {
            View v = DrawerLayoutHelper.findOpenDrawerChild((DrawerLayout) r.getView());

            if (v != null) {
                navRegion = RegionUtils.createRegion(r, v);
                navPaths = new ArrayList<>(paths);
            }
        }


        // A path found in both lists sets both marks; a path found in neither list leaves the
        // region's marks unchanged.
        if(paths.contains(r.getPath())) {
            r.setMarked(true);
        }

        if(childPaths.contains(r.getPath())) {
            r.setSecondaryMarked(true);
        }

        addClickOverlay(a, r, screenSize);

        // Flags are reset only after addClickOverlay has checked the drawable flag; the click
        // listener reads the flags again later, when the user clicks.
        r.resetFlags();

        for(int i=0; i<r.getChildren().size(); i++)
        {
            applyRegion(a, r.getChildren().get(i), paths, childPaths);
        }
    }

    /**
     * Handles GROUP_TAB. It shows the root overlays again, builds copies for the matching item in
     * every sibling list entry, adds r's own copy in primary mode and then tells the host about
     * the new highlight.
     */
    private void highlightGroup(Activity activity, HighlightRegion r)
    {
        refreshPathViews();

        copyViews = collectCopyViews(activity, r);

        addCopyOverlay(activity, r, copyViews, true);

        highlightHost.updateHighlight(activity, r);
    }

    /**
     * Collects, in this order, the parent's overlay, the interactive children's overlays and the
     * interactive siblings' overlays; each one is also registered in overlayManager.
     */
    private LinkedList<View> collectViews(Activity activity, HighlightRegion r)
    {
        LinkedList<View> views = new LinkedList<>();

        addParentView(activity, r, views);
        addLinkViews(activity, r, views);
        addNeighborViews(activity, r, views);

        return views;
    }

    /**
     * Clears the overlays and the state of one pass. copyViews and navPaths are emptied in place
     * and are not nulled, while fabRegion and navRegion are left for highlightAll to handle.
     */
    private void reset(Activity a)
    {
        overlayManager.clearAll(a);
        pathList.clear();
        regionsByPath.clear();
        pendingGroups.clear();

        if (copyViews != null) {
            copyViews.clear();
        }

        if(navPaths != null) {
            navPaths.clear();
        }
    }

    /**
     * Returns true only when r has a parent and that parent matches a tracking or capture point
     * exactly.
     */
    private boolean isChildMatched(HighlightRegion r)
    {
        if(r.hasParent() && matchesTrackingPoint(r.getParent()))
        {
            return true;
        }

        return false;
    }

    /**
     * Finds the wildcard index in r's own path and returns false when it is -1. Otherwise it
     * rewrites each tracking and capture path that contains "*" with replaceWildcard at that index
     * and compares the result exactly with r's path. Unlike matchesTrackingPoint, capture points
     * are checked here even for region-level regions.
     */
    private boolean hasWildcardMatch(HighlightRegion r) {
        InteractionRegionResponse interactionResponse =
                interactionRepo.getInteractionResponse(r.getResponseKey());

        TrackingPointData[] trackingPoints = interactionResponse.getData().getTrackingPoints();
        Captures[] capturePoints = interactionResponse.getData().getCapturePoints();

        int wcIndex = RegionUtils.findWildcardIndex(r.getPath());

        if(wcIndex == -1) return false;

        for(int i=0; i<trackingPoints.length; i++) {
            if(trackingPoints[i].getPath() == null ||
                    !trackingPoints[i].getPath().contains("*")) continue;

            String replaced = RegionUtils.replaceWildcard(trackingPoints[i].getPath(), wcIndex);

            if(replaced.equals(r.getPath()))
            {
                return true;
            }
        }

        for(int i=0; i<capturePoints.length; i++) {
            if(capturePoints[i].getPath() == null ||
                    !capturePoints[i].getPath().contains("*")) continue;

            String replaced = RegionUtils.replaceWildcard(capturePoints[i].getPath(), wcIndex);

            if(replaced.equals(r.getPath()))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks r first and then r's direct parent; no ancestor above the parent is checked.
     */
    private boolean isWildcardRegion(@NonNull HighlightRegion r)
    {
        if(hasWildcardMatch(r)) return true;

        if(r.hasParent() && hasWildcardMatch(r.getParent())) return true;

        return false;
    }

    /**
     * A linkable, tracked or captured region opens the popover with itself selected; the selection
     * is dispatched before the open action so the popover opens with it. Any other region forwards
     * the click to the overlay registered under the path of the viewFinder region with the same
     * response key.
     */
    private void handleClick(HighlightRegion r, View v)
    {
        RegionFlags flags = r.getFlags();

        if(flags.isLinkable() || flags.isTracked() || flags.isCaptured()) {
            stateStore.dispatch(new PopOverAction.UpdateSelectedElement(r));
            stateStore.dispatch(PopOverAction.OpenPopOverAction.INSTANCE);
        }
        else {
            // find viewfinder region
            HighlightRegion region = viewFinder.findRegion(r.getResponseKey());

            // find the view for the region and click it
            if(region != null) {
                View overlayView = overlayManager.getView(region.getPath());

                if(overlayView != null) {
                    overlayView.performClick();
                }
            }
        }
    }

    /**
     * Only a focused region reacts: its tab highlight is drawn before the popover opens with it
     * selected.
     */
    private void handlePopoverClick(HighlightRegion r, Activity a, View v)
    {
        if(r.isFocused()) {
            applyTabHighlight(a, r);

            stateStore.dispatch(new PopOverAction.UpdateSelectedElement(r));
            stateStore.dispatch(PopOverAction.OpenPopOverAction.INSTANCE);
        }
    }

    /**
     * Built only when the logger calls the supplier passed from highlightAll.
     */
    private static String buildEmptyResponseMessage(String interactionKey) {
        return "Response for interaction " + interactionKey + " is empty";
    }

    /**
     * Runs from the delayed admin-mode callback and uses whatever activity is stored when it
     * fires.
     */
    private void clearHighlights()
    {
        if(activity != null) {
            highlightHost.clearHighlights(activity);
            reset(activity);
        }
    }

    /**
     * Each try wrapper reads the activity when the delayed action runs and logs its own
     * exceptions, so a failure in one action does not stop the later ones in runAll.
     */
    private void tryHighlight()
    {
        try{
            if(activity != null)
                highlightAll(activity);
        } catch (Exception ex) {
            errorLogger.error(ex, null);
        }
    }

    private void tryClear()
    {
        try{
            if(activity != null)
                clearOverlay(activity);
        } catch (Exception ex) {
            errorLogger.error(ex, null);
        }
    }

    private void tryPopover(HighlightRegion selected)
    {
        try{
            if(activity != null && selected != null)
                dispatchTab(activity, selected, tabMode);
        } catch (Exception ex) {
            errorLogger.error(ex, null);
        }
    }

    /**
     * Every element must be an Action; onStateChanged only ever adds Action lambdas to this list.
     */
    private static void runAll(List actions) {
        for(Object action: actions) {
            ((Action)action).apply();
        }
    }

    /**
     * Hides every overlay and then shows again only the ones registered under the latest pass's
     * view keys, which hides any extra overlays that were shown before.
     */
    private void refreshPathViews() {
        overlayManager.hideAllHighlights();

        for(int i=0; i<pathList.size(); i++)
        {
            overlayManager.showView(pathList.get(i));
        }
    }

    /**
     * Clears only the secondary mark, on each region that findSiblings returns for r.
     */
    private void unmarkChildren(@NonNull HighlightRegion r)
    {
        List<HighlightRegion> children = findSiblings(r);

        // unmark children
        for(int i=0; i<children.size(); i++) {
            children.get(i).setSecondaryMarked(false);
        }
    }

    /**
     * Rebuilds all overlays for the activity. Views are handled in the order markVisibleCandidates
     * returns them, and the queued groups are flushed at each opaque view and once at the end.
     */
    private void highlightAll(Activity activity)
    {
        if(activity == null)
            return;

        // add transparent background
        overlayManager.addTransparentView(activity);

        // get all tracked views
        List<View> allTrackedViews = ServiceLocator.getTrackedViews();
        // actionBar ends up non-null only when the loop breaks, so bakExcluded then holds the
        // device-code key the action bar was found for.
        View actionBar = null;
        String bakExcluded = "";

        // exclude bak from key list and add action bar instead
        for(int i=0; i<allTrackedViews.size(); i++) {
            bakExcluded = ViewKeys.getViewKey(allTrackedViews.get(i));

            if (DeviceCodes.isDeviceCode(bakExcluded)) {
                actionBar = ActionBarFinder.findActionBarExcluding(activity,
                        allTrackedViews.get(i));

                if (actionBar != null) {
                    // The loop breaks right after appending, so the added action bar is never
                    // examined by this loop itself.
                    allTrackedViews.add(actionBar);
                    break;
                }
            }
        }

        // get a list of path: view in the order the views should be outlined
        List<HighlightTarget> orderedViews = HighlightAnalyzer.markVisibleCandidates(activity,
                allTrackedViews);

        // The host receives the current size before any overlay of this pass is built.
        highlightHost.setScreenSize(screenSize);

        pathList.clear();
        regionsByPath.clear();
        pendingGroups.clear();

        for(int i=0; i<orderedViews.size(); i++) {

            // The action bar entry and invisible views are skipped, and neither gets a key in
            // pathList.
            if((actionBar != null && orderedViews.get(i).getView().equals(actionBar)) ||
                    !orderedViews.get(i).isVisible()) continue;

            // if the view is opaque we can unload pending groups
            if(HighlightAnalyzer.isOpaque(orderedViews.get(i)))
            {
                // Groups queued from earlier views get their child overlays before this opaque
                // view's border overlay is added, and the queue then starts empty again.
                applyPendingGroups(activity);
                pendingGroups.clear();
            }

            String key = ViewKeys.getViewKey(orderedViews.get(i).getView());
            // The key is recorded before the response is checked, so views without a response also
            // reappear in refreshPathViews.
            pathList.add(key);

            InteractionRegionResponse interactionResponse =
                    interactionRepo.getInteractionResponse(key);

            // handle a missing or empty response
            if(interactionResponse == null || interactionResponse.getData() == null)
            {
                // A view without a usable response gets a marked top-level root with all flags
                // false. The root is bordered and registered, but no group is queued, so none of
                // its children get overlays.
                HighlightRegion r = new HighlightRegion(orderedViews.get(i).getView(), key,
                        ViewKeys.getViewKey(orderedViews.get(i).getView()));

                r.setMarked(true);
                r.setTopLevel(true);
                r.setFlags(new RegionFlags(key, false, false, false, false));

                regionsByPath.put(r.getPath(), r);

                addBorderOverlay(activity, r, screenSize);

                errorLogger.warn(null, () -> buildEmptyResponseMessage(key));
                continue;
            }

            TrackingPointData[] trackingPoints = interactionResponse.getData().getTrackingPoints();
            Captures[] capturePoints = interactionResponse.getData().getCapturePoints();

            ArrayMap<String, HighlightRegion> regionContainer = new ArrayMap<>();
            ArrayMap<View, HighlightRegion> viewRegions = new ArrayMap<>();

            ArrayList<String> trackedPaths = new ArrayList<>();
            ArrayList<String> wildcardPaths = new ArrayList<>();
            ArrayMap<String, HighlightRegion> flatPaths = new ArrayMap<>();

            // build regions and their paths
            viewFinder.buildRegions(key, orderedViews.get(i).getView(), regionContainer,
                    viewRegions, flatPaths);

            // get top level region from the flat path
            HighlightRegion root = flatPaths.get(key);
            root.setMarked(true);
            root.setTopLevel(true);
            // The root gets all flags false; only its children keep the flags set by buildRegions,
            // until applyRegion resets them.
            root.setFlags(new RegionFlags(key, false,
                    false, false, false));

            // The copy flag is computed only for the view whose device-code key led to the action
            // bar.
            if(actionBar != null && key.equals(bakExcluded)) {
                root.setCopyRequired(viewFinder.computeNeedsCopy(key, root,
                        actionBar, regionContainer, viewRegions, false));
            }

            regionsByPath.put(root.getPath(), root);
            addBorderOverlay(activity, root, screenSize);

            // collect tracking point paths
            for(int k=0; k<trackingPoints.length; k++)
            {
                if(regionContainer.containsKey(trackingPoints[k].getPath())) {
                    trackedPaths.add(trackingPoints[k].getPath());
                }
                else if(trackingPoints[k].getPath() != null && trackingPoints[k].getPath().contains("*"))
                {
                    RegionUtils.addWildcardPath(root, wildcardPaths, trackingPoints[k].getPath());
                }

            }

            // collect capture point paths
            for(int k=0; k<capturePoints.length; k++)
            {
                if(regionContainer.containsKey(capturePoints[k].getPath())) {
                    trackedPaths.add(capturePoints[k].getPath());
                }
                else if(capturePoints[k].getPath() != null && capturePoints[k].getPath().contains("*"))
                {
                    RegionUtils.addWildcardPath(root, wildcardPaths, capturePoints[k].getPath());
                }
            }

            // add region and its tracked, captured, and wildcard paths to pending groups
            pendingGroups.add(new RegionGroup(root, trackedPaths, wildcardPaths));
        }

        // Flushes the groups left after the last opaque view.
        applyPendingGroups(activity);

        // reapply fab, nav, and drawer layout regions
        if(fabRegion != null) {
            applyRegion(activity, fabRegion, new ArrayList<String>(), new ArrayList<String>());
            fabRegion = null;
        }

        if(navRegion != null) {
            applyRegion(activity, navRegion, navPaths, new ArrayList<String>());
            navRegion = null;
            navPaths = null;
        }
    }

    /**
     * In capture mode only the preview highlight is added; none of the region overlays are
     * rebuilt.
     */
    private void clearOverlay(Activity a)
    {
        if(a == null)
            return;

        overlayManager.addPreviewHighlight(a);
    }

    /**
     * Before highlighting, an element-level selection is replaced by viewFinder's region with the
     * same response key and path, when one exists.
     */
    private void dispatchTab(Activity a, HighlightRegion r, PopoverTab tab)
    {
        if(a == null || r == null)
            return;

        if(!r.isRegionLevel()) {
            HighlightRegion re = viewFinder.findRegionByPath(r.getResponseKey(), r.getPath());
            if(re != null)
            {
                r = re;
            }
        }

        // if new selected item is a region apply the correct highlighting
        if(r.isRegionLevel()) {
            // A region-level selection is highlighted the same way whichever tab is selected.
            applyTabHighlight(a, r);
        }
        // otherwise need to clear and update highlights based on selected tab
        else {
            switch(tab) {
                // ELEMENT_TAB clears around the element's root and then highlights the element;
                // REGION_TAB does the reverse.
                case ELEMENT_TAB:
                    clearOverlaysFor(a, regionsByPath.get(r.getResponseKey()));
                    applyTabHighlight(a, r);
                    break;
                case REGION_TAB:
                    clearOverlaysFor(a, r);
                    applyTabHighlight(a, regionsByPath.get(r.getResponseKey()));
                    break;
                case GROUP_TAB:
                    highlightGroup(a, r);
                    break;
            }
        }
    }

    /**
     * A region-level region shows its "_border" overlay. Any other region gets new parent, child
     * and sibling overlays plus its own copy in non-primary mode.
     */
    private void applyTabHighlight(Activity activity, HighlightRegion r) {
        if(activity == null || r == null)
            return;

        refreshPathViews();

        if(r.isRegionLevel()) {
            overlayManager.showView(r.getPath() + "_border");
        }
        else {
            copyViews = collectViews(activity, r);

            addCopyOverlay(activity, r, copyViews, false);
        }

        highlightHost.updateHighlight(activity, r);
    }

    /**
     * Regions matched through a wildcard keep their marks. Otherwise the secondary marks are
     * cleared on the parent, on the parent's list siblings, on r and on r's list siblings.
     */
    private void unhighlight(@NonNull HighlightRegion r)
    {
        // dont unhilite if its a wildcard path
        if(isWildcardRegion(r)) return;

        // unmark the parent and its siblings
        if(r.hasParent()) {
            r.getParent().setSecondaryMarked(false);
            unmarkChildren(r.getParent());
        }

        // unmark self and siblings
        r.setSecondaryMarked(false);
        unmarkChildren(r);
    }

    private Unit onStateChanged(@NotNull SdkState newState)
    {
        try {
            // Each axis is compared with the stored size, and a reading of -9999999 never counts
            // as a change for that axis. For example, with [1080, 1920] stored, a reading of
            // [1080, 1800] stores a new array and sets screenChanged.
            int screenWidth = PhoneConfigurationSelectors.contentInset(newState);
            int screenHeight = PhoneConfigurationSelectors.availableHeight(newState);

            boolean screenChanged = false;
            if((screenSize[0] != screenWidth && screenWidth != -9999999) ||
                    (screenSize[1] != screenHeight && screenHeight != -9999999))
            {
                screenSize = new int[]{screenWidth, screenHeight};
                screenChanged = true;
            }

            Activity newActivity = ActivitySelectors.getActivity(newState);
            boolean newAction = HighlighterSelectors.isHighlightActive(newState);
            boolean newCaptureState = HighlighterSelectors.isCaptureActive(newState);
            boolean newPopover = PopOverSelectors.isVisible(newState);
            boolean newAdmin = AdminModeSelectors.isAdminErrorDialogOpen(newState);
            HighlightRegion newItem = PopOverSelectors.getSelectedElementItem(newState);
            PopoverTab newTab = PopOverSelectors.getSelectedTab(newState);
            SdkMode newSdkMode = SdkModeSelectors.getSdkMode(newState);

            // react only when something relevant changed
            if(newAction != highlightActive ||
                    newCaptureState != captureActive ||
                    newActivity != activity ||
                    newPopover != popoverActive ||
                    newTab != tabMode ||
                    newSdkMode == SdkMode.DESIGN_TIME_OFF ||
                    newAdmin != adminModeActive ||
                    screenChanged)
            {
                // clear any previous highlights
                reset(activity);

                adminModeActive = newAdmin;

                // Only adminModeActive is saved in this branch, so the next callback still
                // compares against the older flags. The host is cleared again after 120 ms and
                // nothing is redrawn.
                if(adminModeActive) {
                    // clear again after a short delay
                    new Handler(Looper.getMainLooper())
                            .postDelayed(this::clearHighlights, 120);
                    return null;
                }

                // The host's highlights stay only while the popover is visible and design-time
                // mode is not off.
                if(!newPopover || newSdkMode == SdkMode.DESIGN_TIME_OFF) {
                    highlightHost.clearHighlights(activity);
                }

                // save new state
                highlightActive = newAction;
                captureActive = newCaptureState;
                activity = newActivity;
                popoverActive = newPopover;
                tabMode = newTab;

                // add a task to update the highlighting
                List actions = new ArrayList<>();

                if (highlightActive || popoverActive) {
                    actions.add((Action) () -> tryHighlight());
                }

                if (captureActive) {
                    actions.add((Action) () -> tryClear());
                }

                if (popoverActive) {
                    actions.add((Action) () -> tryPopover(newItem));
                }

                if (!actions.isEmpty()) {
                    // run the actions after a short delay
                    new Handler(Looper.getMainLooper())
                            .postDelayed(() -> runAll(actions), 100);
                }
            }
        } catch (Exception ex) {
            errorLogger.error(ex, null);
        }

        // Every path, including the error path and the early admin-mode return, returns null as
        // the Unit result.
        return null;
    }

    /**
     * Group copies are built only from the sibling list items; parent and child overlays are not
     * included.
     */
    private List<View> collectCopyViews(Activity activity, HighlightRegion r)
    {
        LinkedList<View> regions = new LinkedList<>();

        addSiblingViews(activity, r, regions);

        return regions;
    }

    /**
     * A sibling gets style 5 when r or r's parent is primary and style 6 otherwise. Every copy
     * goes into the list, but only siblings with a path other than r's are registered, because r
     * gets its own "_copy" overlay from addCopyOverlay.
     */
    private void addSiblingViews(Activity activity,
                                 HighlightRegion r,
                                 List<View> overlay)
    {
        List<HighlightRegion> children = findSiblings(r);

        // create highlight views and add to map
        for(int i=0; i<children.size(); i++) {
            HighlightRegion child = children.get(i);
            if(child == null) continue;

            int[] coords = HighlightManager.getScreenLocation(child.getView());

            // primary copy
            int copyOverlay = 6;
            if(r.isPrimary() || (r.hasParent() &&
                    r.getParent() != null && r.getParent().isPrimary())) {
                copyOverlay = 5;
            }

            View copyView = HighlightManager.createHighlightView(copyOverlay, activity, child.getView().getWidth(),
                    child.getView().getHeight(), coords[0], coords[1], screenSize);

            overlay.add(copyView);

            if(!child.getPath().equals(r.getPath())) {
                overlayManager.addView(activity, child.getPath(), copyView);
            }
        }
    }

    /**
     * Only interactive children are considered. A focused or matched child gets style 5, a
     * captured or linkable child gets style 6, and any other child gets no overlay.
     */
    private void addLinkViews(Activity activity, HighlightRegion rv, LinkedList<View> overlay)
    {
        if(rv == null)
            return;

        for(int i=0; i<rv.getChildren().size(); i++) {
            HighlightRegion r = rv.getChildren().get(i);

            if(r.getFlags().isInteractive()) {
                int overlayNumber = -1;

                // focused or tracked children
                if(r.isFocused() || matchesTrackingPoint(r)) {
                    overlayNumber = 5;
                } // captured or linkable children
                else if(r.getFlags().isCaptured() || r.getFlags().isLinkable()) {
                    overlayNumber = 6;
                }

                int[] coords = HighlightManager.getScreenLocation(r.getView());

                if(overlayNumber != -1) {
                    View parentView = HighlightManager.createHighlightView(overlayNumber, activity, r.getView().getWidth(),
                            r.getView().getHeight(), coords[0], coords[1], screenSize);

                    overlay.add(parentView);
                    overlayManager.addView(activity, r.getPath(), parentView);
                }
            }
        }
    }

    /**
     * The parent gets an overlay only when it is interactive, is linkable, tracked or captured,
     * and has a view. The overlay uses style 5 when the parent is focused and style 6 otherwise.
     */
    private void addParentView(Activity activity, HighlightRegion r,
                               LinkedList<View> overlay)
    {
        if(r == null)
            return;

        HighlightRegion parent = r.getParent();

        if(parent == null || parent.getFlags() == null)
            return;

        RegionFlags parentFlags = parent.getFlags();

        // only interactive parents that are linkable, tracked, or captured
        if(parentFlags.isInteractive() && (parentFlags.isLinkable() || parentFlags.isTracked() || parentFlags.isCaptured())) {
            View parentView = parent.getView();

            if (parentView != null) {
                int[] coords = HighlightManager.getScreenLocation(parentView);
                View overlayView = null;

                // choose the overlay based on whether the element has focus
                if (parent.isFocused()) {
                    overlayView = HighlightManager.createHighlightView(5, activity, parentView.getWidth(),
                            parentView.getHeight(), coords[0], coords[1], screenSize);
                } else {
                    overlayView = HighlightManager.createHighlightView(6, activity, parentView.getWidth(),
                            parentView.getHeight(), coords[0], coords[1], screenSize);
                }

                overlay.add(overlayView);
                overlayManager.addView(activity, parent.getPath(), overlayView);
            }
        }
    }

    /**
     * Returns early for TI and STI regions and for regions without a parent. Siblings are styled
     * only by tracking match (5) or by being captured or linkable (6); focus is not checked here.
     */
    private void addNeighborViews(Activity activity, HighlightRegion r,
                                  LinkedList<View> overlay)
    {
        if(r == null || r.getFlags().getType().equals("TI") || r.getFlags().getType().equals("STI"))
            return;

        HighlightRegion parent = r.getParent();

        if(parent == null)
            return;

        // add borders to the rest of the list
        for(int i=0; i<parent.getChildren().size(); i++) {
            HighlightRegion child = parent.getChildren().get(i);

            if(!r.getPath().equals(child.getPath()) && child.getFlags().isInteractive()) {
                int[] coords = HighlightManager.getScreenLocation(child.getView());
                int overlayNumber = -1;

                if(matchesTrackingPoint(child)) {
                    overlayNumber = 5;
                }
                else if(child.getFlags().isCaptured() || child.getFlags().isLinkable()) {
                    overlayNumber = 6;
                }

                if(overlayNumber != -1) {
                    View siblingView = HighlightManager.createHighlightView(overlayNumber, activity,
                            child.getView().getWidth(), child.getView().getHeight(),
                            coords[0], coords[1], screenSize);

                    overlay.add(siblingView);
                    overlayManager.addView(activity, child.getPath(), siblingView);
                }
            }
        }
    }

    /**
     * Returns before building anything when the view is not shown or the region is not drawable.
     * Focus is checked before primary, so a focused leaf that is also primary gets style 3; an
     * unfocused region that is not primary gets style 0.
     */
    private void addClickOverlay(Activity a, HighlightRegion r, int[] screenSize)
    {
        if(r == null)
            return;

        final int[] coords = HighlightManager.getScreenLocation(r.getView());

        if(!r.getView().isShown())
            return;

        if(!r.getFlags().isDrawable())
            return;

        // create overlay based on focused state
        int overlayNumber = 0;
        if(r.isFocused() && !r.isLeaf()) {
            overlayNumber = 2;
        }
        else if(r.isFocused() && r.isLeaf()) {
            overlayNumber = 3;
        }
        else if(r.isPrimary()) {
            overlayNumber = 10;
        }

        View clickView = HighlightManager.createHighlightView(overlayNumber, a, r.getView().getWidth(),
                r.getView().getHeight(), coords[0], coords[1], screenSize);

        // Clicking the overlay runs handleClick with the region captured here.
        clickView.setOnClickListener(v -> handleClick(r, v));

        overlayManager.addView(a, r.getPath(), clickView);
    }

    /**
     * Only visible region-level regions get these overlays. Their bounds are refreshed first,
     * because both overlays are built from the region's rectangle.
     */
    private void addBorderOverlay(Activity a, HighlightRegion r, int[] screenSize)
    {
        if(r == null || !r.isRegionLevel()) {
            return;
        }

        if (r.getView().getVisibility() == View.GONE || r.getView().getVisibility() == View.INVISIBLE)
        {
            return;
        }

        captureBounds(r);

        View borderView = HighlightManager.createHighlightViewFromRect(1, a, r, screenSize);

        // The style-1 overlay is registered under the bare path and carries the popover click
        // listener.
        overlayManager.addView(a, r.getPath(), borderView);

        boolean hasOnLoad = false;

        InteractionRegionResponse interactionResponse =
                interactionRepo.getInteractionResponse(r.getResponseKey());

        // Any tracking point of type "ON_LOAD" makes the "_border" overlay use style 7 instead of
        // 9.
        if(interactionResponse != null && interactionResponse.getData() != null &&
                interactionResponse.getData().getTrackingPoints().length > 0) {
            TrackingPointData[] trackingPoints = interactionResponse.getData().getTrackingPoints();

            for(int i=0; i<trackingPoints.length; i++) {
                if(trackingPoints[i].getTrackingPointType().equals("ON_LOAD")) {
                    hasOnLoad = true;
                    break;
                }
            }
        }

        overlayManager.addView(a, r.getPath() + "_border",
                HighlightManager.createHighlightViewFromRect(hasOnLoad ? 7 : 9, a, r, screenSize));

        borderView.setOnClickListener(v -> handlePopoverClick(r, a, v));
    }

    /**
     * Only when the anchor is above the view does the top move up to the anchor and the height
     * grow by the gap. For example, a view at y=300 with height 100 and an anchor at y=200 becomes
     * y=200 with height 200, and adjustHeight receives 100.
     */
    private void expandBounds(HighlightRegion r)
    {
        if(r == null)
            return;

        int[] coords = HighlightManager.getScreenLocation(r.getView());
        HighlightRegion.RegionBounds b = r.getBounds();
        int[] anchorCoords = HighlightManager.getScreenLocation(r.getAnchor().getView());

        int heightAdjustment = coords[1] - anchorCoords[1];

        if(anchorCoords[1] < coords[1]) {
            b.setHeight(b.getHeight() + heightAdjustment);
            b.setY(anchorCoords[1]);
            r.adjustHeight(heightAdjustment);
        }
    }

    /**
     * Bounds are rebuilt from the view's current screen position and size each time, so any
     * earlier expansion is replaced before expandBounds may run again.
     */
    private void captureBounds(HighlightRegion r)
    {
        if(r == null)
            return;

        int[] coords = HighlightManager.getScreenLocation(r.getView());
        HighlightRegion.RegionBounds b = r.getBounds();

        b.setX(coords[0]);
        b.setY(coords[1]);
        b.setWidth(r.getView().getWidth());
        b.setHeight(r.getView().getHeight());

        // extend the bounds up to the anchor view when needed
        if(r.needsOffsetAdjust()) {
            expandBounds(r);
        }
    }

    /**
     * Uses style 3 when primary mode meets needsCopyOverlay or non-primary mode meets
     * needsPlainCopy, and style 4 otherwise. It is registered under "_copy", the key that
     * getOverlayView reads for element-level regions.
     */
    private void addCopyOverlay(Activity a, HighlightRegion r, List<View> overlay, boolean primary)
    {
        final int[] coords = HighlightManager.getScreenLocation(r.getView());
        // primary copy
        int copyOverlay = 4;
        if((primary && needsCopyOverlay(r)) || (!primary && needsPlainCopy(r))) {
            copyOverlay = 3;
        }

        View copyView = HighlightManager.createHighlightView(copyOverlay, a, r.getView().getWidth(),
                r.getView().getHeight(), coords[0], coords[1], screenSize);
        overlay.add(copyView);
        overlayManager.addView(a, r.getPath() + "_copy", copyView);
    }

    /**
     * Sets the mark only when the region is both focused and matched; the background depends on
     * focus alone.
     */
    private void updateBackground(HighlightRegion r, View v)
    {
        if(v != null && r != null) {

            if(r.isFocused() && matchesTrackingPoint(r)) {
                r.setMarked(true);
            }
            else {
                r.setMarked(false);
            }

            if(r.isFocused()) {
                v.setBackgroundResource(DrawableIds.i);
            }
            else {
                v.setBackgroundResource(android.R.color.transparent);
            }
        }
    }

    private boolean needsCopyOverlay(@NonNull HighlightRegion r) {
        return r.isPrimary() || (r.hasParent() && r.getParent().isPrimary());
    }

    /**
     * Holds when r or its parent is focused, or when r or its parent matches a tracking or capture
     * point exactly.
     */
    private boolean needsPlainCopy(@NonNull HighlightRegion r) {
        return r.isFocused() || (r.hasParent() && r.getParent().isFocused())
                || matchesTrackingPoint(r) || isChildMatched(r);
    }

    /**
     * Clears the host first and updates the background of the given element's copy overlay. Each
     * copy view is then removed from the decor, and finally every overlay is shown again, which
     * undoes any hiding by refreshPathViews.
     */
    private void clearOverlaysFor(Activity a, HighlightRegion r)
    {
        // remove overlays
        highlightHost.clearHighlights(a);

        // update the background of the selected region's overlay
        if(r != null && !r.isRegionLevel()) {
            View oldAEView = getOverlayView(r);
            updateBackground(r, oldAEView);
        }

        // remove copies
        if(copyViews != null && copyViews.size() != 0) {
            for (int i = 0; i < copyViews.size(); i++) {
                HighlightManager.removeFromDecor(a, copyViews.get(i));
            }

            copyViews.clear();
        }

        overlayManager.showAllHighlights();
    }

    @NonNull
    private List<HighlightRegion> findSiblings(@NonNull HighlightRegion r)
    {
        ArrayList<HighlightRegion> children = new ArrayList<>();

        if(r == null)
            return children;



        // find the nearest list or tab item in the parent hierarchy
        HighlightRegion cur = r;
        // Climbs from r itself to the nearest region typed LI, TI or STI, and stops with null when
        // none is found.
        while(!cur.getFlags().getType().equals("LI") && !cur.getFlags().getType().equals("STI") &&
                !cur.getFlags().getType().equals("TI") && !cur.getFlags().getType().equals("STI"))
        {
            cur = cur.getParent();
            if(cur == null) break;
        }

        if(cur != null && cur.getParent() != null) {
            // get the depth of the item
            int wcIndex = cur.getPath().split("/").length-1;
            String[] tokens = r.getPath().split("/");
            List<HighlightRegion> list = cur.getParent().getChildren();

            // look for a matching region under each child of the item's parent
            for (int i=0, size = list.size(); i < size; i++) {

                HighlightRegion found = RegionUtils.findMatchingSibling(list.get(i),
                                                                                   tokens, wcIndex);

                if (found != null) {
                    children.add(found);
                }
            }
        }

        return children;
    }

    /**
     * Region-level regions use their "_border" overlay and element regions use their "_copy"
     * overlay; null comes back when neither was registered.
     */
    private View getOverlayView(HighlightRegion r)
    {
        View overlayView;

        if(r.isRegionLevel()) {
            overlayView = overlayManager.getView(r.getPath() + "_border");
        }
        else {
            overlayView = overlayManager.getView(r.getPath() + "_copy");
        }

        return overlayView;
    }

    /**
     * A matched region, or a matched parent, is only marked. Otherwise both lose their marks and
     * the overlay's background is reset. A region-level region whose response has an "ON_LOAD"
     * tracking point with a null path keeps its current background.
     */
    public void onRegionSelected(HighlightRegion r)
    {
        try {
            View overlayView;

            // a matched region is only marked
            if(matchesTrackingPoint(r)) {
                r.setMarked(true);
                return;
            }


            if(r.hasParent()) {
                // a matched parent is marked instead
                if (matchesTrackingPoint(r.getParent())) {
                    r.getParent().setMarked(true);
                    return;
                }

                // otherwise unmark the parent
                r.getParent().setMarked(false);
            }

            r.setMarked(false);
            overlayView = getOverlayView(r);

            // update background color
            if (overlayView != null) {
                if (r.isRegionLevel()) {
                    // For region-level regions the response is read by the region's own path, not
                    // by its response key.
                    InteractionRegionResponse interactionResponse =
                            interactionRepo.getInteractionResponse(r.getPath());

                    TrackingPointData[] trackingPoints =
                            interactionResponse.getData().getTrackingPoints();

                    for(int i=0; i<trackingPoints.length; i++) {
                        if(trackingPoints[i].getPath() == null &&
                                trackingPoints[i].getTrackingPointType().equals("ON_LOAD"))
                        {
                            return;
                        }
                    }

                    overlayView.setBackgroundResource(DrawableIds.a);
                } else {
                    overlayView.setBackgroundResource(DrawableIds.g);
                }
            }
        } catch (Exception ex) {
            errorLogger.error(ex, null);
        }
    }

    /**
     * Unsubscribes first so no further state callbacks arrive during cleanup. The finally block
     * nulls both fields even after a failure, so a second call skips the unsubscribe.
     */
    @Override
    public void disconnect()
    {
        try {
            if(unsubscribe != null) unsubscribe.invoke();
            reset(activity);
            highlightHost.clearHighlights(activity);
        } catch (Exception ex) {
            errorLogger.error(ex, null);
        } finally {
            activity = null;
            unsubscribe = null;
        }
    }

    public void onRegionChanged(@NonNull HighlightRegion r)
    {
        try {
            // unhighliting based on level in the hierarchy where the selected view lies
            unhighlight(r);

            if(isWildcardRegion(r)) return;

            // highlight sibling copies
            for(int i=0; i<copyViews.size(); i++) {
                copyViews.get(i).setBackgroundResource(DrawableIds.f);
            }

            View previousView = getOverlayView(r);

            // highlight selected view's copy
            if (previousView != null) {
                // Set after the loop so that r's own copy, which is also in copyViews, ends with
                // this background.
                previousView.setBackgroundResource(DrawableIds.g);
            }
        } catch (Exception ex) {
            errorLogger.error(ex, null);
        }
    }
}
