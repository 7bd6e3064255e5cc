package com.quatato.highlight.listeners;

import android.view.View;
import android.widget.RadioGroup;

import com.quatato.utils.HighlightRegion;

import java.lang.reflect.Field;

/**
 * Wraps a RadioGroup's checked change listener, reporting the region and then forwarding to the
 * original.
 */
public class RadioGroupInterceptor extends InterceptorBase implements RadioGroup.OnCheckedChangeListener {
    private final RadioGroup.OnCheckedChangeListener delegate;

    private RadioGroupInterceptor(RadioGroup.OnCheckedChangeListener delegate, HighlightRegion highlightRegion) {
        this.delegate = delegate;
        this.region = highlightRegion;
    }

    /**
     * RadioGroup has no getter for its listener, so the private field is read by reflection; any
     * failure is logged and gives null.
     */
    public static RadioGroup.OnCheckedChangeListener getOnCheckedChangeListener(RadioGroup group) {
        try {
            Field listenerField = findField(RadioGroup.class, "mOnCheckedChangeListener");
            if (listenerField != null) {
                listenerField.setAccessible(true);
                return (RadioGroup.OnCheckedChangeListener) listenerField.get(group);
            }
        } catch (Exception ex) {
            logger.error(ex, null);
        }
        return null;
    }

    /** Whether the group's listener field is found, so that a wrapper can keep the app's listener. */
    public static boolean canReadOnCheckedChangeListener() {
        return findField(RadioGroup.class, "mOnCheckedChangeListener") != null;
    }

    /**
     * Returns true only when a new interceptor is installed; a group already wrapped gets its
     * region updated.
     */
    static boolean attachListener(HighlightRegion region) {
        if (region == null || !(region.getView() instanceof RadioGroup)) {
            return false;
        }
        RadioGroup group = (RadioGroup) region.getView();
        RadioGroup.OnCheckedChangeListener original = getOnCheckedChangeListener(group);
        if (original instanceof RadioGroupInterceptor) {
            ((RadioGroupInterceptor) original).updateRegion(region);
            return false;
        }
        RadioGroupInterceptor interceptor = new RadioGroupInterceptor(original, region);
        group.setOnCheckedChangeListener(interceptor);
        storeListener(group, interceptor);
        return true;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        reportRegion(region);
        if (delegate != null) {
            delegate.onCheckedChanged(group, checkedId);
        }
    }

    @Override
    void restoreListener(View view) throws ClassCastException {
        ((RadioGroup) view).setOnCheckedChangeListener(delegate);
    }
}
