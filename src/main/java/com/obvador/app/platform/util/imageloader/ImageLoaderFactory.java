package com.obvador.app.platform.util.imageloader;

import android.content.Context;

import com.obvador.app.platform.util.imageloader.impl.GlideImageLoader;

/**
 * The {@link ImageLoaderFactory} will provide a generic {@link BaseImageLoader}, auto-wired to the needed implementor.
 * <p>
 * This will help us in switching the library easily.
 */
@Deprecated
public class ImageLoaderFactory {
    /** {@link GlideImageLoader} image loader instance. */
    private static GlideImageLoader loader;

    /** {@link LoaderLibrary} library used for loading. */
    private static LoaderLibrary library = null;

    /**
     * @return {@link GlideImageLoader} image loader object.
     */
    public static GlideImageLoader getGlideLoader() {
        // This is null until init has been called once.
        return loader;
    }

    /**
     * @return {@link BaseImageLoader} image loader object.
     */
    public static BaseImageLoader getLoader() {
        // Switching on a null enum throws NullPointerException, so init must be called before
        // getLoader. A new LoaderLibrary constant reaches the default branch and throws until a
        // case is added for it.
        switch (library) {
            case LIB_GLIDE:
                return loader;
            default:
                throw new UnsupportedOperationException("Unknown loader library");
        }
    }

    /**
     * Method will initialize the needed image loader.
     *
     * @param context {@link Context}, the loaders created will return {@link Bitmap} from {@link java.net.URL}.
     * @param lib     {@link LoaderLibrary}, the library used for loading.
     */
    public static void init(Context context, LoaderLibrary lib) {
        // The library is replaced on every call, but the loader is not.
        library = lib;

        // Only the first init creates the loader. Later calls keep it, and any context they pass
        // is ignored.
        if (loader == null) {
            loader = new GlideImageLoader(context);
        }
    }

    /**
     * Enum representing library used by {@link #library}.
     */
    public enum LoaderLibrary {
        /** [Primary Usage] Will be used for loading image using {@link GlideImageLoader}. */
        LIB_GLIDE,
    }
}
