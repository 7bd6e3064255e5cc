/*
 * Loads one store by the id in the launch intent and fills in its details. A separate request
 * fetches the user's favourite store id to set the favourite button. onCreate binds every view
 * before calling loadStore, so both result handlers can write to them. The two requests run
 * independently, and the progress bar follows only the store request.
 */
package com.obvador.app.platform.view.store

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.obvador.app.platform.R
import com.obvador.app.platform.domain.interactor.store.GetStoreByIdInteractor
import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.models.Store
import com.obvador.app.platform.domain.repository.StoreRepository
import com.obvador.app.platform.view.factory.StoreHoursViewFactory
import com.obvador.platform.core.ui.CoreActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject
import java.util.Calendar

/**
 * A store's details: its address, phone, opening hours for the week, and a button that makes it
 * the user's store.
 */
class StoreDetailsActivity : CoreActivity() {

    private val getStoreByIdInteractor: GetStoreByIdInteractor by inject()
    private val storeRepository: StoreRepository by inject()
    private val storeHoursViewFactory: StoreHoursViewFactory by inject()

    /**
     * The id is read once, on first use; an intent without the extra yields Int.MIN_VALUE, which
     * is then used as the id.
     */
    private val storeId: Int by lazy { intent.getIntExtra(KEY_STORE_ID, Int.MIN_VALUE) }

    private lateinit var progressBar: View
    private lateinit var nameView: TextView
    private lateinit var addressView: TextView
    private lateinit var phoneView: TextView
    private lateinit var hoursView: ViewGroup
    private lateinit var favouriteButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_details)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        progressBar = findViewById<View>(R.id.store_details_progress_bar)!!
        nameView = findViewById<TextView>(R.id.store_details_name)!!
        addressView = findViewById<TextView>(R.id.store_details_address)!!
        phoneView = findViewById<TextView>(R.id.store_details_phone)!!
        hoursView = findViewById<ViewGroup>(R.id.store_details_hours)!!
        favouriteButton = findViewById<Button>(R.id.store_details_favourite_button)!!
        favouriteButton.setOnClickListener {
            // Once setFavourite emits, the button is redrawn as the favourite for this store's id
            // without reading the stored favourite again.
            disposables.add(storeRepository.setFavourite(storeId).subscribe { showFavourite(storeId) })
        }
        loadStore()
    }

    private fun loadStore() {
        // The progress bar is shown before the request and hidden in doOnTerminate, so it goes
        // away on both success and error.
        progressBar.visibility = View.VISIBLE
        disposables.add(
            getStoreByIdInteractor.getStoreById(storeId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate { progressBar.visibility = View.GONE }
                .subscribe(::onStoreLoaded)
        )
        // The result's value may be null; showFavourite then treats this store as not the
        // favourite.
        disposables.add(
            storeRepository.getFavouriteStoreId()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result -> showFavourite(result.value) }
        )
    }

    /**
     * A failed result, or one without a store, puts the error message in the name view and leaves
     * the other views untouched.
     */
    private fun onStoreLoaded(result: Result<Store>) {
        val store = result.value
        if (!result.isSuccess || store == null) {
            nameView.text = result.errorMessage
            return
        }
        title = store.name
        nameView.text = store.name
        // Blank parts are dropped before joining: address "1 High St", an empty address2 and the
        // formatted line give two lines.
        addressView.text = listOf(store.address, store.address2, Store.formatAddress(store))
            .filter { it.isNotBlank() }.joinToString("\n")
        phoneView.text = store.phone
        // ACTION_DIAL opens the dialer with the number filled in, leaving the user to place the
        // call.
        phoneView.setOnClickListener { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + store.phone))) }
        showHours(store)
    }

    private fun showHours(store: Store) {
        val times = store.storeOpenTimes
        val calendar = Calendar.getInstance()
        // The container is cleared first, so showing the hours again replaces the rows instead of
        // appending a second week.
        hoursView.removeAllViews()
        // Rows are built Monday to Sunday, and each one is passed the same Calendar, taken when
        // the hours are shown.
        listOf(
            StoreHour(Calendar.MONDAY, times.mondayOpenTime, times.mondayCloseTime),
            StoreHour(Calendar.TUESDAY, times.tuesdayOpenTime, times.tuesdayCloseTime),
            StoreHour(Calendar.WEDNESDAY, times.wednesdayOpenTime, times.wednesdayCloseTime),
            StoreHour(Calendar.THURSDAY, times.thursdayOpenTime, times.thursdayCloseTime),
            StoreHour(Calendar.FRIDAY, times.fridayOpenTime, times.fridayCloseTime),
            StoreHour(Calendar.SATURDAY, times.saturdayOpenTime, times.saturdayCloseTime),
            StoreHour(Calendar.SUNDAY, times.sundayOpenTime, times.sundayCloseTime)
        ).forEach { hoursView.addView(storeHoursViewFactory.createStoreHoursView(this, hoursView, calendar, it)) }
    }

    private fun showFavourite(favouriteStoreId: Int?) {
        // A null id never equals storeId, so the button stays enabled and offers to set this store
        // as the favourite.
        val isFavourite = favouriteStoreId == storeId
        favouriteButton.isEnabled = !isFavourite
        favouriteButton.setText(if (isFavourite) R.string.store_details_favourite else R.string.store_details_set_favourite)
    }

    companion object {
        private const val KEY_STORE_ID = "storeId"

        @JvmStatic
        fun createIntent(context: Context, storeId: Int): Intent =
            Intent(context, StoreDetailsActivity::class.java).putExtra(KEY_STORE_ID, storeId)
    }
}
