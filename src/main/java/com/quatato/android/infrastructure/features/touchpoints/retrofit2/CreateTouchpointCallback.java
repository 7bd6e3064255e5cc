/*
 * Turns the outcome of an asynchronous Retrofit create-touchpoint call into the domain's success
 * or failure results. Transport failures, a null response and any status other than 200 or 409 go
 * to the error consumer as NETWORK_GENERIC_ERROR. A 200 yields the new touchpoint's key and a 409
 * yields a success with no key. Either consumer may be null, in which case that outcome is
 * silently dropped.
 */
package com.quatato.android.infrastructure.features.touchpoints.retrofit2;

import androidx.annotation.Nullable;

import com.quatato.android.domain.features.touchpoints.TouchpointKey;
import com.quatato.android.domain.functional.Consumer;
import com.quatato.android.domain.result.FailureResult;
import com.quatato.android.domain.result.SuccessResult;
import com.quatato.android.domain.systemcodes.ErrorCode;
import com.quatato.android.infrastructure.server.entitys.TouchpointData;
import com.quatato.android.infrastructure.server.responses.CreateTouchpointResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class CreateTouchpointCallback implements Callback<CreateTouchpointResponse>
{
    private final Consumer<FailureResult<Exception>> errorCallback;
    private final Consumer<SuccessResult<TouchpointKey>> resultCallback;

    CreateTouchpointCallback(
        @Nullable final Consumer<FailureResult<Exception>> errorCallback,
        @Nullable final Consumer<SuccessResult<TouchpointKey>> resultCallback)
    {
        this.errorCallback = errorCallback;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onFailure(Call<CreateTouchpointResponse> call, final Throwable throwable)
    {
        // The throwable is wrapped in a plain Exception so it fits the FailureResult<Exception>
        // type.
        if (errorCallback != null)
        {
            errorCallback.apply(new FailureResult<>(
                new Exception(throwable),
                ErrorCode.NETWORK_GENERIC_ERROR));
        }
    }

    @Override
    public void onResponse(Call<CreateTouchpointResponse> call, Response<CreateTouchpointResponse> response)
    {
        // With no response, no status can be checked, so this is reported the same way as a
        // transport failure.
        if (response == null)
        {
            if (errorCallback != null)
            {
                errorCallback.apply(new FailureResult<>(
                    new Exception(new NullPointerException("Response")),
                    ErrorCode.NETWORK_GENERIC_ERROR));
            }

            return;
        }

        // A 409 is treated as success rather than an error; for example 409 reaches resultCallback
        // with NETWORK_409, while 201 or 500 falls to the error branch below.
        if (response.code() == 409 || response.code() == 200)
        {
            if (resultCallback != null)
            {
                SuccessResult<TouchpointKey> result = null;

                if (response.code() == 409)
                {
                    // No key is available for this status, so the result carries null and callers
                    // must rely on the NETWORK_409 code.
                    result = new SuccessResult<>(null, ErrorCode.NETWORK_409);
                }
                else if (response.code() == 200)
                {
                    // The body's data id becomes the TouchpointKey reported with NETWORK_200.
                    TouchpointData touchpointData = response.body().getData();
                    result = new SuccessResult<>(new TouchpointKey(
                        touchpointData.getId()), ErrorCode.NETWORK_200);
                }

                resultCallback.apply(result);
            }
        }
        else
        {
            // Every status other than 200 and 409, including other 2xx codes, ends here.
            if (errorCallback != null)
            {
                errorCallback.apply(new FailureResult<>(
                    new Exception("Unhandled HTTP Code for Retrofit2TouchpointsRepository#create"),
                    ErrorCode.NETWORK_GENERIC_ERROR));
            }
        }
    }
}
