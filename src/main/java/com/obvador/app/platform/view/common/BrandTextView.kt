/*
 * A single-line text view that ends overflowing text with an ellipsis. setupBrand makes the view
 * GONE when the show_brand setting is off. When the setting is on, a null or empty brand makes it
 * INVISIBLE, so it still takes space; otherwise it shows the brand.
 */
package com.obvador.app.platform.view.common

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.obvador.app.platform.util.AppSettingsHolder
import com.obvador.core.presentation.CoreResources

class BrandTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    init {
        setLines(1)
        ellipsize = TextUtils.TruncateAt.END
    }

    fun setupBrand(brand: String?) {
        if (AppSettingsHolder.default.getBoolean(context, CoreResources.show_brand)) {
            if (brand.isNullOrEmpty()) {
                visibility = View.INVISIBLE
            } else {
                visibility = View.VISIBLE
                text = brand
            }
        } else {
            visibility = View.GONE
        }
    }
}
