package com.obvador.app.platform.util.imageloader.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.obvador.app.platform.util.imageloader.BaseImageLoader;
import com.obvador.app.platform.util.imageloader.ImageLoadListener;

/**
 * {@link GlideImageLoader}, used to load {@link Bitmap} from {@link java.net.URL}, and display them.
 * <p>
 * {@link ImageLoaderFactory} will be used to generate {@link GlideImageLoader} and set proper initiation configuration,
 * {@link GlideImageLoader#onInit()}
 */

@Deprecated
public class GlideImageLoader extends BaseImageLoader<RequestManager> {
    /** {@link String} TAG used for logging. */
    private static final String TAG = "a";

    /**
     * Initialize {@link GlideImageLoader}.
     *
     * @param context - {@link Context} provided, the holder {@link Activity} context to load {@link Bitmap}.
     */
    public GlideImageLoader(Context context) {
        // The base constructor calls onInit before this constructor body finishes. That is safe
        // here because this class declares no instance fields.
        super(context);
    }

    /**
     * @return {@link String} constant used for TAG and logging.
     */
    static String getTag() {
        return TAG;
    }

    /**
     * Initial configuration for {@link GlideImageLoader}.
     */
    @Override
    protected void onInit() {
        // This runs from the base constructor, once per instance. It uses only getContext, which
        // the base class has already set.
        Glide.get(getContext()).setMemoryCategory(MemoryCategory.HIGH);
    }

    /**
     * Method will display {@link Bitmap} from url, provided, in the src, provided.
     *
     * @param url       - {@link String}, represents the {@link java.net.URL} of {@link Bitmap}.
     * @param into      - {@link ImageView} target we will display the {@link Bitmap} into.
     * @param listeners - {@link ImageLoadListener} notify if image loaded successfully.
     */
    @Override
    public void load(String url, ImageView into, final ImageLoadListener listeners) {
        // A new request is built on every call. Both branches of the callback call the listener,
        // so a null listener causes a NullPointerException when the load finishes or fails.
        Glide.with(into)
                .load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        listeners.onSuccess();
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The error is logged before the listener is told, so the log entry is
                        // there even if onError throws.
                        Log.e(getTag(), "Error loading image", e);
                        listeners.onError();
                        return false;
                    }
                })
                .into(into);
    }

    /**
     * In case we need glide methods outside of image loader, like {@link Glide#with(Context)} .clear.
     * we can use this method to retrieve
     *
     * @return {@link RequestManager} instance of {@link RequestManager}.
     */
    public RequestManager getRequestManager() {
        // This is resolved from the stored context on every call, not cached. Callers outside the
        // loader get the same starting point as onInit.
        return Glide.with(getContext());
    }
}
