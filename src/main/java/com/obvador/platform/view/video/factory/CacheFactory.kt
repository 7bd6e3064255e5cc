package com.obvador.platform.view.video.factory

import com.google.android.exoplayer2.upstream.cache.SimpleCache

/**
 * Contract responsible for creating a global unique cache for all the videos.
 */
interface CacheFactory {

    /**
     * creates the one video cache.
     *
     * @return unique video cache.
     */
    fun createCache(): SimpleCache
}
