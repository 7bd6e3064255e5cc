/*
 * Wires the edit-address screen of EditAddressActivity. Most methods bind an implementation to the
 * interface that the screen's view models and views request, and the Address is read from the
 * activity. Two repositories come from the global Koin container, and a named string tags the
 * action as edit. It mirrors AddressBookUsEditModule except for its activity and view types and
 * its formatters.
 */
package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.domain.addressbook.models.Address;
import com.obvador.app.platform.domain.format.BlankSafeFormatter;
import com.obvador.app.platform.domain.format.CityFormatter;
import com.obvador.app.platform.domain.format.CountryFormatter;
import com.obvador.app.platform.domain.format.NullSafeFormatter;
import com.obvador.app.platform.domain.repository.AddressRepository;
import com.obvador.app.platform.domain.repository.CountriesRepository;
import com.obvador.app.platform.mapper.Mapper;
import com.obvador.app.platform.presentation.addressBook.mapper.AddressBuilderMapper;
import com.obvador.app.platform.presentation.addressBook.mapper.AddressUpdateMapper;
import com.obvador.app.platform.presentation.addressBook.mapper.AddressUpdateMapperImpl;
import com.obvador.app.platform.presentation.addressBook.view.EditAddressActivity;
import com.obvador.app.platform.presentation.addressBook.view.EditAddressBookActivityView;
import com.obvador.app.platform.presentation.addressBook.viewModel.AddressBookFormViewModel;
import com.obvador.app.platform.presentation.addressBook.viewModel.AddressFormState;
import com.obvador.app.platform.presentation.addressBook.viewModel.AddressStateView;
import com.obvador.app.platform.presentation.addressBook.viewModel.AddressStateViewModel;
import com.obvador.app.platform.presentation.addressBook.viewModel.CountryPickerViewModel;
import com.obvador.app.platform.presentation.addressBook.viewModel.CountryPickerViewModelImpl;
import com.obvador.app.platform.presentation.addressBook.viewModel.DefaultAddressFormState;
import com.obvador.app.platform.presentation.addressBook.viewModel.EditAddressViewModel;
import com.obvador.app.platform.view.ContentView;
import com.obvador.platform.core.dagger.BaseActivityModule;

import dagger.Module;
import dagger.Provides;
import javax.inject.Named;

@Module
public class EditAddressModule extends BaseActivityModule<EditAddressActivity> {

    @Provides
    public CountryPickerViewModel bindAddressViewModelState(CountryPickerViewModelImpl viewModel) {
        return viewModel;
    }

    @Provides
    public AddressStateView bindAddressFormViewModel(AddressStateViewModel viewModel) {
        return viewModel;
    }

    @Provides
    public EditAddressViewModel bindAddressEditViewModel(AddressBookFormViewModel viewModel) {
        return viewModel;
    }

    @Provides
    public ContentView<EditAddressViewModel> bindAddressView(EditAddressBookActivityView view) {
        return view;
    }

    @Provides
    public Mapper<Address.Builder, AddressFormState> bindAddressMapper(AddressBuilderMapper mapper) {
        return mapper;
    }

    @Provides
    public Address provideAddressBook(EditAddressActivity activity) {
        return activity.getAddress();
    }

    // Repositories are resolved through Koin rather than Dagger.
    @Provides
    public AddressRepository provideAddressRepository() {
        // KoinJavaComponent.get looks the type up in the global Koin container at call time, so
        // Koin must be started before this screen is injected, or the lookup fails.
        return (AddressRepository) org.koin.java.KoinJavaComponent.get(AddressRepository.class);
    }

    @Provides
    public CountriesRepository provideUserRepository() {
        // The same global Koin lookup, here for CountriesRepository.
        return (CountriesRepository) org.koin.java.KoinJavaComponent.get(CountriesRepository.class);
    }

    @Provides
    public AddressFormState bindAddressViewModel(DefaultAddressFormState addressFormState) {
        return addressFormState;
    }

    @Named("addressBookAction")
    @Provides
    public String provideAddressBookAction() {
        // Consumers injecting a String qualified with the name addressBookAction receive the
        // literal edit; the qualifier must match exactly for this binding to apply.
        return "edit";
    }

    @Provides
    public AddressUpdateMapper bindAddressMapperImpl(AddressUpdateMapperImpl mapper) {
        return mapper;
    }

    @Provides
    public CityFormatter bindFormatter(NullSafeFormatter formatter) {
        return formatter;
    }

    @Provides
    public CountryFormatter bindAddressFormatter(BlankSafeFormatter formatter) {
        return formatter;
    }
}
