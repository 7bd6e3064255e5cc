/*
 * Reads and replaces the listeners and clients attached to a WebView, and reads its current URL.
 * The hierarchy-change listener lives on the WebView's parent and is read and written through a
 * private ViewGroup field by reflection. injectParentChangeListener wraps whatever listener is
 * present in a HierarchyChangeDecorator so that extra callbacks run alongside it. For chrome and
 * view clients, SDK 26 and above use the public accessors, while lower levels reach through the
 * WebView's provider and contents client adapter by reflection. The main-thread-guarded functions
 * log an error off the main thread, where getters return null and setters change nothing.
 */
@file:JvmName("WebViewHooksKt")

package com.quatato.android.infrastructure.features.interactions.webview

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.quatato.ServiceLocator.getLogger
import com.quatato.android.infrastructure.util.MainThreadErrorMessage
import com.quatato.android.infrastructure.util.FieldReflectionUtil.getFieldValue
import com.quatato.android.infrastructure.util.UrlConversionsUtil.parseQueryParams
import com.quatato.android.infrastructure.util.MainThreadUtil.isOnMainThread
import com.quatato.android.infrastructure.util.FieldReflectionUtil.setFieldValue
import com.quatato.android.infrastructure.util.UrlConversionsUtil.toInteractionString
import java.net.URL

/**
 * Returns null when the WebView has no parent, when the field holds nothing, or when called off
 * the main thread.
 */
@Throws(IllegalAccessException::class)
internal fun <T: WebView?> getOnHierarchyChangeListener(view: T): ViewGroup.OnHierarchyChangeListener? {
   var output : ViewGroup.OnHierarchyChangeListener? = null
   if (isOnMainThread()) {
      val parent = view?.parent
      if (parent != null) {
         // The lookup names android.view.ViewGroup, which declares the listener field, because the
         // parent's runtime class is normally a subclass of it.
         val field = parent.getFieldValue<Any>("mOnHierarchyChangeListener", "android.view.ViewGroup")
         if (field != null) {
            output = field as ViewGroup.OnHierarchyChangeListener
         }
      }
   } else {
      getLogger().error(message = MainThreadErrorMessage)
   }
   return output
}

// Reads the WebView's internal provider and then its contents client adapter via reflection.
@Throws(IllegalAccessException::class)
private fun <T: WebView?> getContentsClientAdapter(view: T): Any? {
   val provider = view.getFieldValue<Any>("mProvider")
   return provider.getFieldValue<Any>("mContentsClientAdapter")
}

/**
 * Chains through the contents client adapter; the nullable cast lets an empty field come back as
 * null.
 */
@Throws(IllegalAccessException::class)
private fun <T: WebView?> getInternalWebChromeClient(view: T): WebChromeClient? {
   return getContentsClientAdapter(view).getFieldValue<Any>("mWebChromeClient") as WebChromeClient?
}

@Throws(IllegalAccessException::class)
private fun <T: WebView?> getInternalWebViewClient(view: T): WebViewClient? {
   return getContentsClientAdapter(view).getFieldValue<Any>("mWebViewClient" )as WebViewClient?
}

@Suppress("DEPRECATION") // This method is called specifically when we aren't running a modern SDK.
@Throws(IllegalAccessException::class)
private fun <T: WebView?> setInternalWebChromeClient(view: T, value: WebChromeClient?) {
   getContentsClientAdapter(view).setFieldValue("mWebChromeClient", value)
}

/**
 * Overwrites the parent's listener field directly, so any listener already there is replaced, not
 * chained; an unattached WebView is left untouched.
 */
@Throws(IllegalAccessException::class)
internal fun <T: WebView?> setHierarchyChangeListener(
   view: T,
   newListener: ViewGroup.OnHierarchyChangeListener
) {
   if (isOnMainThread()) {
      val parent = view?.parent
      if (parent != null) {
         parent.setFieldValue("mOnHierarchyChangeListener", newListener, "android.view.ViewGroup")
      }
   } else {
      getLogger().error(message = MainThreadErrorMessage)
   }
}

/**
 * sdkInt defaults to the device's level, and passing another value selects which branch runs.
 */
@Suppress("DEPRECATION")
@SuppressLint("NewApi")
@Throws(IllegalAccessException::class)
internal fun setWebChromeClientCompat(
   view: WebView?,
   newClient: WebChromeClient,
   sdkInt: Int = Build.VERSION.SDK_INT
) {
   if (isOnMainThread()) {
      // From SDK 26 the public setter is used; below it the adapter's field is written by
      // reflection.
      if (sdkInt >= 26) {
         view?.setWebChromeClient(newClient)
      } else {
         setInternalWebChromeClient(view, newClient)
      }
   } else {
      getLogger().error(message = MainThreadErrorMessage)
   }
}

/**
 * Unlike the other accessors there is no SDK branch: the public setter is used on every level.
 */
@Suppress("DEPRECATION")
internal fun setWebViewClientCompat(view: WebView?, newClient: WebViewClient) {
   if (isOnMainThread()) {
      view?.setWebViewClient(newClient)
   } else {
      getLogger().error(message = MainThreadErrorMessage)
   }
}

/**
 * Returns null off the main thread, for a null view, or when no client is set.
 */
@Suppress("DEPRECATION")
@SuppressLint("NewApi")
@Throws(IllegalAccessException::class)
internal fun getWebChromeClientCompat(
   view: WebView?,
   sdkInt: Int = Build.VERSION.SDK_INT
): WebChromeClient? {
   var output : WebChromeClient? = null
   if (isOnMainThread()) {
      output = if (sdkInt >= 26) {
         view?.webChromeClient
      } else {
         getInternalWebChromeClient(view)
      }
   } else {
      getLogger().error(message = MainThreadErrorMessage)
   }
   return output
}

/**
 * Same split as getWebChromeClientCompat: public getter from SDK 26, reflection on the adapter
 * below it.
 */
@Suppress("DEPRECATION")
@SuppressLint("NewApi")
@Throws(IllegalAccessException::class)
internal fun getWebViewClientCompat(
   view: WebView?,
   sdkInt: Int = Build.VERSION.SDK_INT
): WebViewClient? {
   var output : WebViewClient? = null
   if (isOnMainThread()) {
      output = if (sdkInt >= 26) {
         view?.webViewClient
      } else {
         getInternalWebViewClient(view)
      }
   } else {
      getLogger().error(message = MainThreadErrorMessage)
   }
   return output
}

/**
 * Inject parent element change listener.
 * @param view [WebView] Object to inject the listener into.
 * @param passedListener Callback to add to the parent's hierarchy change listener.
 */
internal fun <T: WebView?> injectParentChangeListener(
   view: T,
   passedListener: (View?, View?) -> Unit
) {
   try {
      val existingListener = getOnHierarchyChangeListener(view)
      // A decorator already present is reused and gains one more callback, so repeated injection
      // stacks callbacks instead of nesting decorators.
      val own = if (existingListener is HierarchyChangeDecorator) {
         getLogger().debug(WebViewEvent.ERROR_PARENT_CHANGE_LISTENER_ALREADY_SET)
         existingListener.addCallback(passedListener)
         existingListener
      } else {
         // Wraps the current listener, which may be null, so it keeps receiving events.
         val listener = HierarchyChangeDecorator(existingListener)
         listener.addCallback(passedListener)
         listener
      }
      // The decorator is written back even when it was already installed.
      setHierarchyChangeListener(view, own)
   } catch (others: Exception) {
      // Reflection and cast failures end here and are logged, leaving the parent's listener as it
      // was.
      getLogger().log(WebViewEvent.ERROR_INJECTING_WEBVIEW_PARENT_CHANGE_LISTENER, others)
   }
}

/**
 * Returns null for a null view or URL, or when java.net.URL rejects the string; for example,
 * about:blank throws MalformedURLException for its unknown protocol and is logged.
 */
internal fun <T: WebView?> getUrlParameters(view: T): Map<String, String>? {
   var output : Map<String, String>? = null
   try {
      val url = view?.url
      if (url != null) {
         output = URL(url).parseQueryParams()
      }
   } catch (others: Exception) {
      getLogger().error(others)
   }
   return output
}

/**
 * Same null and failure handling as getUrlParameters, but yields the interaction string form of
 * the URL.
 */
internal fun <T: WebView?> getUrlPath(view: T): String? {
   var output : String? = null
   try {
      val url = view?.url
      if (url != null) {
         output = URL(url).toInteractionString()
      }
   } catch (others: Exception) {
      getLogger().error(others)
   }
   return output
}
