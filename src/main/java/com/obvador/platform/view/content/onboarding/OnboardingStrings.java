package com.obvador.platform.view.content.onboarding;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class OnboardingStrings {

    private OnboardingStrings() {
    }

    public static final int errorMessage = R.string.error_message;
}
