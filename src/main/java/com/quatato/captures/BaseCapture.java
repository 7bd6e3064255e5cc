package com.quatato.captures;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import androidx.collection.ArrayMap;

import com.quatato.ViewEventCallback;

/**
 * A capture listener installed on a view: it wraps the view's own listener (T) and sends the
 * view's new value for the capture id to the callback. The listener is kept in the view's tag
 * (ViewCaptureTags), so it can be found and taken off again.
 *
 * @param <T> the listener type the capture stands in for
 * @param <V> the view type
 */
public abstract class BaseCapture<T, V> {
    protected String id;
    protected String path;
    protected T originalListener;
    protected ViewEventCallback callback;

    protected BaseCapture(String id, String path) {
        this.id = id;
        this.path = path;
    }

    public abstract void attach(View v, String id, String path);

    /**
     * Puts back the listener the view had before attach.
     */
    public abstract void detach(View v) throws ClassCastException;

    /**
     * Sends the value of capture id for the form at path.
     */
    protected void sendCapture(String id, String path, String value) {
        ArrayMap<String, String> values = new ArrayMap<>();
        values.put(id, value);
        callback.onMapEvent(path, values);
    }

    /**
     * Installs a capture on the view for capture id of form pid, when the view is of a kind whose
     * changes can be captured; a capture already on the view is taken off first.
     */
    public static void addCapture(View view, String id, String pid, ViewEventCallback callback) {
        BaseCapture capture;
        if (view instanceof NumberPicker) {
            capture = new NumberPickerCapture(id, pid);
        } else if (view instanceof RadioGroup) {
            capture = new RadioGroupCapture(id, pid);
        } else if (view instanceof RatingBar) {
            capture = new RatingBarCapture(id, pid);
        } else {
            return;
        }
        removeCapture(view);
        capture.callback = callback;
        capture.attach(view, id, pid);
        ViewCaptureTags.setCaptureOptions(view, true, capture);
    }

    /**
     * Takes the capture off the view, if it has one.
     */
    public static void removeCapture(View view) {
        BaseCapture capture = ViewCaptureTags.getCaptureListener(view);
        if (capture != null) {
            capture.detach(view);
            ViewCaptureTags.setCaptureOptions(view, false, null);
        }
    }
}
