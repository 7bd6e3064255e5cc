package com.quatato.captures;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Delays each value by 2000 ms on the main thread and sends only the latest one of a burst.
 */
public abstract class ViewCapture<T, V> extends BaseCapture<T, V> {
    private DelayedNotifier pendingNotifier;
    private long lastChangeTime;
    private Handler handler;

    protected ViewCapture(String id, String path) {
        super(id, path);
        this.handler = new Handler(Looper.getMainLooper());
    }

    // Drops a notification that was scheduled less than 150 ms before detaching.
    @Override
    public void detach(View v) throws ClassCastException {
        if(System.currentTimeMillis() - this.lastChangeTime < 150L && this.pendingNotifier != null) {
            this.handler.removeCallbacks(this.pendingNotifier);
        }

    }

    protected void notifyValue(String value) {
        this.scheduleNotify(value, false);
    }

    /**
     * Every call cancels the pending send; e.g. changes at 0, 1000 and 1500 ms give one send at
     * 3500 ms carrying the 1500 ms value.
     */
    protected void scheduleNotify(String value, boolean immediate) {
        this.lastChangeTime = System.currentTimeMillis();
        if(this.pendingNotifier == null) {
            this.pendingNotifier = new DelayedNotifier();
        }

        this.handler.removeCallbacks(this.pendingNotifier);
        this.pendingNotifier.set(this.id, this.path, value, immediate);
        this.handler.postDelayed(this.pendingNotifier, 2000L);
    }

    /**
     * One instance is reused, so set overwrites any value still waiting to be sent.
     */
    private class DelayedNotifier implements Runnable {
        String id;
        String path;
        String value;
        boolean immediate;

        void set(String i, String p, String v, boolean shouldSleep) {
            this.id = i;
            this.path = p;
            this.value = v;
            this.immediate = shouldSleep;
        }

        @Override
        public void run() {
            ViewCapture.this.sendCapture(this.id, this.path, this.value);
            if(this.immediate) {
                ViewCapture.this.callback.onEvent(this.id, this.path);
            }

        }
    }
}
