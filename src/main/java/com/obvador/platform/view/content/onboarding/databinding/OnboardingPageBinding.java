/*
 * Binds one onboarding page view to a page view model supplied as bindPageVM, drawing it by hand
 * rather than by observing it. setVariable and invalidateAll mark the binding dirty and ask for a
 * rebind. executeBindings then reads each LiveData's current value once, fills the image,
 * background, texts and theme colours, and wires the skip, primary and secondary clicks according
 * to the model's concrete type. A later change in the model's LiveData shows only after the
 * variable is set again or invalidateAll runs, because onFieldChange ignores every change.
 */
package com.obvador.platform.view.content.onboarding.databinding;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;

import com.obvador.platform.view.content.onboarding.BR;
import com.obvador.platform.view.content.onboarding.R;
import com.obvador.platform.view.content.onboarding.viewModel.onboardingPage.ActionPageViewModel;
import com.obvador.platform.view.content.onboarding.viewModel.onboardingPage.BaseOnboardingPageViewModel;
import com.obvador.platform.view.content.onboarding.viewModel.onboardingPage.NavigablePageViewModel;
import com.obvador.platform.view.content.onboarding.viewModel.onboardingPage.ToggleablePageViewModel;
import com.obvador.platform.view.content.onboarding.view.onboardingPage.OnboardingThemeViewKt;
import com.obvador.platform.component.onboarding.domain.model.PageTheme;

/**
 * Binds an onboarding page's layout to its page view model (bindPageVM): the page's image and
 * background colour, its title and description in its theme's text colour, the skip button the
 * page allows, and its action buttons.
 */
public class OnboardingPageBinding extends ViewDataBinding {

    /** Set when a variable changes, until the next bind. */
    private boolean dirty;

    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView description;
    @NonNull
    public final View skip;
    /**
     * May be null because findViewById returns null when a page layout lacks the id; the click
     * wiring checks before using them.
     */
    @Nullable
    public final View primary;
    @Nullable
    public final View secondary;

    /**
     * Null until setVariable supplies a page; executeBindings draws nothing while it is null.
     */
    @Nullable
    private BaseOnboardingPageViewModel<?> mBindPageVM;

    public OnboardingPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, matching onFieldChange, which reacts to none.
        super(bindingComponent, root, 0);
        image = root.findViewById(R.id.onboarding_page_image);
        title = root.findViewById(R.id.onboarding_page_title);
        description = root.findViewById(R.id.onboarding_page_description);
        skip = root.findViewById(R.id.onboarding_page_skip);
        primary = root.findViewById(R.id.onboarding_page_primary);
        secondary = root.findViewById(R.id.onboarding_page_secondary);
        // The mapper required a tag on this root before building the binding; the tag is cleared
        // here, and the root is then linked to this binding through setRootTag.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.bindPageVM) {
            return false;
        }
        // A null variable is accepted and clears the page; any object that is not a page view
        // model throws ClassCastException.
        mBindPageVM = (BaseOnboardingPageViewModel<?>) variable;
        dirty = true;
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared before the null check, so an unset page still counts as bound.
        dirty = false;
        final BaseOnboardingPageViewModel<?> page = mBindPageVM;
        if (page == null) {
            return;
        }
        // The page model keeps the page's image in title, its background colour in body, its title
        // in footer, its description in label and its theme in image.
        Glide.with(image).load(page.getTitle().getValue()).into(image);
        final String background = page.getBody().getValue();
        // A null colour keeps the current background; a string such as "#1A1A1A" is parsed, and
        // one that Color.parseColor cannot read throws IllegalArgumentException.
        if (background != null) {
            getRoot().setBackgroundColor(Color.parseColor(background));
        }
        title.setText(page.getFooter().getValue());
        description.setText(page.getLabel().getValue());
        final PageTheme theme = page.getImage().getValue();
        if (theme != null) {
            OnboardingThemeViewKt.applyTextColor(title, theme);
            OnboardingThemeViewKt.applyTextColor(description, theme);
        }
        // Only the three page types carry an enabled state; any other page, or a null state,
        // leaves skip hidden, because only Boolean.TRUE shows it.
        Boolean skippable = page instanceof ActionPageViewModel ? ((ActionPageViewModel) page).getEnabledState().getValue()
                : page instanceof NavigablePageViewModel ? ((NavigablePageViewModel) page).getEnabledState().getValue()
                : page instanceof ToggleablePageViewModel ? ((ToggleablePageViewModel) page).getEnabledState().getValue()
                : Boolean.FALSE;
        skip.setVisibility(Boolean.TRUE.equals(skippable) ? View.VISIBLE : View.GONE);
        // Set even when skip is hidden.
        skip.setOnClickListener(view -> page.skip());
        if (primary != null) {
            primary.setOnClickListener(view -> {
                // A page that is neither Action nor Navigable, such as a Toggleable one, treats
                // primary as skip.
                if (page instanceof ActionPageViewModel) {
                    ((ActionPageViewModel) page).onPrimaryClick();
                } else if (page instanceof NavigablePageViewModel) {
                    ((NavigablePageViewModel) page).onPrimaryClick();
                } else {
                    page.skip();
                }
            });
        }
        if (secondary != null && page instanceof ActionPageViewModel) {
            secondary.setOnClickListener(view -> ((ActionPageViewModel) page).onSecondaryClick());
        }
    }
}
