package com.quatato.highlight.listeners;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.captures.ViewCaptureTags;
import com.quatato.utils.HighlightRegion;

/**
 * A RecyclerView has no item click listener to wrap, so this watches its touches beside the
 * list's own listeners: a tap that lifts on an item reports the region. It never takes the touch.
 */
public class RecyclerViewInterceptor extends InterceptorBase implements RecyclerView.OnItemTouchListener {

    private RecyclerViewInterceptor(HighlightRegion highlightRegion) {
        this.region = highlightRegion;
    }

    /**
     * Returns true only when a new interceptor is added; a list already watched gets its region
     * updated.
     */
    static boolean attachListener(HighlightRegion region) {
        if (region == null || !(region.getView() instanceof RecyclerView)) {
            return false;
        }
        RecyclerView list = (RecyclerView) region.getView();
        InterceptorBase installed = ViewCaptureTags.getHighlightListener(list);
        if (installed instanceof RecyclerViewInterceptor) {
            installed.updateRegion(region);
            return false;
        }
        RecyclerViewInterceptor interceptor = new RecyclerViewInterceptor(region);
        list.addOnItemTouchListener(interceptor);
        storeListener(list, interceptor);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView list, @NonNull MotionEvent e) {
        // The list is still dragging when the lift that ends a scroll arrives here.
        if (e.getActionMasked() == MotionEvent.ACTION_UP
                && list.getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING
                && list.findChildViewUnder(e.getX(), e.getY()) != null) {
            reportRegion(region);
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView list, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    void restoreListener(View view) throws ClassCastException {
        ((RecyclerView) view).removeOnItemTouchListener(this);
    }
}
