package com.obvador.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvador.core.presentation.databinding.StaticLayoutBinding;
import com.obvador.search.BR;

/**
 * Binds the search screen's layout (activity_search): it takes the screen's view model and system message handler,
 * which the screen sets, and binds neither; the screen looks up and drives its views itself.
 */
public class ActivitySearchBinding extends StaticLayoutBinding {

    public ActivitySearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return BR.viewModel == variableId || BR.systemViewModel == variableId;
    }
}
