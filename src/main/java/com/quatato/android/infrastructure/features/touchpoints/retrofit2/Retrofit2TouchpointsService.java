/*
 * Describes the touchpoint creation call for Retrofit, which builds the implementation.
 */
package com.quatato.android.infrastructure.features.touchpoints.retrofit2;

import com.quatato.android.infrastructure.server.requests.CreateTouchpointRequest;
import com.quatato.android.infrastructure.server.responses.CreateTouchpointResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The touchpoints endpoint of the configured host. */
public interface Retrofit2TouchpointsService {
    /**
     * The relative path is resolved against the client's base URL. The returned Call does nothing
     * until it is executed or enqueued.
     */
    @POST("one/touchpoints")
    Call<CreateTouchpointResponse> create(@Body CreateTouchpointRequest request);
}
