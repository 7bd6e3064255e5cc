/*
 * Installs a wrapper around a Spinner's selection listener, using the spinner's public getter to
 * fetch the app's listener. A call for a spinner already wrapped only moves the wrapper to the new
 * region. The wrapper is stored in the view's tag so the app's listener can be put back later.
 */
package com.quatato.highlight.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.quatato.utils.HighlightRegion;

/**
 * Wraps a Spinner's item selected listener: a selection reports the region, then goes on to the
 * original.
 */
public class SpinnerInterceptor extends InterceptorBase implements AdapterView.OnItemSelectedListener {
    private final AdapterView.OnItemSelectedListener delegate;

    private SpinnerInterceptor(AdapterView.OnItemSelectedListener delegate, HighlightRegion highlightRegion) {
        this.delegate = delegate;
        this.region = highlightRegion;
    }

    /**
     * Returns true only when a new interceptor is installed; a spinner already wrapped gets its
     * region updated.
     */
    static boolean attachListener(HighlightRegion region) {
        if (region == null || !(region.getView() instanceof Spinner)) {
            return false;
        }
        Spinner spinner = (Spinner) region.getView();
        AdapterView.OnItemSelectedListener original = spinner.getOnItemSelectedListener();
        // Without this check a second call would wrap the wrapper, reporting twice per selection.
        if (original instanceof SpinnerInterceptor) {
            ((SpinnerInterceptor) original).updateRegion(region);
            return false;
        }
        SpinnerInterceptor interceptor = new SpinnerInterceptor(original, region);
        spinner.setOnItemSelectedListener(interceptor);
        storeListener(spinner, interceptor);
        return true;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The region is reported before the delegate runs, so it is highlighted even if the
        // delegate throws.
        reportRegion(region);
        if (delegate != null) {
            delegate.onItemSelected(parent, view, position, id);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Losing the selection reports nothing; it is only passed on.
        if (delegate != null) {
            delegate.onNothingSelected(parent);
        }
    }

    /**
     * A null delegate leaves the spinner with no listener, as before wrapping.
     */
    @Override
    void restoreListener(View view) throws ClassCastException {
        ((Spinner) view).setOnItemSelectedListener(delegate);
    }
}
