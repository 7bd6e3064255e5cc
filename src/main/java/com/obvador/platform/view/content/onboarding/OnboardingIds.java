package com.obvador.platform.view.content.onboarding;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class OnboardingIds {

    private OnboardingIds() {
    }

    public static final int pageIndicator = R.id.pageIndicator;
    public static final int viewPager = R.id.viewPager;
}
