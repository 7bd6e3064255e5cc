/*
 * Declares how a SizeSelectorView is obtained for a given AppCompatActivity.
 */
package com.obvador.app.platform.view.product.size

import androidx.appcompat.app.AppCompatActivity

interface SizeSelectorViewFactory {
    fun create(activity: AppCompatActivity): SizeSelectorView
}
