package com.obvador.platform.view.storeavailability;

/**
 * The stock of a product's variant in one store, as the stores' stock call answers it.
 */
public class NetworkStoreStock {
    public String storeId;
    public String name;
    public String address;
    public String city;
    public int quantity;
    public boolean available;
}
