package com.obvador.app.client.generated.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Forwards refresh events to the callback together with the fixed id given at construction.
 */
public final class IndexedRefreshListener implements SwipeRefreshLayout.OnRefreshListener{

    final RefreshCallback callback;
    final int position;

    public IndexedRefreshListener(RefreshCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onRefresh() {
        // A refresh event carries no view, so the fixed position is the only thing telling the
        // callback which source fired.
        callback.onItemRefresh(position);
    }

    public interface RefreshCallback {
        void onItemRefresh(int position);
    }
}
