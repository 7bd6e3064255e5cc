package com.quatato.captures;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quatato.ServiceLocator;
import com.quatato.highlight.listeners.RadioGroupInterceptor;

class RadioGroupCapture extends ViewCapture<RadioGroup.OnCheckedChangeListener, RadioGroup> implements RadioGroup.OnCheckedChangeListener {
    protected RadioGroupCapture(String id, String path) {
        super(id, path);
    }

    private static String describeMissingRadioGroup() {
        return "View should be a RadioGroup sibling";
    }

    @Override
    public void attach(View v, String id, String path) {
        if(!RadioGroup.class.isAssignableFrom(v.getClass())) {
            ServiceLocator.getLogger().error(null, () -> describeMissingRadioGroup());
        }
        RadioGroup rgp = (RadioGroup)v;
        if(!RadioGroupInterceptor.canReadOnCheckedChangeListener()) {
            return;
        }
        RadioGroup.OnCheckedChangeListener checkedChangeListener = this.getCheckedChangeListener(rgp);
        // Not wrapping itself twice keeps originalListener from pointing back to this, which would
        // make onCheckedChanged recurse forever.
        if(checkedChangeListener != this) {
            this.originalListener = checkedChangeListener;
            rgp.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void detach(View v) throws ClassCastException {
        // Cancels a send scheduled in the last 150 ms, then puts back the listener found at attach
        // time.
        super.detach(v);
        RadioGroup rgp = (RadioGroup)v;
        if(RadioGroupInterceptor.canReadOnCheckedChangeListener()) {
            rgp.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener)this.originalListener);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(this.originalListener != null) {
            ((RadioGroup.OnCheckedChangeListener)this.originalListener).onCheckedChanged(group, checkedId);
        }

        // When the check is cleared, checkedId is -1, no button matches, and an empty value is
        // sent.
        RadioButton rb = (RadioButton)group.findViewById(checkedId);
        if(rb != null) {
            // Passing true also fires the callback's onEvent after the value is sent.
            this.scheduleNotify(rb.getText().toString(), true);
        } else {
            this.scheduleNotify("", true);
        }

    }

    protected RadioGroup.OnCheckedChangeListener getCheckedChangeListener(RadioGroup group) {
        return RadioGroupInterceptor.getOnCheckedChangeListener(group);
    }
}
