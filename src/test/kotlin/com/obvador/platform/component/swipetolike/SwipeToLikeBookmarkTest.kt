/*
 * Checks that a swipe-to-like position saved for a search comes back only for that search and
 * country. It uses a repository over Robolectric's SharedPreferences. currentCountry reads the
 * mutable country field on each call, so the test can switch country midway.
 */
package com.obvador.platform.component.swipetolike

import android.content.Context
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.component.swipetolike.data.datasource.local.localstorage.SharedPreferencesSwipeToLikeDataSource
import com.obvador.platform.component.swipetolike.data.datasource.local.mapper.LocalBookmarkMapperImpl
import com.obvador.platform.component.swipetolike.data.repository.SwipeToLikeRepositoryImpl
import com.obvador.platform.component.swipetolike.domain.interactor.GetSwipeToLikeCountInteractor
import com.obvador.platform.component.swipetolike.domain.interactor.SaveSwipeToLikeBookmarkInteractor
import com.obvador.platform.component.swipetolike.domain.model.SwipeToLikeBookmark
import com.obvador.platform.poqresult.PoqResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Swipe-to-like resumes each search at the card where the user left it, per country. */
@RunWith(RobolectricTestRunner::class)
class SwipeToLikeBookmarkTest {

    /**
     * A var so the test can switch country. Interactors already built see the change on their next
     * call.
     */
    private var country = CountryConfig(appIdentifier = "uk")

    private val repository = SwipeToLikeRepositoryImpl(
        SharedPreferencesSwipeToLikeDataSource(
            RuntimeEnvironment.getApplication().getSharedPreferences("swipetolike", Context.MODE_PRIVATE)
        ),
        LocalBookmarkMapperImpl()
    )
    private val currentCountry = object : GetCountryConfig {
        override fun invoke() = country
    }

    @Test
    fun `the position saved for a search is where it resumes`() {
        // blockingGet waits for the save to finish before the reads below.
        SaveSwipeToLikeBookmarkInteractor(repository, currentCountry)
            .saveSwipeToLikeBookmark(SwipeToLikeBookmark(7, "category-3")).blockingGet()
        val count = GetSwipeToLikeCountInteractor(repository, currentCountry)

        // The saved position 7 comes back for the same search in the same country.
        assertEquals(PoqResult.Success(7), count.getSwipeToLikeCount("category-3").blockingGet())
        // A search with nothing saved yields Success(0), not an error.
        assertEquals(PoqResult.Success(0), count.getSwipeToLikeCount("keyword-shoes").blockingGet())
        country = CountryConfig(appIdentifier = "us")
        // Same search, other country: the saved 7 is not found, so positions are kept apart per
        // country.
        assertEquals(PoqResult.Success(0), count.getSwipeToLikeCount("category-3").blockingGet())
    }
}
