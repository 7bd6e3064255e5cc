package com.obvador.platform.view.content.onboarding;

/**
 * Text colours of the onboarding page themes, under the names its code reads.
 */
public final class OnboardingColors {

    private OnboardingColors() {
    }

    public static final int themeFirst = R.color.onboarding_theme_first;
    public static final int themeSecond = R.color.onboarding_theme_second;
}
