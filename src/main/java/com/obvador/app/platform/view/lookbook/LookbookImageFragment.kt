/*
 * Renders one lookbook page. The image is loaded into its view, and each placed hotspot becomes a
 * button in an overlay frame, tagged with its hotspot. A layout listener on the frame re-places
 * every button on each layout pass, so the positions follow the frame's size. A tapped button
 * calls the hosting LookbookActivity, if that is the host, with this fragment's page.
 */
package com.obvador.app.platform.view.lookbook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.obvador.app.platform.R
import com.obvador.app.platform.domain.product.lookbook.models.LookbookHotspot
import com.obvador.app.platform.domain.product.lookbook.models.LookbookImage

/**
 * One image of a lookbook with a button on each hotspot, placed at the hotspot's x and y (percent
 * of the image); a hotspot without a position is not shown.
 */
class LookbookImageFragment : Fragment() {

    /**
     * Both values are read lazily from the bundle that newInstance writes. A fragment made any
     * other way throws on the first read, because requireArguments finds no arguments.
     */
    private val image: LookbookImage by lazy { requireArguments().getSerializable(KEY_IMAGE) as LookbookImage }
    private val page: Int by lazy { requireArguments().getInt(KEY_PAGE) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_lookbook_image, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(this).load(image.url).into(view.findViewById<ImageView>(R.id.lookbook_image)!!)
        val hotspots = view.findViewById<FrameLayout>(R.id.lookbook_hotspots)!!
        // The buttons added below are placed only when the frame next lays out, and adding them
        // requests that layout.
        hotspots.addOnLayoutChangeListener { frame, left, top, right, bottom, _, _, _, _ ->
            for (index in 0 until hotspots.childCount) {
                val button = hotspots.getChildAt(index)
                // The tag set when each button is added is the only link from a button back to its
                // hotspot, so every child of the frame must carry one.
                val hotspot = button.tag as LookbookHotspot
                // This centres the button on the point. For example, a 400 px wide frame, an x of
                // 25 and a 40 px button give 400 * 25 / 100 - 20 = 80.
                button.x = (right - left) * hotspot.x / PERCENT - button.width / 2f
                button.y = (bottom - top) * hotspot.y / PERCENT - button.height / 2f
            }
            frame.invalidate()
        }
        // Int.MIN_VALUE on either axis marks a hotspot as having no position.
        image.hotspots.filter { it.x != Int.MIN_VALUE && it.y != Int.MIN_VALUE }.forEach { hotspot ->
            val button = layoutInflater.inflate(R.layout.lookbook_hotspot, hotspots, false) as Button
            button.tag = hotspot
            // Under a host other than LookbookActivity, the tap does nothing.
            button.setOnClickListener { (activity as? LookbookActivity)?.openHotspot(hotspot, page) }
            hotspots.addView(button)
        }
    }

    companion object {
        private const val KEY_IMAGE = "image"
        private const val KEY_PAGE = "page"
        /**
         * Hotspot coordinates are percentages, so they are divided by 100.
         */
        private const val PERCENT = 100f

        fun newInstance(image: LookbookImage, page: Int) = LookbookImageFragment().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_IMAGE, image)
                putInt(KEY_PAGE, page)
            }
        }
    }
}
