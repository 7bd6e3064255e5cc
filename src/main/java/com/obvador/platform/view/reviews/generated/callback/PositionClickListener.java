/*
 * Carries a fixed list position into click handling: each listener keeps a handler and an int from
 * construction, and onClick forwards both with the clicked view.
 */
package com.obvador.platform.view.reviews.generated.callback;

public final class PositionClickListener implements android.view.View.OnClickListener {
    final com.obvador.platform.view.reviews.generated.callback.PositionClickListener.ItemClickHandler handler;
    final int position;

    public PositionClickListener(com.obvador.platform.view.reviews.generated.callback.PositionClickListener.ItemClickHandler handler, 
            int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View view0) {
        // A null handler makes each click throw NullPointerException.
        handler.onItemClick(position, view0);
    }

    public interface ItemClickHandler {
        void onItemClick(int position, android.view.View view);
    }
}
