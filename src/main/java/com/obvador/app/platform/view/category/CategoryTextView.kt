/*
 * Text view for a category row whose text appearance and left padding are recomputed whenever
 * opened, subCategory or level changes; one of four styles is picked from opened and subCategory,
 * and padding grows with level.
 */
package com.obvador.app.platform.view.category

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.obvador.categories.CategoryDimensions
import com.obvador.categories.CategoryStyles

/**
 * View to shows categories
 */
class CategoryTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /**
     * Expanded state
     */
    var opened: Boolean = false
        set(value) {
            // Each setter reapplies the full style, so setting all three properties applies it
            // three times; until one is set, the XML attributes stand.
            field = value
            applyStyle()
        }

    /**
     * Subcategory state
     */
    var subCategory: Boolean = false
        set(value) {
            field = value
            applyStyle()
        }

    /**
     * Level
     */
    var level: Int = 0
        set(value) {
            field = value
            applyStyle()
        }

    /**
     * Example: with a levelPadding of 16px, level 2 gives 32px and level 0 gives no indent.
     */
    private val paddingStartForLevel: Int
        get() = resources.getDimensionPixelOffset(CategoryDimensions.levelPadding) * level

    private val textAppearanceResourceId: Int
        get() = if (opened) {
            if (subCategory) {
                CategoryStyles.openedSubCategory
            } else {
                CategoryStyles.openedCategory
            }
        } else {
            if (subCategory) {
                CategoryStyles.closedSubCategory
            } else {
                CategoryStyles.closedCategory
            }
        }

    private fun applyStyle() {
        TextViewCompat.setTextAppearance(this, textAppearanceResourceId)
        // Top, right and bottom padding are reset to zero each time the style is applied.
        setPadding(paddingStartForLevel, 0, 0, 0)
    }
}
