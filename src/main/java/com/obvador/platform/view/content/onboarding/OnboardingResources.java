/*
 * Copies seven layout ids from R.layout into static constants; the class cannot be instantiated.
 */
package com.obvador.platform.view.content.onboarding;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class OnboardingResources {

    private OnboardingResources() {
    }

    public static final int alternateLayoutId = R.layout.alternate_layout_id;
    public static final int defaultLayoutId = R.layout.default_layout_id;
    public static final int getStartedAlternateLayoutId = R.layout.get_started_alternate_layout_id;
    public static final int getStartedLayoutId = R.layout.get_started_layout_id;
    /**
     * The screen layout, bound to OnboardingBinding by the mapper; the other six here are page
     * layouts bound to OnboardingPageBinding.
     */
    public static final int layout = R.layout.layout;
    public static final int notificationsPageAlternateLayout = R.layout.notifications_page_alternate_layout;
    public static final int notificationsPageLayout = R.layout.notifications_page_layout;
}
