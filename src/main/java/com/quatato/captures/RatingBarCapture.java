package com.quatato.captures;

import android.view.View;
import android.widget.RatingBar;

import com.quatato.ServiceLocator;

class RatingBarCapture extends ViewCapture<RatingBar.OnRatingBarChangeListener, RatingBar> implements RatingBar.OnRatingBarChangeListener {
    protected RatingBarCapture(String id, String path) {
        super(id, path);
    }

    private static String describeMissingRatingBar() {
        return "View should be a sibling of RatingBar";
    }

    @Override
    public void attach(View v, String id, String path) {
        if(!(v instanceof RatingBar)){
            ServiceLocator.getLogger().error(null, () -> describeMissingRatingBar());
        }
        RatingBar mPickerView = (RatingBar)v;
        RatingBar.OnRatingBarChangeListener valueChangedListener = this.getRatingChangeListener(mPickerView);
        // Installing only when not already the listener keeps originalListener from being this,
        // which would make onRatingChanged call itself forever.
        if(valueChangedListener != this) {
            this.originalListener = valueChangedListener;
            mPickerView.setOnRatingBarChangeListener(this);
        }
    }

    @Override
    public void detach(View v) throws ClassCastException {
        // Cancels a send scheduled in the last 150 ms, then restores the listener found at attach
        // time.
        super.detach(v);
        RatingBar mPickerView = (RatingBar) v;
        mPickerView.setOnRatingBarChangeListener((RatingBar.OnRatingBarChangeListener) this.originalListener);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if(this.originalListener != null) {
            ((RatingBar.OnRatingBarChangeListener)this.originalListener).onRatingChanged(ratingBar, rating, fromUser);
        }

        // The float is sent as text, e.g. 3.5 becomes "3.5".
        notifyValue(String.valueOf(rating));
    }

    protected RatingBar.OnRatingBarChangeListener getRatingChangeListener(RatingBar bar) {
        return bar.getOnRatingBarChangeListener();
    }
}
