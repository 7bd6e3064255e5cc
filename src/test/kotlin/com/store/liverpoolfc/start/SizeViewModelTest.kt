package com.store.liverpoolfc.start

import com.obvador.app.platform.domain.product.models.ProductPrice
import com.obvador.app.platform.domain.product.models.ProductSize
import com.obvador.app.platform.presentation.product.size.factory.SizeViewModelFactory
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The size selector's items, from the app's Koin wiring: a size out of stock shows so, and picking an item reports
 * the position it was bound at, and nothing before it is bound.
 */
@RunWith(RobolectricTestRunner::class)
class SizeViewModelTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun aPickedSizeReportsItsPosition() {
        val picked = PublishSubject.create<Int>()
        val seen = picked.test()
        val factory = GlobalContext.get().get<SizeViewModelFactory>()
        val soldOut = factory.create(picked)
        val inStock = factory.create(picked)

        inStock.emitSelection()
        soldOut.bind(ProductSize(size = "S", quantity = 0, productPrice = ProductPrice(price = 20f)), 0)
        inStock.bind(ProductSize(size = "M", quantity = 4, productPrice = ProductPrice(price = 20f)), 1)
        inStock.emitSelection()

        seen.assertValues(1)
        assertTrue(soldOut.outOfStock.get())
        assertFalse(inStock.outOfStock.get())
    }
}
