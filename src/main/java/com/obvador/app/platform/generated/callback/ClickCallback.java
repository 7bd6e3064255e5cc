package com.obvador.app.platform.generated.callback;

import android.view.View;

/**
 * The click listener the module's bindings attach to a view: hands each click on to the binding
 * with the id of the expression it was made for.
 */
public final class ClickCallback implements View.OnClickListener {
    final ClickCallbackListener listener;
    final int sourceId;

    public ClickCallback(ClickCallbackListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }

    public interface ClickCallbackListener {
        void onClick(int sourceId, View view);
    }
}
