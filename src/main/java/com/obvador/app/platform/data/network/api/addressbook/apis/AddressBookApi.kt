/*
 * Declares the Retrofit endpoints that read, save and delete a user's stored addresses. Each URL
 * is built from the appId and poqUserId path segments. Each call returns an RxJava type that sends
 * its request when subscribed.
 */
package com.obvador.app.platform.data.network.api.addressbook.apis

import com.obvador.app.platform.data.network.api.addressbook.models.NetworkAddress
import com.obvador.app.platform.data.network.api.addressbook.models.PostAddressResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AddressBookApi {

    @GET("Account/Addresses/{appId}/{poqUserId}")
    fun getAddresses(
        @Path("appId") appId: Int,
        @Path("poqUserId") poqUserId: String
    ): Single<List<NetworkAddress>>

    @POST("Account/SaveAddress/{appId}/{poqUserId}")
    fun postAddress(
        @Path("appId") appId: Int,
        @Path("poqUserId") poqUserId: String,
        @Body networkAddress: NetworkAddress
    ): Single<PostAddressResponse>

    /**
     * Completes with no value, so no response body is read. A failed request arrives as an error.
     */
    @GET("Account/DeleteAddress/{appId}/{poqUserId}/{addressId}")
    fun deleteAddress(
        @Path("appId") appId: Int,
        @Path("poqUserId") poqUserId: String,
        @Path("addressId") addressId: String
    ): Completable
}
