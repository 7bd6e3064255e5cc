package com.quatato.highlight.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.quatato.utils.HighlightRegion;

/**
 * Wraps the checked change listener of a switch (any CompoundButton), reporting the region and
 * then forwarding to the original.
 */
public class SwitchInterceptor extends InterceptorBase implements CompoundButton.OnCheckedChangeListener {
    private final CompoundButton.OnCheckedChangeListener delegate;

    private SwitchInterceptor(CompoundButton.OnCheckedChangeListener delegate, HighlightRegion highlightRegion) {
        this.delegate = delegate;
        this.region = highlightRegion;
    }

    /**
     * Returns true only when a new interceptor is installed; a switch already wrapped gets its
     * region updated.
     */
    static boolean attachListener(HighlightRegion region) {
        if (region == null || !(region.getView() instanceof CompoundButton)) {
            return false;
        }
        CompoundButton button = (CompoundButton) region.getView();
        // The button has no getter for its listener, so the private field is read.
        CompoundButton.OnCheckedChangeListener original =
                (CompoundButton.OnCheckedChangeListener) readField(button, CompoundButton.class, "mOnCheckedChangeListener");
        if (original instanceof SwitchInterceptor) {
            ((SwitchInterceptor) original).updateRegion(region);
            return false;
        }
        SwitchInterceptor interceptor = new SwitchInterceptor(original, region);
        button.setOnCheckedChangeListener(interceptor);
        storeListener(button, interceptor);
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        reportRegion(region);
        if (delegate != null) {
            delegate.onCheckedChanged(buttonView, isChecked);
        }
    }

    @Override
    void restoreListener(View view) throws ClassCastException {
        ((CompoundButton) view).setOnCheckedChangeListener(delegate);
    }
}
