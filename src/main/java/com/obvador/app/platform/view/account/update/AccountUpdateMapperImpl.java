/*
 * Copies the edit form into an update request. Names, phone and the loading flag come from the
 * shared base form, and the detail names come from the edit form's own fields.
 */
package com.obvador.app.platform.view.account.update;

import androidx.annotation.NonNull;

import com.obvador.app.platform.domain.account.models.UpdateProfileRequest;

import javax.inject.Inject;

public class AccountUpdateMapperImpl implements AccountUpdateMapper {

    @Inject
    public AccountUpdateMapperImpl() {
    }

    @Override
    @NonNull
    public UpdateProfileRequest toUpdateModel(@NonNull UpdateViewModel viewModel, @NonNull String username) {
        // Both details default to empty strings, which is what the request carries when name
        // details are off.
        String firstNameDetail = "";
        String lastNameDetail = "";

        // The detail inputs are read only when name details are switched on. For example, if the
        // flag is false and firstName holds text, firstNameDetail still goes out empty.
        if (viewModel.getHasNameDetails().get()) {
            firstNameDetail = viewModel.getFirstName().get();
            lastNameDetail = viewModel.getLastName().get();
        }

        return UpdateProfileRequest.builder()
            .firstName(viewModel.getBaseFormAccountViewModel().getFirstName().get())
            .lastName(viewModel.getBaseFormAccountViewModel().getLastName().get())
            .username(username)
            .phone(viewModel.getBaseFormAccountViewModel().getFormattedPhone())
            .loading(viewModel.getBaseFormAccountViewModel().getLoading().get())
            .firstNameDetail(firstNameDetail)
            .lastNameDetail(lastNameDetail)
            .build();
    }
}
