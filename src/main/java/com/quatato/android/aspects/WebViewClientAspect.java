/*
 * Intercepts calls to WebView.setWebViewClient and setWebChromeClient and, on API 25 and below,
 * swaps in wrapping clients before the call proceeds. Wrapping is skipped when the codeless config
 * disables WebView interaction tracking or the client is already a wrapper. The static initializer
 * builds the singleton that aspectOf returns, keeping any constructor failure as the cause
 * aspectOf throws with.
 */
package com.quatato.android.aspects;

import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quatato.CodelessConfigProvider;
import com.quatato.ServiceLocator;
import com.quatato.android.api.codeless.CodelessConfig;
import com.quatato.android.infrastructure.features.interactions.webview.InteractionWebViewClient;
import com.quatato.android.infrastructure.features.interactions.webview.LoggingChromeClient;
import com.quatato.android.infrastructure.features.interactions.webview.WebViewHooksKt;
import com.quatato.sdk.state.Disconnector;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class WebViewClientAspect {
	/**
	 * Stays null only if the constructor threw; aspectOf and hasAspect both test this.
	 */
	public static WebViewClientAspect instance = null;
	private static Throwable initFailureCause;

	// A failure while creating the singleton is reported later by aspectOf()
	static {
		try {
			instance = new WebViewClientAspect();
		} catch (Throwable t) {
			initFailureCause = t;
		}
	}

	WebViewClientAspect() {
	}
	/**
	 * Above API 25 the call proceeds untouched. Otherwise any throwable is logged, with
	 * printStackTrace as fallback if logging itself throws, and is never propagated to the
	 * setter's caller.
	 */
	@Around("pcOnSetWebViewClient(view, client)")
	public void onSetWebViewClient(ProceedingJoinPoint aroundClosure, WebView view, WebViewClient client) throws Throwable {
		// Clients are only wrapped up to Android 7.1 (API 25)
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
			aroundClosure.proceed();
			return;
		}
		try {
			proceedSetWebViewClient(aroundClosure, view, client);
		} catch (Throwable t) {
			try {
				ServiceLocator.getLogger().error(t, null);
			} catch (Throwable t1) {
				t.printStackTrace();
			}
		}
	}
	private void proceedSetWebViewClient(ProceedingJoinPoint aroundClosure, WebView view, WebViewClient client) throws Throwable {
		CodelessConfig codelessConfig = CodelessConfigProvider.getConfig();
		// A null config counts as tracking enabled, so wrapping goes ahead.
		if(codelessConfig != null && codelessConfig.getDisableWebViewInteractionTracking()) {
			aroundClosure.proceed();
			return;
		}
		// Proceeding unchanged here keeps an already wrapped client from being wrapped twice.
		if(client instanceof InteractionWebViewClient) {
			aroundClosure.proceed();
			return;
		}

		InteractionWebViewClient dtWebViewClient = new InteractionWebViewClient(view, client);
		// When a parent change reports this view as the child, the wrapper is passed to
		// Disconnector.disconnect.
		WebViewHooksKt.injectParentChangeListener(view, (parent, child) -> {
			if(child == view) {
				Disconnector.disconnect(dtWebViewClient);
			}
			return null;
		});

		// The array replaces the bound arguments in advice order, so the setter receives the
		// wrapper instead of the caller's client.
		aroundClosure.proceed(new Object[]{view, dtWebViewClient});
	}

	@Around("pcOnSetChromeClient(view, client)")
    public void onSetChromeClient(ProceedingJoinPoint aroundClosure, WebView view, WebChromeClient client) throws Throwable {
		// Clients are only wrapped up to Android 7.1 (API 25)
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
			aroundClosure.proceed();
			return;
		}
		try {
			CodelessConfig codelessConfig = CodelessConfigProvider.getConfig();
			if (codelessConfig != null && codelessConfig.getDisableWebViewInteractionTracking()) {
				aroundClosure.proceed();
				return;
			}

			WebChromeClient chromeClient = client;
			// An existing LoggingChromeClient passes through as is, so repeated calls don't nest
			// wrappers; here the config check shares the logging try block.
			if (!(client instanceof LoggingChromeClient)) {
				chromeClient = new LoggingChromeClient(client);
			}

			aroundClosure.proceed(new Object[]{view, chromeClient});
		} catch (Throwable t) {
			try {
				ServiceLocator.getLogger().error(t, null);
			} catch (Throwable t1) {
				t.printStackTrace();
			}
		}
    }

	@Pointcut("call(public void android.webkit.WebView.setWebViewClient(android.webkit.WebViewClient)) && args(webViewClient) && target(view)")
	void pcOnSetWebViewClient(WebView view, WebViewClient webViewClient) {}

	@Pointcut("call(public void android.webkit.WebView.setWebChromeClient(android.webkit.WebChromeClient)) && args(webChromeClient) && target(view)")
	void pcOnSetChromeClient(WebView view, WebChromeClient webChromeClient) {
	}

	public static WebViewClientAspect aspectOf() {
		if (instance == null) {
			throw new NoAspectBoundException("com_quatato_android_aspects_WebViewClientAspect", initFailureCause);
		}
		return instance;
	}

	public static boolean hasAspect() {
		if (instance == null) {
			return false;
		} else {
			return true;
		}
	}
}
