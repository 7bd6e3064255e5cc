/*
 * Dagger module for the add-address screen that maps each interface the screen injects to one
 * implementation. Dagger picks a binding by return type and qualifier, not by method name, so
 * bindAddressViewModelState supplies CountryPickerViewModel and bindAddressViewModel supplies
 * AddressFormState. Dagger must be able to build each parameter type. The two repositories come
 * from the global Koin context instead. No method carries a scope annotation, so Dagger calls each
 * provider whenever the value is needed.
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
import com.obvador.app.platform.presentation.addressBook.mapper.AddressMapper;
import com.obvador.app.platform.presentation.addressBook.mapper.AddressMapperImpl;
import com.obvador.app.platform.presentation.addressBook.view.AddAddressActivity;
import com.obvador.app.platform.presentation.addressBook.view.AddressBookActivityView;
import com.obvador.app.platform.presentation.addressBook.viewModel.AddAddressViewModel;
import com.obvador.app.platform.presentation.addressBook.viewModel.AddressFormState;
import com.obvador.app.platform.presentation.addressBook.viewModel.AddressStateView;
import com.obvador.app.platform.presentation.addressBook.viewModel.AddressStateViewModel;
import com.obvador.app.platform.presentation.addressBook.viewModel.CountryPickerViewModel;
import com.obvador.app.platform.presentation.addressBook.viewModel.CountryPickerViewModelImpl;
import com.obvador.app.platform.presentation.addressBook.viewModel.DefaultAddAddressViewModel;
import com.obvador.app.platform.presentation.addressBook.viewModel.DefaultAddressFormState;
import com.obvador.app.platform.view.ContentView;
import com.obvador.platform.core.dagger.BaseActivityModule;

import dagger.Module;
import dagger.Provides;
import javax.inject.Named;

/**
 * Bindings for the add-address screen, as EditAddressModule gives them to the edit screen: the
 * form, its pickers and formatters, and the view model that saves a new address.
 */
@Module
public class AddAddressModule extends BaseActivityModule<AddAddressActivity> {

    @Provides
    public CountryPickerViewModel bindAddressViewModelState(CountryPickerViewModelImpl viewModel) {
        return viewModel;
    }

    @Provides
    public AddressStateView bindAddressFormViewModel(AddressStateViewModel viewModel) {
        return viewModel;
    }

    @Provides
    public AddAddressViewModel bindAddAddressViewModel(DefaultAddAddressViewModel viewModel) {
        return viewModel;
    }

    /**
     * The view is typed with AddAddressViewModel, matching the view model bound above; a different
     * generic argument would be a separate key with no binding.
     */
    @Provides
    public ContentView<AddAddressViewModel> bindAddressView(AddressBookActivityView view) {
        return view;
    }

    /**
     * Requests for Mapper<Address.Builder, AddressFormState> must use exactly these type
     * arguments; AddressBuilderMapper answers them.
     */
    @Provides
    public Mapper<Address.Builder, AddressFormState> bindAddressMapper(AddressBuilderMapper mapper) {
        return mapper;
    }

    @Provides
    public AddressMapper bindNewAddressMapper(AddressMapperImpl mapper) {
        return mapper;
    }

    // Repositories are resolved through Koin rather than Dagger.
    @Provides
    public AddressRepository provideAddressRepository() {
        // Koin must already be started when Dagger runs this; otherwise the global lookup throws
        // instead of returning null.
        return (AddressRepository) org.koin.java.KoinJavaComponent.get(AddressRepository.class);
    }

    @Provides
    public CountriesRepository provideCountriesRepository() {
        return (CountriesRepository) org.koin.java.KoinJavaComponent.get(CountriesRepository.class);
    }

    @Provides
    public AddressFormState bindAddressViewModel(DefaultAddressFormState addressFormState) {
        return addressFormState;
    }

    @Named("addressBookAction")
    @Provides
    public String provideAddressBookAction() {
        // Any String injected with @Named("addressBookAction") in this graph receives "add"; the
        // qualifier text must match exactly, or Dagger reports a missing binding at build time.
        return "add";
    }

    /**
     * A CityFormatter request gets the NullSafeFormatter, and a CountryFormatter request, below,
     * gets the BlankSafeFormatter.
     */
    @Provides
    public CityFormatter bindFormatter(NullSafeFormatter formatter) {
        return formatter;
    }

    @Provides
    public CountryFormatter bindAddressFormatter(BlankSafeFormatter formatter) {
        return formatter;
    }
}
