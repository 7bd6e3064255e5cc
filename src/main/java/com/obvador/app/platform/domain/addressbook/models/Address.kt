/*
 * Holds one postal address as an immutable, serializable value that can only be made through its
 * builder. The constructor copies each builder getter into a read-only property once, so an
 * Address never changes after it is built. Callers get a builder from newBuilder, chain setters
 * (each returns the builder typed as T) and finish with build. The private custom value is copied
 * in like the other fields but has no public getter on Address.
 */
package com.obvador.app.platform.domain.addressbook.models

import com.obvador.app.platform.domain.models.Country
import java.io.Serializable

/**
 * Address representation.
 */
open class Address(builder: Builder<*>) : Serializable {
    
    /**
     * Get address id.
     *
     * @return int
     */
    val addressId = builder.getAddressId()
    
    /**
     * Get external address id.
     *
     * @return String
     */
    val externalAddressId = builder.getExternalAddressId()
    
    /**
     * Check if address is default for billing.
     *
     * @return boolean
     */
    val isDefaultBilling = builder.isDefaultBilling()
    
    /**
     * Check if address is default for shipment.
     *
     * @return boolean
     */
    val isDefaultShipping = builder.isDefaultShipping()
    
    /**
     * Get readable address name.
     *
     * @return String
     */
    val addressName = builder.getAddressName()
    
    /**
     * Get address first name.
     *
     * @return String
     */
    val firstName = builder.getFirstName()
    
    /**
     * Get address last name.
     *
     * @return String
     */
    val lastName = builder.getLastName()
    
    /**
     * Get address phone.
     *
     * @return String
     */
    val phone = builder.getPhone()
    
    /**
     * Get first address line.
     *
     * @return String
     */
    val address1 = builder.getAddress1()
    
    /**
     * Get second address line.
     *
     * @return String
     */
    val address2 = builder.getAddress2()
    
    /**
     * Get address city.
     *
     * @return String
     */
    val city = builder.getCity()
    
    /**
     * Get address state region.
     *
     * @return String
     */
    val state = builder.getState()
    
    /**
     * Get country.
     *
     * @return Country
     */
    val country = builder.getCountry()
    
    /**
     * Get address post code.
     *
     * @return String
     */
    val postCode = builder.getPostCode()
    
    /**
     * Address custom field.
     */
    private val custom = builder.getCustom()
    
    
    /**
     * The recursive type parameter T lets every setter return the concrete builder subclass, so a
     * chain of calls keeps access to methods a subclass adds.
     */
    abstract class Builder<T : Builder<T>> {
        
        // Until set, addressId is 0 and both default flags are false.
        private var addressId: Int = 0
        private var externalAddressId: String? = null
        private var isDefaultBilling: Boolean = false
        private var isDefaultShipping: Boolean = false
        // Every text field and custom stays null unless its setter is called; since the setters
        // take non-null values, null here only means "never set".
        private var addressName: String? = null
        private var firstName: String? = null
        private var lastName: String? = null
        private var phone: String? = null
        private var address1: String? = null
        private var address2: String? = null
        private var city: String? = null
        private var state: String? = null
        // Country starts as Country.EMPTY rather than null, so an Address built without setCountry
        // still has a non-null country.
        private var country: Country = Country.EMPTY
        private var postCode: String? = null
        private var custom: Serializable? = null
    
        // Stores the flag and returns self() so the call can be chained; all setters in this
        // builder follow the same pattern.
        fun setDefaultBilling(isDefaultBilling: Boolean): T {
            this.isDefaultBilling = isDefaultBilling
            return self()
        }
        
        fun setDefaultShipping(isDefaultShipping: Boolean): T {
            this.isDefaultShipping = isDefaultShipping
            return self()
        }
        
        fun setLastName(lastName: String): T {
            this.lastName = lastName
            return self()
        }
        
        fun setPhone(phone: String): T {
            this.phone = phone
            return self()
        }
        
        fun setPostCode(postCode: String): T {
            this.postCode = postCode
            return self()
        }
        
        fun setState(state: String): T {
            this.state = state
            return self()
        }
        
        // Every setter returns this method's result, so each subclass must return itself here for
        // chaining to work.
        protected abstract fun self(): T
        
        // Address reads each getter in its constructor, so the result is a snapshot: later setter
        // calls on this builder do not change it, and the builder can be built again. The result
        // is always a plain Address, even when a subclass builder calls this.
        fun build(): Address {
            return Address(this)
        }
    
        fun getAddress1(): String? {
            return address1
        }
    
        fun getAddress2(): String? {
            return address2
        }
    
        fun getAddressId(): Int {
            return addressId
        }
    
        fun getAddressName(): String? {
            return addressName
        }
    
        fun getCity(): String? {
            return city
        }
    
        fun getCountry(): Country {
            return country
        }
    
        // Feeds the private custom field, which Address stores but exposes no getter for.
        fun getCustom(): Serializable? {
            return custom
        }
    
        fun getExternalAddressId(): String? {
            return externalAddressId
        }
    
        fun getFirstName(): String? {
            return firstName
        }
    
        fun getLastName(): String? {
            return lastName
        }
    
        fun getPhone(): String? {
            return phone
        }
    
        fun getPostCode(): String? {
            return postCode
        }
    
        fun getState(): String? {
            return state
        }
    
        fun isDefaultBilling(): Boolean {
            return isDefaultBilling
        }
    
        fun isDefaultShipping(): Boolean {
            return isDefaultShipping
        }
    
        fun setAddress1(address1: String): T {
            this.address1 = address1
            return self()
        }
    
        fun setAddress2(address2: String): T {
            this.address2 = address2
            return self()
        }
    
        fun setAddressId(addressId: Int): T {
            this.addressId = addressId
            return self()
        }
    
        fun setAddressName(addressName: String): T {
            this.addressName = addressName
            return self()
        }
    
        fun setCity(city: String): T {
            this.city = city
            return self()
        }
    
        fun setCountry(country: Country): T {
            this.country = country
            return self()
        }
    
        // Accepts any Serializable value, so Address as a whole can be serialized without a
        // further type check.
        fun setCustom(custom: Serializable): T {
            this.custom = custom
            return self()
        }
    
        fun setExternalAddressId(externalAddressId: String): T {
            this.externalAddressId = externalAddressId
            return self()
        }
    
        fun setFirstName(firstName: String): T {
            this.firstName = firstName
            return self()
        }
    }
    
    /**
     * Closes the recursive generic by passing itself as T, so self() can simply return this; it is
     * private, so callers reach it only through newBuilder.
     */
    private class BuilderImpl : Builder<BuilderImpl>() {
        
        override fun self(): BuilderImpl {
            return this
        }
    }
    
    companion object {
        
        /**
         * Built from a fresh builder, so it has id 0, both default flags false, Country.EMPTY and
         * null in every text field and custom.
         */
        val empty: Address = newBuilder().build()
        
        /**
         * Get new builder as Address type.
         *
         * @return Builder<?>
         */
        @JvmStatic
        fun newBuilder(): Builder<*> {
            // Returns a new builder on each call, so two callers never share builder state.
            return BuilderImpl()
        }
    }
}
