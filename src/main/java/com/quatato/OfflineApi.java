/*
 * Holds one in-memory registry per instance: named views kept in insertion order, and responses
 * kept by name. Both live in synchronized maps. OfflineApiCallbacks joins the ViewRegistry
 * operations with lookups for the current registry, the tracked views, the offline flag and cached
 * responses. SessionRegistry answers all of these from its two maps, and clear empties both maps
 * together.
 */
package com.quatato;

import android.view.View;

import com.quatato.android.infrastructure.server.responses.BaseResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the registry of the views tracked and the responses delivered in this run, which the
 * service component hands out as the active session.
 */
public final class OfflineApi {

    public interface OfflineApiCallbacks extends ViewRegistry {
        ViewRegistry getCurrentRegistry();

        List<View> getTrackedViews();

        boolean isOfflineEnabled();

        BaseResponse getCachedResponse(String userAgent);
    }

    /**
     * Created per OfflineApi instance, so two instances never share views or responses.
     */
    public final OfflineApiCallbacks callbacks = new SessionRegistry();

    public final SessionAuthenticator sessionAuthenticator = new SessionAuthenticator() { };

    private static final class SessionRegistry implements OfflineApiCallbacks {
        /**
         * Insertion order keeps getNames and getViews in matching order, so index i in one pairs
         * with index i in the other. Putting an existing name again replaces its view but keeps
         * its position.
         */
        private final Map<String, View> views = Collections.synchronizedMap(new LinkedHashMap<>());
        private final Map<String, BaseResponse> responses = Collections.synchronizedMap(new HashMap<>());

        @Override
        public ViewRegistry getCurrentRegistry() {
            // Returns itself, so the current registry is always this same object.
            return this;
        }

        @Override
        public List<View> getTrackedViews() {
            return getViews();
        }

        @Override
        public boolean isOfflineEnabled() {
            return true;
        }

        @Override
        public BaseResponse getCachedResponse(String userAgent) {
            // Looks in the same map that saveResponse writes to. A response is found only when it
            // was saved under exactly this string.
            return responses.get(userAgent);
        }

        @Override
        public Set<String> getNames() {
            // This is the map's live key set, not a copy, so it changes as views are added or
            // cleared.
            return views.keySet();
        }

        @Override
        public void bindView(String name, View view) {
            views.put(name, view);
        }

        @Override
        public List<View> getViews() {
            // Copies the values into a new list, giving callers a snapshot that later puts do not
            // change.
            return new ArrayList<>(views.values());
        }

        @Override
        public void clear() {
            views.clear();
            responses.clear();
        }

        @Override
        public void putView(String name, View view) {
            // Does the same put as bindView: a later call with the same name replaces the earlier
            // view.
            views.put(name, view);
        }

        @Override
        public void saveResponse(String name, BaseResponse response) {
            responses.put(name, response);
        }

        @Override
        public BaseResponse loadResponse(String name) {
            return responses.get(name);
        }
    }
}
