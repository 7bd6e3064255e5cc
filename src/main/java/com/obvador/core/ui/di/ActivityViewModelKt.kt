package com.obvador.core.ui.di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.platform.core.ui.requireFragmentActivity
import org.koin.android.ext.android.getKoinScope

/**
 * The [T] view model that [context]'s activity keeps in its view model store (Koin makes it on first use), so that a
 * row or a form shares the one its screen takes.
 */
@Suppress("UNCHECKED_CAST")
internal inline fun <reified T : Any> activityViewModel(context: Context): T {
    val activity = context.requireFragmentActivity()
    val factory = KoinViewModelFactory(T::class, activity.getKoinScope(), null, contextParameters(activity, null))
    return ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)
        .get(T::class.java as Class<ViewModel>) as T
}
