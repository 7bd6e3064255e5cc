/*
 * Shows how many of one product variant each store holds. onCreate reads the StoreAvailabilityDTO
 * that createIntent put in the intent and fills in the product and forms lines. It then asks the
 * injected StoreStockApi for that variant's stock on an IO thread and adds one text row per store
 * on the main thread. The subscription is kept in disposable so that onDestroy can dispose it, and
 * no rows arrive after the screen is gone.
 */
package com.obvador.platform.view.storeavailability

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.obvador.platform.core.extramodules.storeavailability.StoreAvailabilityDTO
import com.store.liverpoolfc.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

/**
 * Shows the product's selected variant and how many of it each store holds.
 */
class StoreAvailabilityActivity : ComponentActivity() {

    private val storeStockApi: StoreStockApi by inject()
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_availability)
        // Without the extra the screen closes at once, and returning here means the stock call
        // never starts without a variant id.
        val storeAvailability = intent.getParcelableExtra<StoreAvailabilityDTO>(EXTRA_STORE_AVAILABILITY) ?: return finish()
        title = getString(R.string.store_availability_title)
        // Empty brand or title parts are dropped, so a product with no brand shows only its title,
        // with no leading space.
        requireViewById<TextView>(R.id.storeAvailabilityProduct).text =
            listOf(storeAvailability.brand, storeAvailability.title).filter { it.isNotEmpty() }.joinToString(" ")
        // Pairs join with the default ", " separator, so (Size, M) and (Colour, Red) read "Size:
        // M, Colour: Red".
        requireViewById<TextView>(R.id.storeAvailabilityForms).text =
            storeAvailability.selectedForms.joinToString { (name, value) -> "$name: $value" }
        val stores = requireViewById<LinearLayout>(R.id.storeAvailabilityStores)
        val message = requireViewById<TextView>(R.id.storeAvailabilityMessage)
        message.setText(R.string.store_availability_loading)
        disposable = storeStockApi.getStoreStock(storeAvailability.variantId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ stocks ->
                message.text = ""
                stocks.forEach { stock ->
                    stores.addView(TextView(this).apply {
                        // Only available stores show a quantity, and other stores show their name
                        // and city alone.
                        text = if (stock.available) {
                            getString(R.string.store_availability_in_stock, stock.name, stock.city, stock.quantity)
                        } else {
                            getString(R.string.store_availability_out_of_stock, stock.name, stock.city)
                        }
                    })
                }
            }, {
                // On failure the loading text becomes the error text, and no store rows are added.
                message.setText(R.string.store_availability_error)
            })
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_STORE_AVAILABILITY = "storeAvailability"

        fun createIntent(context: Context, storeAvailability: StoreAvailabilityDTO): Intent =
            Intent(context, StoreAvailabilityActivity::class.java).putExtra(EXTRA_STORE_AVAILABILITY, storeAvailability)
    }
}
