package com.obvador.platform.core.ui

import android.content.Context
import android.view.View
import android.view.Window
import androidx.core.util.Pair

/**
 * Transition name for container.
 *
 * @param url The path url of the image.
 *
 * @return the transition name.
 */
fun containerTransitionName(url: String?) = "containerName$url"

/**
 * The shared elements to enable animation.
 *
 * @param url The url path of the image to be animated.
 * @param container The container view to be animated.
 * @param imageView The image view to be animated.
 *
 * @return The shared elements to be animated.
 */
fun Context.buildSharedElements(url: String?, container: View?, imageView: View?): List<Pair<View, String?>> {
    // Elements are added as image, container, status bar, navigation bar. Null views are skipped.
    val sharedElements = mutableListOf<Pair<View, String?>>()

    if (imageView != null) {
        // The raw url is the image's transition name, so the destination must use the same url. A
        // null url gives a null name.
        sharedElements.add(Pair(imageView, url))
    }

    if (container != null) {
        // For example, url "a.jpg" gives "containerNamea.jpg", and a null url gives
        // "containerNamenull".
        sharedElements.add(Pair(container, containerTransitionName(url)))
    }

    // Transition name for status bar
    val statusBarBackground = requireFragmentActivity().findViewById<View>(android.R.id.statusBarBackground)
    // findViewById returns null when the activity has no such bar view; it is then left out.
    if (statusBarBackground != null) {
        sharedElements.add(Pair(statusBarBackground, Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME))
    }

    // Transition name for navigation bar
    val navigationBarBackground = requireFragmentActivity().findViewById<View>(android.R.id.navigationBarBackground)
    if (navigationBarBackground != null) {
        sharedElements.add(Pair(navigationBarBackground, Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME))
    }

    return sharedElements
}

/**
 * [buildSharedElements] for callers that pass the context first; an element without a transition
 * name (a null url) is left out.
 */
@JvmName("buildSharedElementsNamed")
fun buildSharedElements(context: Context, url: String?, container: View?, imageView: View?): List<Pair<View, String>> =
    context.buildSharedElements(url, container, imageView).mapNotNull { pair -> pair.second?.let { Pair(pair.first, it) } }
