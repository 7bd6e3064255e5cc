package com.obvador.platform.view.content.onboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvador.core.presentation.databinding.StaticLayoutBinding;

/**
 * Binding of the onboarding screen's layout (layout): its pager and page indicator, which the
 * view fills; the screen's view model sets no view of its own.
 */
public class OnboardingBinding extends StaticLayoutBinding {

    public OnboardingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
