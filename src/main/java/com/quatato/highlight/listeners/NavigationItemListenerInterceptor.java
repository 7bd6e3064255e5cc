/*
 * Wraps a NavigationView's existing item-selected listener so that each selection reports the
 * highlight region before the item is passed on. extractListener reads the current listener by
 * reflection, attachListener installs the wrapper on the view and hands it to storeListener, and
 * restoreListener puts the wrapped listener back.
 */
package com.quatato.highlight.listeners;

import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationView;
import com.quatato.utils.HighlightRegion;

import java.lang.reflect.Field;

public class NavigationItemListenerInterceptor extends InterceptorBase implements NavigationView.OnNavigationItemSelectedListener {
    private final NavigationView.OnNavigationItemSelectedListener delegate;

    private NavigationItemListenerInterceptor(NavigationView.OnNavigationItemSelectedListener delegate, HighlightRegion highlightRegion) {
        this.delegate = delegate;
        this.region = highlightRegion;
    }

    static NavigationView.OnNavigationItemSelectedListener extractListener(View woRouter) {
        NavigationView.OnNavigationItemSelectedListener listener = null;
        try {
            Class<?> probe = NavigationView.class; // touches the class to check that it is available
            // When findField gives no field named mListener, the lookup falls back to the declared
            // field named listener. Any reflection failure is logged and leaves the result null.
            Field listenerField = findField(NavigationView.class, "mListener");
            if (listenerField == null) {
                listenerField = NavigationView.class.getDeclaredField("listener");
            }
            listenerField.setAccessible(true);
            listener = (NavigationView.OnNavigationItemSelectedListener) listenerField.get(woRouter);
        } catch (Exception ex) {
            logger.error(null, () -> reflectionErrorMessage(ex));
        }

        return listener;
    }

    private static String reflectionErrorMessage(Exception ex) {
        return "OneOnNavigationItemSelectedListener - Reflection: " + ex.getMessage();
    }

    static boolean attachListener(HighlightRegion region) {
        if (region == null || region.getView() == null || !(region.getView() instanceof NavigationView)) {
            return false;
        }
        NavigationView.OnNavigationItemSelectedListener original = extractListener(region.getView());

        // A view that is already wrapped only gets its region updated, so repeated calls never
        // nest one interceptor inside another. Returning false tells the caller that nothing new
        // was installed.
        if (original instanceof NavigationItemListenerInterceptor) {
            ((NavigationItemListenerInterceptor) original).updateRegion(region);
            return false;
        }

        NavigationItemListenerInterceptor interceptor = new NavigationItemListenerInterceptor(original, region);

        ((NavigationView) region.getView()).setNavigationItemSelectedListener(interceptor);
        storeListener(region.getView(), interceptor);
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Reporting happens before delegating. With no delegate the method returns false, which
        // NavigationView treats as the item not being shown as selected.
        reportRegion(region);
        // delegate is null when the view had no listener, or it could not be read.
        return delegate != null && delegate.onNavigationItemSelected(item);
    }

    /**
     * Puts back the listener captured at attach time, which may be null. A view that is not a
     * NavigationView throws ClassCastException.
     */
    @Override
    void restoreListener(View view) throws ClassCastException {
        ((NavigationView) view).setNavigationItemSelectedListener(delegate);
    }

}
