package com.obvador.app.platform.util.imageloader;

import android.content.Context;
import android.widget.ImageView;

/**
 * {@link BaseImageLoader} all derived classes should extend this Base loader.
 * <p>
 * Generic Image loader, will help us switch to different library than {@link GlideImageLoader} if it is needed,
 */

@Deprecated
public abstract class BaseImageLoader<T> {
    /**
     * {@link Context}, used to load {@link Bitmap} from {@link java.net.URL}.
     */
    private final Context context;

    /**
     * Construct the {@link BaseImageLoader}, then call init.
     *
     * @param context - {@link Context}, used to load {@link Bitmap} from {@link java.net.URL}.
     */
    public BaseImageLoader(Context context) {
        // The context is assigned before onInit runs, so a subclass can already use getContext
        // inside onInit. The subclass's own instance fields are not yet initialized at that point,
        // so onInit must not depend on them.
        this.context = context;
        onInit();
    }

    /**
     * {@link BaseImageLoader#onInit} will be called inside constructor, then we will do library specific init.
     */
    protected abstract void onInit();

    /**
     * @return {@link Context}, used to load {@link Bitmap} from {@link java.net.URL}.
     */
    public Context getContext() {
        // This is the context passed to the constructor, unchanged. The factory keeps one loader
        // for the whole process, so it keeps the first context it was given.
        return context;
    }

    /**
     * Method will display {@link Bitmap} from given {@link String}, to {@link ImageView}.
     *
     * @param url       - {@link String}, represents the {@link java.net.URL} of {@link Bitmap}.
     * @param into      - {@link ImageView} target we will display the {@link Bitmap} into.
     * @param listeners - {@link ImageLoadListener} will return the loading status.
     */
    public abstract void load(String url, ImageView into, ImageLoadListener listeners);
}
