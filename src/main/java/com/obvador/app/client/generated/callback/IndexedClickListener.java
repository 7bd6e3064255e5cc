package com.obvador.app.client.generated.callback;

import android.view.View;

/**
 * Forwards clicks to the callback together with the fixed id given at construction.
 */
public final class IndexedClickListener implements View.OnClickListener {
    final ItemClickCallback callback;
    final int position;

    public IndexedClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    /**
     * The position is fixed at construction, so every click reports that same value together with
     * whichever view was clicked.
     */
    @Override
    public void onClick(View view){
        // One callback can serve many listeners and tells them apart only by the position each was
        // built with.
        callback.onItemClick(position, view);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
