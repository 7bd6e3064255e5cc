package com.obvador.platform.view.content.onboarding;

/**
 * Binding variable ids of the onboarding screen's layout, under the names its code reads.
 */
public final class OnboardingBindings {

    private OnboardingBindings() {
    }

    public static final int viewModel = BR.viewModel;
}
