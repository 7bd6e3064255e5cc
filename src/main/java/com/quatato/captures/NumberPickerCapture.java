package com.quatato.captures;

import android.view.View;
import android.widget.NumberPicker;

import com.quatato.ServiceLocator;

import java.lang.reflect.Field;

class NumberPickerCapture extends ViewCapture<NumberPicker.OnValueChangeListener, NumberPicker> implements NumberPicker.OnValueChangeListener {
    private boolean listenerReadFailed;

    protected NumberPickerCapture(String id, String path) {
        super(id, path);
    }

    private static String describeMissingNumberPicker() {
        return "View should be a sibling of NumberPicker";
    }

    @Override
    public void attach(View v, String id, String path) {
        if(!(v instanceof NumberPicker)){
            ServiceLocator.getLogger().error(null, () -> describeMissingNumberPicker());
        }
        NumberPicker mPickerView = (NumberPicker) v;
        NumberPicker.OnValueChangeListener valueChangedListener = this.getValueChangeListener(mPickerView);
        if(this.listenerReadFailed) {
            return;
        }
        // Skips re-wrapping when this capture is already installed; storing itself as
        // originalListener would make onValueChange call itself without end.
        if(valueChangedListener != this) {
            this.originalListener = valueChangedListener;
            mPickerView.setOnValueChangedListener(this);
        }
    }

    @Override
    public void detach(View v) throws ClassCastException {
        // Cancels a send scheduled in the last 150 ms, then puts back the listener found at attach
        // time.
        super.detach(v);
        NumberPicker mPickerView = (NumberPicker) v;
        if(!this.listenerReadFailed) {
            mPickerView.setOnValueChangedListener((NumberPicker.OnValueChangeListener) this.originalListener);
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if(this.originalListener != null) {
            ((NumberPicker.OnValueChangeListener)this.originalListener).onValueChange(picker, oldVal, newVal);
        }

        notifyValue(String.valueOf(newVal));
    }

    // NumberPicker has no public getter for its value change listener, so it is read via reflection.
    protected NumberPicker.OnValueChangeListener getValueChangeListener(NumberPicker picker) {
        this.listenerReadFailed = false;
        try {
            Class cls = picker.getClass();

            // Walks up to NumberPicker itself because getDeclaredField only sees fields declared
            // on that exact class, not on its subclasses.
            for(; cls != NumberPicker.class; cls = cls.getSuperclass()) {
                ;
            }

            Field mValueChange = cls.getDeclaredField("mOnValueChangeListener");
            mValueChange.setAccessible(true);
            return (NumberPicker.OnValueChangeListener)mValueChange.get(picker);
        } catch (Exception ex) {
            this.listenerReadFailed = true;
            ex.printStackTrace();
            return null;
        }
    }
}
