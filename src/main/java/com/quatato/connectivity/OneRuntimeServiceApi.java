package com.quatato.connectivity;

import com.quatato.android.infrastructure.server.requests.BaseRequest;
import com.quatato.android.infrastructure.server.responses.BaseResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The runtime service: interactions sent on the configured host, and the visitor's profile.
 */
public interface OneRuntimeServiceApi {
    @POST("one/interactions")
    Call<BaseResponse> sendInteraction(@Body BaseRequest request);

    @DELETE("one/profile")
    Call<Void> clearProfile(@Query("tid") String tid);
}
