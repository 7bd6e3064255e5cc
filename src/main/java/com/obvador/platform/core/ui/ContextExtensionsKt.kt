/*
 * Helpers on Context that convert dp to pixels, find the FragmentActivity behind a context, and
 * load tinted drawables. The activity lookup feeds the search for the current navigation child
 * fragment, which the lifecycleOwner and lifecycle properties prefer over the activity. The
 * placeholder and error drawables go through loadTintedDrawable, which hands off to tintDrawable.
 * For dpToPx, with densityDpi 480 the factor is 480 / 160 = 3, so 2.5dp gives 7.5 and rounds to 8.
 */
@file:JvmName("ContextExtensionsKt")

package com.obvador.platform.core.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.ContextThemeWrapper
import androidx.activity.ComponentActivity
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import com.obvador.core.presentation.CoreDrawables
import kotlin.math.roundToInt

/**
 * @return The converted pixels value.
 */
fun Context.dpToPx(dp: Float): Int =
    (dp * (resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())).roundToInt()

/**
 * @return the fragment activity.
 */
fun Context.requireFragmentActivity(): FragmentActivity {
    // Only one wrapper level is unwrapped, for either the appcompat or the platform
    // ContextThemeWrapper. Any other context, or a base context that is not a FragmentActivity,
    // makes the cast throw ClassCastException.
    return when (this) {
        is FragmentActivity -> this
        is androidx.appcompat.view.ContextThemeWrapper -> baseContext as FragmentActivity
        else -> (this as ContextThemeWrapper).baseContext as FragmentActivity
    }
}

/**
 * @return the current navigation child fragment.
 */
fun Context.getCurrentNavChildFragment(): Fragment? = try {
    // Only the activity's top-level fragments are searched, and the first NavHostFragment found is
    // used.
    val navHostFragment = requireFragmentActivity().supportFragmentManager.fragments.firstOrNull {
        it is NavHostFragment
    }
    // The last fragment in the host's child manager is taken as the current destination. No host
    // or an empty child list gives null.
    navHostFragment?.childFragmentManager?.fragments?.takeIf { it.isNotEmpty() }?.last()
} catch (exception: Exception) {
    // Any exception becomes null rather than propagating, including a failed cast in
    // requireFragmentActivity.
    null
}

/**
 * The LifeCycle owner from the current navigation child fragment or the requiredFragmentActivity.
 *
 * @return the lifeCycle owner.
 */
val Context.lifecycleOwner: LifecycleOwner
    get() = getCurrentNavChildFragment()
        ?: if (this is ComponentActivity) this else requireFragmentActivity()

/**
 * @return the life cycle.
 */
val Context.lifecycle: Lifecycle
    get() = lifecycleOwner.lifecycle

/**
 * @return the loaded tinted drawable.
 */
fun Context.loadTintedDrawable(
    @DrawableRes drawableId: Int,
    @ColorRes color: Int,
): Drawable? = ContextCompat.getDrawable(this, drawableId)?.let {
    // A missing drawable returns null before the color resource is resolved. Otherwise the
    // resource is turned into an ARGB int first, because tintDrawable takes a color value, not a
    // resource id.
    tintDrawable(drawable = it, color = ContextCompat.getColor(this, color))
}

/**
 * @return the tinted drawable.
 */
fun Context.tintDrawable(drawable: Drawable, color: Int): Drawable {
    // Calling mutate before tinting keeps the tint from spreading to other drawables that share
    // this resource's constant state.
    return DrawableCompat.wrap(drawable).mutate().let {
        DrawableCompat.setTint(it, color)
        // The result is the wrapped drawable, which may not be the instance passed in, so callers
        // must use the return value.
        it
    }
}

/**
 * @return the placeholder drawable.
 */
fun Context.getPlaceholderDrawable(color: Int): Drawable? =
    loadTintedDrawable(drawableId = CoreDrawables.placeholder, color = color)

/**
 * @return the error drawable.
 */
fun Context.getErrorDrawable(color: Int): Drawable? =
    loadTintedDrawable(drawableId = CoreDrawables.error, color = color)
