/*
 * Wraps a RatingBar's change listener so that each rating change logs the region name, reports the
 * region, and then forwards to the previous listener. The previous listener is read through the
 * public getter.
 */
package com.quatato.highlight.listeners;

import android.view.View;
import android.widget.RatingBar;

import com.quatato.utils.HighlightRegion;

public class RatingBarInterceptor extends InterceptorBase implements RatingBar.OnRatingBarChangeListener {
    private final RatingBar.OnRatingBarChangeListener delegate;

    private RatingBarInterceptor(RatingBar.OnRatingBarChangeListener delegate, HighlightRegion highlightRegion) {
        this.region = highlightRegion;
        this.delegate = delegate;
    }

    private String interceptMessage() {
        return "Intercept click: " + region.getName();
    }

    static boolean attachListener(HighlightRegion region) {
        if (region != null && region.getView() != null) {
            // The region's view must be a RatingBar, or the cast throws ClassCastException. An
            // existing interceptor only gets its region updated and false is returned, so wrappers
            // never stack.
            RatingBar.OnRatingBarChangeListener original = ((RatingBar) region.getView()).getOnRatingBarChangeListener();
            if (original != null && original instanceof RatingBarInterceptor) {
                ((RatingBarInterceptor) original).updateRegion(region);
                return false;
            }
            RatingBarInterceptor interceptor = new RatingBarInterceptor(original, region);
            ((RatingBar) region.getView()).setOnRatingBarChangeListener(interceptor);
            storeListener(region.getView(), interceptor);
            return true;
        }
        return false;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Runs for every change, including those where fromUser is false. The warn message is
        // built only when the logger asks for it.
        logger.warn(null, () -> interceptMessage());
        reportRegion(region);
        if (delegate != null) {
            delegate.onRatingChanged(ratingBar, rating, fromUser);
        }
    }

    @Override
    void restoreListener(View view) throws ClassCastException {
        ((RatingBar) view).setOnRatingBarChangeListener(delegate);
    }
}
