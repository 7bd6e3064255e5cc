/*
 * Loads a lookbook by the id in the launching intent and shows a progress bar while the gateway
 * works. It then shows either a message or a pager with one image fragment per image. The loaded
 * list is kept in images so that the page callback, the shop button and openProducts can map a
 * page index back to its image. Image fragments call openHotspot on this activity. Both click
 * paths track the click and open the product carousel sheet.
 */
package com.obvador.app.platform.view.lookbook

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obvador.app.platform.R
import com.obvador.app.platform.domain.analytics.v1.lookbook.LookbookTracker
import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.product.lookbook.models.LookbookHotspot
import com.obvador.app.platform.domain.product.lookbook.models.LookbookImage
import com.obvador.app.platform.domain.repository.LookbookGateway
import com.obvador.platform.core.ui.CoreActivity
import org.koin.android.ext.android.inject

/**
 * A lookbook: one page for each of its images, with a hotspot on each product an image shows. A
 * hotspot, or the shop button for the whole image, opens those products in a bottom sheet.
 */
class LookbookActivity : CoreActivity() {

    private val lookbookGateway: LookbookGateway by inject()
    private val lookbookTracker: LookbookTracker by inject()

    /**
     * A missing extra reads as 0. Each value is read once, on first use.
     */
    private val lookbookId: Int by lazy { intent.getIntExtra(KEY_LOOKBOOK_ID, 0) }
    private val lookbookTitle: String? by lazy { intent.getStringExtra(KEY_TITLE) }

    private lateinit var pager: ViewPager2
    private lateinit var progressBar: View
    private lateinit var messageView: TextView
    private lateinit var shopButton: Button

    private var images: List<LookbookImage> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lookbook)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = lookbookTitle
        // The title is tracked only when the intent carries one.
        lookbookTitle?.let(lookbookTracker::trackTitle)
        // The !! makes a missing view fail here at once rather than on its first use.
        pager = findViewById<ViewPager2>(R.id.lookbook_pager)!!
        progressBar = findViewById<View>(R.id.lookbook_progress_bar)!!
        messageView = findViewById<TextView>(R.id.lookbook_message)!!
        shopButton = findViewById<Button>(R.id.lookbook_shop_button)!!
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // getOrNull returns null for a position outside images, and then nothing is
                // tracked.
                images.getOrNull(position)?.let { lookbookTracker.trackImageUrl(it.url) }
            }
        })
        // The button opens the products of whichever page is showing when it is tapped.
        shopButton.setOnClickListener { openProducts(pager.currentItem) }
        loadLookbook()
    }

    private fun loadLookbook() {
        // onLookbookLoaded hides the bar again, whatever the result.
        progressBar.visibility = View.VISIBLE
        // The repository already delivers on the main thread.
        disposables.add(lookbookGateway.getLookbook(lookbookId).subscribe(::onLookbookLoaded))
    }

    private fun onLookbookLoaded(result: Result<List<LookbookImage>>) {
        progressBar.visibility = View.GONE
        val loaded = result.value
        // A failure and a null or empty list are handled alike. The gateway's error text is shown,
        // or the lookbook_empty string when there is none, and the shop button is not made
        // visible.
        if (!result.isSuccess || loaded.isNullOrEmpty()) {
            messageView.text = result.errorMessage ?: getString(R.string.lookbook_empty)
            messageView.visibility = View.VISIBLE
            return
        }
        // images is set before the adapter so that any page callback that follows can look the
        // image up.
        images = loaded
        pager.adapter = ImagesAdapter(loaded)
        shopButton.visibility = View.VISIBLE
    }

    /**
     * Shows the products of the image on [page].
     */
    fun openProducts(page: Int) {
        // A page index with no image does nothing, and that includes any page before the lookbook
        // has loaded.
        val image = images.getOrNull(page) ?: return
        // A null title is tracked as an empty string.
        lookbookTracker.trackShopItClick(lookbookTitle.orEmpty(), page)
        showProducts(image.productExternalIds)
    }

    /**
     * Shows the product of [hotspot], tapped on the image on [page].
     */
    fun openHotspot(hotspot: LookbookHotspot, page: Int) {
        // The click is tracked by productId, but the sheet is opened with a one-item list holding
        // the hotspot's externalId.
        lookbookTracker.trackHotspotClick(hotspot.productId, page)
        showProducts(listOf(hotspot.externalId))
    }

    private fun showProducts(productIds: List<String>) {
        // The sheet gets the product ids and the lookbook title, and it is shown under
        // PRODUCTS_TAG.
        LookbookCarouselBottomSheetFragment.newInstance(productIds, lookbookTitle)
            .show(supportFragmentManager, PRODUCTS_TAG)
    }

    /**
     * Passing the activity ties the pages to its fragment manager and lifecycle, so pages off
     * screen can be destroyed and their state saved.
     */
    private inner class ImagesAdapter(private val pages: List<LookbookImage>) : FragmentStateAdapter(this) {

        override fun getItemCount() = pages.size

        /**
         * Each page gets its image and its position, and the fragment passes the position back to
         * openHotspot.
         */
        override fun createFragment(position: Int): Fragment = LookbookImageFragment.newInstance(pages[position], position)
    }

    companion object {
        private const val KEY_LOOKBOOK_ID = "lookbookId"
        private const val KEY_TITLE = "title"
        private const val PRODUCTS_TAG = "lookbookProducts"

        @JvmStatic
        fun createIntent(context: Context, lookbookId: Int, title: String?): Intent =
            Intent(context, LookbookActivity::class.java)
                .putExtra(KEY_LOOKBOOK_ID, lookbookId)
                .putExtra(KEY_TITLE, title)
    }
}
