/*
 * Stores and reads back a swipe position for each pair of app identifier and search type id in
 * SharedPreferences. Each preference access is wrapped in an Rx source that runs on the IO
 * scheduler. Saving and loading both build the key by joining the two ids with no separator, so
 * the two paths must keep the same key format.
 */
package com.obvador.platform.component.swipetolike.data.datasource.local.localstorage

import android.content.SharedPreferences
import com.obvador.app.platform.data.preferences.putPreferenceValue
import com.obvador.platform.component.swipetolike.data.datasource.local.model.LocalSwipeToLikeBookmark
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * SharedPreferences SwipeToLikeDataSource.
 */
class SharedPreferencesSwipeToLikeDataSource(
    private val preferences: SharedPreferences
) : SwipeToLikeLocalDataSource {

    // <SwipeToLikeLocalDataSource> METHODS //////////////////////////////////////////////////////////////
    override fun saveBookmark(localSwipeToLikeBookmark: LocalSwipeToLikeBookmark): Completable {
        // Nothing is written until the Completable is subscribed, and any exception thrown by the
        // write reaches the subscriber as onError.
        return Completable.fromCallable { saveBookmarkPreference(localSwipeToLikeBookmark) }
                .subscribeOn(Schedulers.io())
    }

    override fun loadPosition(appIdentifier: String, searchTypeId: String): Single<Int> {
        // Runs the read lazily, on subscription, off the caller's thread.
        return Single.fromCallable { readStoredValue(appIdentifier, searchTypeId) }
                .subscribeOn(Schedulers.io())
    }
    // </SwipeToLikeLocalDataSource> METHODS //////////////////////////////////////////////////////////////

    /**
     * Read the SharePreference stored value.
     */
    private fun readStoredValue(appIdentifier: String, searchTypeId: String): Int {
        // For example, app "app" and search type "news" read the key "appnews", and a pair that
        // was never saved gives 0 instead of an error.
        return preferences.getInt("$appIdentifier$searchTypeId", 0)
    }

    /**
     * Save the SharePreference stored value.
     */
    private fun saveBookmarkPreference(localSwipeToLikeBookmark: LocalSwipeToLikeBookmark) {
        // Writes under the same joined key that readStoredValue reads, so a later loadPosition
        // with this pair returns this position.
        preferences.putPreferenceValue(
                "${localSwipeToLikeBookmark.appIdentifier}${localSwipeToLikeBookmark.searchTypeId}",
                localSwipeToLikeBookmark.position)
    }

}
