/*
 * Retrofit interface for a form-encoded POST to one/oauth2/token, relative to the client's base
 * URL. It sends the given Authorization header and a grant_type field and parses the body into an
 * AuthenticationAccessToken.
 */
package com.quatato.android.infrastructure.authentication.oauth2.retrofit2;

import com.quatato.android.domain.authentication.AuthenticationAccessToken;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The OAuth2 token endpoint of the configured host.
 */
public interface OneClientAuthentication {
    @FormUrlEncoded
    @POST("one/oauth2/token")
    Call<AuthenticationAccessToken> authenticate(@Header("Authorization") String authorization, @Field("grant_type") String grantType);
}
