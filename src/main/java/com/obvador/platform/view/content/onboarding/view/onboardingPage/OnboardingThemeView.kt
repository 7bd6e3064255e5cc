/*
 * Colours a TextView by page theme, mapping each PageTheme case to a colour resource resolved
 * against the view's own context.
 */
package com.obvador.platform.view.content.onboarding.view.onboardingPage

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obvador.platform.component.onboarding.domain.model.PageTheme
import com.obvador.platform.view.content.onboarding.OnboardingColors

internal fun TextView.applyTextColor(onboardingTheme: PageTheme) {
    setTextColor(
        ContextCompat.getColor(
            context,
            when (onboardingTheme) {
                is PageTheme.PageThemeSecond -> OnboardingColors.themeSecond
                // The when has no else, so a new PageTheme case must be added here.
                PageTheme.PageThemeFirst -> OnboardingColors.themeFirst
            }
        )
    )
}
