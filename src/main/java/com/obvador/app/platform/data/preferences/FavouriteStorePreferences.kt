/*
 * Keeps the favourite store id in SharedPreferences and republishes it through a BehaviorSubject.
 * Each call to observeFavouriteStoreId re-reads the stored value and pushes it to the subject
 * before returning it, and setFavouriteStoreId writes first and then emits.
 */
package com.obvador.app.platform.data.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import com.obvador.app.platform.data.storage.FavouriteStoreProvider
import io.reactivex.Observable
import javax.inject.Inject

class FavouriteStorePreferences @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : FavouriteStoreProvider {

    private val storeIdSubject = io.reactivex.subjects.BehaviorSubject.create<Int>()

    override fun observeFavouriteStoreId(): Observable<Int> {
        // With no stored id, Int.MIN_VALUE is emitted. This push also reaches every earlier
        // subscriber.
        storeIdSubject.onNext(sharedPreferences.getInt(FavouriteStoreCompanion.FAVOURITE_STORE_ID, Int.MIN_VALUE))
        return storeIdSubject
    }

    override fun setFavouriteStoreId(storeId: Int) {
        sharedPreferences.edit {
            putInt(FavouriteStoreCompanion.FAVOURITE_STORE_ID, storeId)
        }

        storeIdSubject.onNext(storeId)
    }

    companion object FavouriteStoreCompanion {
        private const val FAVOURITE_STORE_ID = "favouriteStoreId"
    }
}
