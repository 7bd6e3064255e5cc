package com.quatato.highlight.listeners;

import android.view.View;

import com.quatato.ServiceLocator;
import com.quatato.captures.ViewCaptureTags;
import com.quatato.sdk.logging.Logger;
import com.quatato.utils.HighlightRegion;

import java.lang.reflect.Field;

/**
 * A listener that stands in for a view's own listener while the view's region can be picked: it
 * reports the region it belongs to, then calls the view's listener. It is kept in the view's tag
 * (ViewCaptureTags), so it can be found and the view's listener put back.
 */
public abstract class InterceptorBase {
    protected static Logger logger = ServiceLocator.getLogger();

    protected HighlightRegion region;

    void updateRegion(HighlightRegion region) {
        this.region = region;
    }

    /**
     * Highlights the region on the current screen.
     */
    void reportRegion(HighlightRegion region) {
        ServiceLocator.getHighlighter().updateHighlight(ServiceLocator.getCurrentActivity(), region);
    }

    /**
     * Puts back the view's own listener.
     */
    abstract void restoreListener(View view) throws ClassCastException;

    /**
     * The field of that name declared by the class, or null when it declares none.
     */
    static Field findField(Class<?> type, String name) {
        try {
            return type.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    /**
     * The value of the named field that the class declares, read from the target; null when the
     * class declares none or it can't be read (the failure is logged).
     */
    static Object readField(Object target, Class<?> type, String name) {
        try {
            Field field = findField(type, name);
            if (field != null) {
                field.setAccessible(true);
                return field.get(target);
            }
        } catch (Exception ex) {
            logger.error(ex, null);
        }
        return null;
    }

    static void storeListener(View view, InterceptorBase interceptor) {
        ViewCaptureTags.setHighlightOptions(view, true, interceptor);
    }
}
