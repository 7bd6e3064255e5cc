package com.obvador.platform.component.product.reviewdetail

import android.app.Application
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.obvador.app.client.di.module.reviewdetail.reviewDetailModule
import com.obvador.app.platform.data.network.ErrorMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.core.presentation.mapper.PoqResultErrorMapper
import com.obvador.platform.component.product.reviewdetail.data.di.ReviewDetailDataDi
import com.obvador.platform.component.product.reviewdetail.domain.interactor.GetReviewsInteractorImpl
import com.obvador.platform.component.product.reviewdetail.domain.interactor.ReviewActionInteractorImpl
import com.obvador.platform.component.product.reviewdetail.domain.model.GetReviewsRequest
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewDetail
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewIds
import com.obvador.platform.component.sort.data.di.SortDataModule
import com.obvador.platform.component.sort.domain.model.SortOption
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.testing.stubServerModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * Reviews of a product (C7): the app's review modules page and sort a product's reviews from
 * the stub server (WriteReviewScreenTest posts and lists a written review on the booted app).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewsChainTest {

    private val server = StubServer(0).start()

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private val koin: Koin by lazy {
        startKoin {
            modules(
                SortDataModule.getModule(),
                ReviewDetailDataDi.module,
                reviewDetailModule,
                stubServerModule(server),
                module {
                    single<ErrorMapper> {
                        object : ErrorMapper {
                            override fun map(origin: Throwable): PoqError = PoqError.Unavailable
                        }
                    }
                    single<Mapper<String, PoqError>>(named(PoqResultErrorMapper::class.java.name)) {
                        PoqResultErrorMapper("timeout", "error")
                    }
                }
            )
        }.koin
    }

    private fun reviews(sortOption: SortOption?): List<ReviewDetail.Get> {
        val pagingData = GetReviewsInteractorImpl(koin.get(), koin.get())
            .getReviews(GetReviewsRequest(ReviewIds("1004", null, null), sortOption, null))
            .reviewList.blockingFirst()
        return pagingData.items()
    }

    private fun PagingData<ReviewDetail.Get>.items(): List<ReviewDetail.Get> = runBlocking {
        val differ = AsyncPagingDataDiffer(
            object : DiffUtil.ItemCallback<ReviewDetail.Get>() {
                override fun areItemsTheSame(oldItem: ReviewDetail.Get, newItem: ReviewDetail.Get) = oldItem.id == newItem.id
                override fun areContentsTheSame(oldItem: ReviewDetail.Get, newItem: ReviewDetail.Get) = oldItem == newItem
            },
            object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) = Unit
                override fun onRemoved(position: Int, count: Int) = Unit
                override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
                override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
            },
            Dispatchers.Unconfined,
            Dispatchers.Unconfined
        )
        val submit = launch(Dispatchers.Unconfined) { differ.submitData(this@items) }
        withTimeout(10_000) { while (differ.itemCount == 0) delay(20) }
        submit.cancel()
        differ.snapshot().items
    }

    @Test
    fun `a product's reviews list, and sorting by rating orders them`() {
        val newest = reviews(null)
        assertTrue(newest.isNotEmpty())

        val lowestFirst = reviews(SortOption("rating-asc", "Lowest rated"))
        assertEquals(newest.map { it.rating }.sorted(), lowestFirst.map { it.rating })
    }
}
