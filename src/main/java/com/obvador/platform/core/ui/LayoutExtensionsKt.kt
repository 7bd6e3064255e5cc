/*
 * Inflates data-binding layouts attached to a parent. The layout is given either directly as a
 * layout id or as a theme attribute that resolveResourceId turns into one. setButtonRole makes a
 * view report itself to accessibility services as a Button.
 */
@file:JvmName("LayoutExtensionsKt")

package com.obvador.platform.core.ui

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.AttrRes
import androidx.annotation.LayoutRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * @param aliasId The resources alias identifier.
 *
 * @return the inflate binding.
 */
fun ViewGroup.inflateBinding(@AttrRes aliasId: Int): ViewDataBinding =
    DataBindingUtil.inflate<ViewDataBinding>(
        LayoutInflater.from(context),
        resources.resolveResourceId(aliasId),
        this,
        true
    )

/**
 * @return the resolve resource Id.
 */
fun Resources.resolveResourceId(@AttrRes aliasId: Int): Int =
    TypedValue().apply { getValue(aliasId, this, true) }.resourceId

/**
 * Label the element as a button.
 */
fun View.setButtonRole() {
    // This replaces any accessibility delegate already set on the view.
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat,
        ) {
            // Calling super keeps the default node info before the class name is overridden.
            super.onInitializeAccessibilityNodeInfo(host, info)
            // The Button class name makes screen readers announce the view as a button.
            info.setClassName(Button::class.java.name)
        }
    })
}

/**
 * Inflates the layout [layoutId] into [parent] and returns its binding.
 */
@JvmName("inflateBindingOf")
fun <T : ViewDataBinding> inflateBinding(parent: ViewGroup, @LayoutRes layoutId: Int): T =
    DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, true)
