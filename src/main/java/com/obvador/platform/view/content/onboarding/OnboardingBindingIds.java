package com.obvador.platform.view.content.onboarding;

/**
 * Data binding variable ids used by this module, under the names its code reads.
 */
public final class OnboardingBindingIds {

    private OnboardingBindingIds() {
    }

    public static final int bindPageVM = BR.bindPageVM;
}
