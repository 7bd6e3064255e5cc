package com.quatato.android.aspects;

import android.content.Context;
import android.net.Uri;

import com.quatato.ServiceLocator;
import com.quatato.aspects.api.UriModifier;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Rewrites the Uri passed to CustomTabsIntent.launchUrl before the tab is launched.
 * Any failure is logged and never reaches the app.
 */
@Aspect
public class AndroidXCustomTabsAspect {

    /**
     * A call pointcut weaves the advice in at each call site, so the Uri is rewritten where the
     * app calls launchUrl.
     */
    @Pointcut("call(* androidx.browser.customtabs.CustomTabsIntent.launchUrl(android.content.Context, android.net.Uri)) && args(context, uri)")
    void pcLaunchUrl(Context context, Uri uri) {
    }

    @Around("pcLaunchUrl(context, uri)")
    public void launchUrl(final Context context, final Uri uri, ProceedingJoinPoint joinPoint) {
        boolean proceeding = false;
        try{
            UriModifier modifier = new UriModifier();
            Uri redirectUri = modifier.modifyUri(context, uri);
            ServiceLocator.getLogger().debug(null, ()->"Uri intercepted on CustomTabsIntent.launchUrl(Context, Uri), modified: " + redirectUri + "\n with context " + context.hashCode());
            // The tab opens with the rewritten Uri. If rewriting throws, the tab opens with the
            // original Uri; if launching throws, no tab is launched.
            proceeding = true;
            joinPoint.proceed(new Object[]{context, redirectUri});
        }catch(Throwable throwable){
            try{
                ServiceLocator.getLogger().error(throwable, null);
            }catch(Throwable t){
                // Used only when the logger itself fails.
                throwable.printStackTrace();
            }
            if(!proceeding){
                try{
                    joinPoint.proceed(new Object[]{context, uri});
                }catch(Throwable t){
                    t.printStackTrace();
                }
            }
        }
    }
}
