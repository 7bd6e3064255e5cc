/*
 * Resets the WebView cookie store and then writes each given cookie under the url's origin. The
 * write happens only when the url's host equals the configured primary or secondary cookie domain
 * or is one of its subdomains. A cookie is written as its url value when that is non-empty, else
 * as title=subtitle. Domains come from the app cloud settings and are compared case-insensitively
 * with a leading dot ignored.
 */
package com.obvador.app.platform.util;

import android.net.Uri;
import android.webkit.CookieManager;

import com.obvador.app.platform.StringIds;
import com.obvador.app.platform.domain.models.Reference2;
import com.obvador.app.platform.domain.models.StringUtils;
import com.obvador.app.platform.model.PoqAppCloudSettings;

import java.util.List;
import java.util.Locale;

public class AccountUtils {

    /**
     * Removes all cookies, then sets the given ones when the url belongs to an allowed domain.
     *
     * @param cookies list of cookies to set
     */
    public static void replaceCookies(String url, List<Reference2> cookies) {
        CookieManager cookieManager = CookieManager.getInstance();
        // Runs before the checks, so an empty list or a disallowed url still leaves the store
        // empty; the null callback means completion is not awaited.
        cookieManager.removeAllCookies(null);
        if (ListUtils.isEmpty(cookies) || !isAllowedDomain(url)) {
            return;
        }

        setCookiesForUrl(url, cookies);
    }


    private static void setCookiesForUrl(String url, List<Reference2> cookies) {
        CookieManager cookieManager;
        for (Reference2 cookie : cookies) {
            if (!StringUtils.isEmpty(cookie.getUrl())) {
                cookieManager = CookieManager.getInstance();
                // A non-empty url field is used as the whole cookie string, so title and subtitle
                // are ignored for that cookie.
                cookieManager.setCookie(extractOrigin(url), cookie.getUrl());
            } else {
                cookieManager = CookieManager.getInstance();
                cookieManager.setCookie(extractOrigin(url), cookie.getTitle() + "=" + cookie.getSubtitle());
            }
        }
    }

    private static boolean isAllowedDomain(String url) {
        PoqAppCloudSettings instance = PoqAppCloudSettings.getInstance();
        String host = Uri.parse(url).getHost();
        // A url with no host, such as a relative path, is rejected.
        if (StringUtils.isEmpty(host)) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return hostMatchesDomain(host, instance.getString(StringIds.primaryCookieDomain))
            || hostMatchesDomain(host, instance.getString(StringIds.secondaryCookieDomain));
    }

    private static boolean hostMatchesDomain(String host, String domain) {
        if (StringUtils.isEmpty(domain)) {
            return false;
        }
        // Example: domain ".Example.com" becomes "example.com", which matches host "example.com"
        // and "shop.example.com" but not "badexample.com", since a suffix match needs the dot.
        String normalized = domain.startsWith(".") ? domain.substring(1) : domain;
        normalized = normalized.toLowerCase(Locale.ROOT);
        // A domain that was only a dot is empty after trimming and matches nothing.
        return !normalized.isEmpty()
            && (host.equals(normalized) || host.endsWith("." + normalized));
    }

    private static String extractOrigin(String url) {
        // For an https url the origin is the scheme plus the host; any other url gives only the
        // bare host, and the port and path are dropped either way.
        if (url.contains("https://")) {
            return "https://" + Uri.parse(url).getHost();
        } else {
            return Uri.parse(url).getHost();
        }
    }
}
