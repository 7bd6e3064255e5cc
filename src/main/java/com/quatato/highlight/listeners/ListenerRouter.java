package com.quatato.highlight.listeners;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;

import com.quatato.utils.HighlightRegion;

public abstract class ListenerRouter {
    /**
     * Attaches the interceptor matching the region's view type code to the underlying View.
     *
     * @param highlightRegion The highlight region.
     * @param activity        The attached activity.
     */
    public static void dispatchByTag(HighlightRegion highlightRegion, Activity activity) {
        // The region's flags carry its view's type code. A region's flags and their type are never
        // null (a switch on a null String throws NullPointerException).
        switch (highlightRegion.getFlags().getType()) {
            case "AMV": {
                // An androidx ActionMenuView gets the item hook. Other classes are matched by
                // simple name only. An AMV view with any other name gets no interceptor.
                if (highlightRegion.getView() instanceof ActionMenuView) {
                    ActionMenuItemHook.installListener(highlightRegion);
                } else {
                    String simpleName = highlightRegion.getView().getClass().getSimpleName();
                    if (simpleName.equals("ActionMenuView")) {
                        // activity must be non-null on the window path, because getWindow() is
                        // called on it.
                        if (activity instanceof AppCompatActivity) {
                            AppCompatActionMenuInterceptor.attachListener(highlightRegion);
                        } else {
                            ActionMenuWindowInterceptor.attachListener(highlightRegion, activity.getWindow());
                        }
                    }
                }

                break;
            }
            case "NV":
                NavigationItemListenerInterceptor.attachListener(highlightRegion);
                break;
            // Expandable lists get both the group and the child interceptor.
            case "ELV":
                ExpandableListInterceptor.attachListener(highlightRegion);
                ExpandableItemInterceptor.attachListener(highlightRegion);
                break;
            case "ALV":
            case "LV":
            case "GV":
            case "STAV":
                AbsListViewInterceptor.attachListener(highlightRegion);
                break;
            case "RV":
            case "HGV":
            case "VGV":
                RecyclerViewInterceptor.attachListener(highlightRegion);
                break;
            case "RG":
                RadioGroupInterceptor.attachListener(highlightRegion);
                break;
            case "TAL":
                TabLayoutInterceptor.attachListener(highlightRegion);
                break;
            case "RB":
            case "ACRB":
                RatingBarInterceptor.attachListener(highlightRegion);
                break;
            case "STCV":
                SwitchInterceptor.attachListener(highlightRegion);
                break;
            case "TH":
            case "FTH":
                TabHostInterceptor.attachListener(highlightRegion);
                break;
            case "SP":
            case "ACS":
                SpinnerInterceptor.attachListener(highlightRegion);
                break;
            // AMIV and NMV attach nothing to their own view. They only recurse into the region
            // they are nested in (the menu view or navigation view that holds the listener), and
            // do nothing when there is none.
            case "AMIV":
                if (highlightRegion.getParent() != null) {
                    dispatchByTag(highlightRegion.getParent(), activity);
                }
                break;
            case "NMV":
                if (highlightRegion.getParent() != null) {
                    dispatchByTag(highlightRegion.getParent(), activity);
                }
                break;
            // Any unrecognised type code falls back to the default interceptor.
            default:
                DefaultInterceptor.attachListener(highlightRegion);
                break;
        }
    }
}
