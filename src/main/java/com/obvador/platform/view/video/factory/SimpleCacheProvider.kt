package com.obvador.platform.view.video.factory

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

/**
 * Provider for responsible of providing the simple cache for all the videos.
 * @param context application context, to get the cache dir.
 */
internal class SimpleCacheProvider(
    private val context: Context
) : CacheFactory {

    /**
     * creates the one video cache that will be used for all the different videos.
     * [CACHE_CAPACITY] size of the cache is the max size in bytes
     * of all the videos downloaded.
     * @return unique video cache.
     */
    override fun createCache(): SimpleCache {
        // Once the total passes 52,428,800 bytes (50 × 1024 × 1024), the least recently used
        // content is evicted.
        val cacheEvictor = LeastRecentlyUsedCacheEvictor(CACHE_CAPACITY)
        // Stored in a "media" folder under the app cache dir, which the system may clear when
        // space runs low.
        return SimpleCache(File(context.cacheDir, "media"), cacheEvictor, StandaloneDatabaseProvider(context))
    }

    companion object {
        /**
         * 50MB
         */
        private const val CACHE_CAPACITY: Long = 1_024L * 1_024L * 50L
    }
}
