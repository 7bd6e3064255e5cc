package com.obvador.app.platform.util.imageloader;

/**
 * The {@link ImageLoadListener} will report when {@link BaseImageLoader} will consume resource of type
 * {@link Drawable}.
 */

@Deprecated
public interface ImageLoadListener {
    /** {@link ImageLoadListener#onSuccess()} will be invoked when {@link Drawable} consumed successfully. */
    void onSuccess();

    /** {@link ImageLoadListener#onError()} will be invoke when {@link Drawable} consumed failed. */
    void onError();
}
