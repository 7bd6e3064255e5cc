package com.quatato.captures;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.quatato.DeviceCodes;
import com.quatato.ServiceLocator;
import com.quatato.ViewEventCallback;
import com.quatato.android.infrastructure.data.DataRepository;
import com.quatato.android.infrastructure.features.captures.CaptureErrorCode;
import com.quatato.android.infrastructure.features.captures.preferences.CapturePreferencesUtils;
import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.android.infrastructure.sharedpreferences.PreferenceEntry;
import com.quatato.utils.HighlightRegion;
import com.quatato.utils.StringUtils;
import com.quatato.utils.ViewExclusions;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Reads captured view values, drops the ones already sent for the same form, and forwards the rest
 * to the delegate taken from ServiceLocator at construction.
 */
public class DataCapture implements ViewEventCallback {
    private CaptureCache captureCache;
    private ViewEventCallback delegate;

    private DataCapture() {
        this.captureCache = new CaptureCache();
        delegate = ServiceLocator.getSyncManager();
    }

    public static DataCapture create() {
        return new DataCapture();
    }

    private static String captureErrorMessage() {
        return "Error whilst data capturing.";
    }

    /**
     * Does nothing, and keeps the cache, when captures is empty or regions is null; otherwise
     * forgets the sent values for id and detaches listeners from every mapped view.
     */
    private void applyCaptures(String id, Captures[] captures, Map<String, HighlightRegion> regions) {
        if (captures != null && captures.length != 0 && regions != null) {
            this.captureCache.removeKey(id);

            for(int k = 0; k < captures.length; ++k) {
                HighlightRegion region = (HighlightRegion)regions.get(captures[k].getPath());
                if (region != null) {
                    BaseCapture.removeCapture(region.getView());
                }
            }

        }
    }

    @Override
    public void onEvent(String id, String jsonData) {
        this.delegate.onEvent(id, jsonData);
    }

    @Override
    public void onMapEvent(String formId, ArrayMap<String, String> data) {
        // removeUnchanged edits data in place, so the caller's map loses the unchanged entries
        // too.
        data = (ArrayMap)this.captureCache.removeUnchanged(formId, data);
        // Nothing is cached or forwarded when every value matches what was last sent for the form.
        if(data.size() > 0) {
            this.captureCache.putAll(formId, data);
            this.delegate.onMapEvent(formId, data);
        }

    }

    /**
     * A null regions map skips everything, including the "/pref" captures that need no view.
     */
    public void processCaptures(String pid, Captures[] captures, Map<String, HighlightRegion> regions) {
        if (captures != null && captures.length != 0) {
            if (regions == null) {
                return;
            }
            CaptureBatch captureBatch = new DataCapture.CaptureBatch();
            List<Captures> captureEntries = new LinkedList<>();

            for(int j = 0; j < captures.length; ++j) {
                Captures capture = captures[j];
                // Paths starting with "/pref" are read from the shared preferences store instead
                // of from a view.
                if (capture.getPath().startsWith("/pref")) {
                    captureEntries.add(capture);
                } else {
                    HighlightRegion region = (HighlightRegion)regions.get(capture.getPath());
                    if (region != null && region.getView() != null && !ViewExclusions.isExcluded(region.getView())) {
                        try {
                            // A failed read is only logged; the listener below is still attached,
                            // so later edits are captured.
                            String data = ViewValueReader.readValue(region.getView());
                            captureBatch.addValue(capture.getId(), data);
                        } catch (Exception ex) {
                            ServiceLocator.getLogger().error(ex, () -> {
                                return captureErrorMessage();
                            });
                        }

                        BaseCapture.addCapture(region.getView(), capture.getId(), pid, this);
                    }
                }
            }

            if(!captureEntries.isEmpty()) {
                DataRepository<PreferenceEntry, PreferenceEntry.PreferenceKey> dataRepository = ServiceLocator.getSharedPreferencesStore();
                if(dataRepository != null) {
                    captureBatch.addAll(CapturePreferencesUtils.mapToCaptures(dataRepository, captureEntries));
                } else {
                    ServiceLocator.getLogger().log(CaptureErrorCode.MISSING_DATA_SOURCE, null);
                }
            }

            if(captureBatch.hasData()) {
                // Goes through onMapEvent so values equal to the cached ones are filtered out
                // before sending.
                this.onMapEvent(pid, captureBatch.values);
            }

        }
    }

    public void applyPageCaptures(String pid, Captures[] captures, DeviceCodes deviceCodes) {
        this.applyCaptures(pid, captures, deviceCodes.getRegionsByPath(pid));
    }

    public void reprocessPageCaptures(String pid, Captures[] captures, DeviceCodes deviceCodes) {
        // Clearing the cache first makes every current value count as changed, so all are sent
        // again.
        this.captureCache.removeKey(pid);
        this.processCaptures(pid, captures, deviceCodes.getRegionsByPath(pid));
    }

    /**
     * Holds, per form group, the last value sent for each capture id.
     */
    static class CaptureCache {
        private ArrayMap<String, ArrayMap<String, String>> entries = new ArrayMap<>();

        CaptureCache() {
        }

        void putEntry(@NonNull String group, @NonNull String id, @NonNull String value) {
            ArrayMap<String, String> values = this.entries.get(group);
            if(values == null) {
                values = new ArrayMap<>();
                this.entries.put(group, values);
            }

            values.put(id, value);
        }

        void putAll(String group, ArrayMap<String, String> values) {
            int size = values.size();

            for(int i = 0; i < size; ++i) {
                this.putEntry(group, values.keyAt(i), values.valueAt(i));
            }

        }

        boolean hasEntry(@NonNull String group, @NonNull String id, @NonNull String value) {
            SimpleArrayMap values = this.entries.get(group);
            if(values == null) {
                return false;
            } else {
                String cachedValue = (String)values.get(id);
                if(cachedValue == null) {
                    return false;
                } else {
                    return cachedValue.equals(value);
                }
            }
        }

        void removeKey(String key) {
            this.entries.remove(key);
        }

        // Removes, in place, the entries whose value is already cached for the group.
        ArrayMap removeUnchanged(String group, ArrayMap<String, String> values) {
            int size = values.size();

            for(int i = 0; i < size; ++i) {
                if(this.hasEntry(group, values.keyAt(i), values.valueAt(i))) {
                    // Stepping i and size back after removeAt revisits the slot the next entry
                    // shifted into; without it that entry would be skipped.
                    values.removeAt(i);
                    --size;
                    --i;
                }
            }

            return values;
        }
    }

    /**
     * Sends the values of one page, batching them on the main thread through a Handler shared by
     * all sessions.
     */
    public static class CaptureSession {
        private static Handler handler = new Handler(Looper.getMainLooper());
        Captures[] captures;
        CaptureBatch batch;
        private DataCapture.CaptureSession.SaveTask saveTask;
        private String pageId;
        ViewEventCallback dataSink;

        public CaptureSession(String formId, ViewEventCallback snk) {
            this.pageId = formId;
            this.dataSink = snk;
        }

        private void captureElement(Captures capture, ArrayMap<String, HighlightRegion> referenceCache) {
            final HighlightRegion region = (HighlightRegion)referenceCache.get(capture.getPath());
            if(region != null) {
                try {
                    String value = ViewValueReader.readValue(region.getView());
                    this.scheduleSave(capture.getId(), value);
                } catch (Exception exception) {
                    ServiceLocator.getLogger().error(exception, () -> {
                        return describeCaptureFailure();
                    });
                }

                BaseCapture.addCapture(region.getView(), capture.getId(), this.pageId, this.dataSink);
            }
        }

        /**
         * Removes capture listeners from the whole subtree, children before their parent.
         */
        private void captureTree(HighlightRegion region) {
            if(region != null) {
                ArrayList<HighlightRegion> children = (ArrayList) region.getChildren();

                for(int i = 0; i < children.size(); ++i) {
                    this.captureTree(children.get(i));
                }

                BaseCapture.removeCapture(region.getView());
            }
        }

        private static String describeCaptureFailure() {
            return "Error whilst data capturing.";
        }

        // Collects values and sends them together 500 ms after the last change.
        private void scheduleSave(String id, String value) {
            if(this.saveTask == null) {
                this.saveTask = new DataCapture.CaptureSession.SaveTask();
            }

            if(this.batch == null) {
                this.batch = new DataCapture.CaptureBatch();
            }

            // A batch already handed to dataSink is emptied before new values go in, so sent
            // values are not sent twice.
            if(this.batch.isPending()) {
                this.batch.reset();
            }

            this.batch.addValue(id, value);
            // Each call restarts the delay; e.g. values at 0 and 300 ms go out together at 800 ms.
            handler.removeCallbacks(this.saveTask);
            handler.postDelayed(this.saveTask, 500L);
        }

        public void dispatchCaptures(HighlightRegion region, ArrayMap<String, HighlightRegion> referenceCache) {
            if(region != null && referenceCache != null) {
                this.refreshCaptures();
                if(this.captures == null) {
                    return;
                }

                for(int k = 0; k < this.captures.length; ++k) {
                    final Captures capture = this.captures[k];
                    String referenceElementPath = region.getPath();

                    // The trailing "/" limits matches to descendants: region "/a/b" matches
                    // "/a/b/c" but not "/a/bc" or "/a/b" itself.
                    if(capture.getPath().startsWith(referenceElementPath + "/")) {
                        this.captureElement(capture, referenceCache);
                    }
                }

            }
        }

        public void captureTreeRoot(HighlightRegion region, ArrayMap<String, HighlightRegion> referenceCache) {
            this.captureTree(region);
        }

        public void refreshCaptures() {
            // With no cached response, the previous captures array is kept.
            BaseResponse response = ServiceLocator.getCachedResponse(this.pageId);
            if(response == null) {
                return;
            }
            this.captures = response.getCaptures();
        }

        private class SaveTask implements Runnable {
            private SaveTask() {
            }

            @Override
            public void run() {
                CaptureSession.this.dataSink.onMapEvent(CaptureSession.this.pageId, CaptureSession.this.batch.values);
                // Marks the batch so the next scheduleSave starts a fresh one.
                CaptureSession.this.batch.markPending();
            }
        }
    }

    private static class CaptureBatch {
        private boolean pending;
        private ArrayMap<String, String> values = new ArrayMap<>();

        CaptureBatch() {
        }

        private static String formatCaptureLog(String id, String value) {
            return "Data captured: element " + id + " data " + value;
        }

        boolean hasData() {
            return this.values.size() > 0;
        }

        /**
         * Null and blank values are skipped; others are stored trimmed, so "  5 " becomes "5". A
         * repeated id keeps the latest value.
         */
        void addValue(String id, String value) {
            if(value != null && !StringUtils.isEmpty(value.trim())) {
                ServiceLocator.getLogger().debug(null, () -> {
                    return formatCaptureLog(id, value);
                });
                this.values.put(id, value.trim());
            }

        }

        void addAll(Map<String, String> entries) {
            for (Map.Entry<String, String> entry : entries.entrySet()) {
                this.addValue(entry.getKey(), entry.getValue());
            }

        }

        public boolean isPending() {
            return this.pending;
        }

        void reset() {
            this.values.clear();
            this.pending = false;
        }

        public void markPending() {
            this.pending = true;
        }
    }
}
