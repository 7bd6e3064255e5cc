package com.obvador.app.platform.presentation.addressBook.viewModel;

/**
 * Provides the UI information to display in a box with the address information.
 */
public interface AddressSummary {
    /**
     * Gets the name of the customer.
     *
     * @return the customer name or null
     */
    String getName();

    /**
     * Gets second line of the address.
     *
     * @return second line or null
     */
    String getLine2();

    /**
     * Gets the postal code.
     *
     * @return the postal code
     */
    String getPostalCode();

    /**
     * Gets the city with state.
     *
     * @return the city with state
     */
    String getCityState();

    /**
     * Gets the icon resource.
     *
     * @return the icon resource
     */
    int getIconResource();

    /**
     * Opens the address to see information details.
     */
    void openDetails();

    /**
     * Indicates if is the default.
     *
     * @return true if the address is the default address
     */
    boolean isDefaultAddress();

    /**
     * Indicates if is editable.
     *
     * @return true if the address is editable
     */
    boolean isEditable();

    /**
     * Gets the country name to display. AddressSummaryItem takes it from its item view model, not
     * from the address model.
     */
    String getCountryName();
}
