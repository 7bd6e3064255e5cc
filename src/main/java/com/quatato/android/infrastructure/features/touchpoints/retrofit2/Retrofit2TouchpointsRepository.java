/*
 * Sends a touchpoint key/value pair to the server as a create request tagged "MOBILE" through a
 * Retrofit service. The call is enqueued, so results arrive later through
 * CreateTouchpointCallback, which maps the HTTP outcome onto the caller's consumers. Exceptions
 * thrown while building or enqueuing the call are caught here instead, logged, and reported with
 * RETROFIT2_ERROR.
 */
package com.quatato.android.infrastructure.features.touchpoints.retrofit2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatato.android.domain.NullChecks;
import com.quatato.android.domain.features.touchpoints.TouchpointKey;
import com.quatato.android.domain.features.touchpoints.TouchpointPair;
import com.quatato.android.domain.functional.Consumer;
import com.quatato.android.domain.result.FailureResult;
import com.quatato.android.domain.result.SuccessResult;
import com.quatato.android.domain.systemcodes.ClientSystemCode;
import com.quatato.android.infrastructure.server.requests.CreateTouchpointRequest;
import com.quatato.android.repository.features.touchpoints.TouchpointRepository;
import com.quatato.sdk.logging.Logger;

import org.jetbrains.annotations.NotNull;

public final class Retrofit2TouchpointsRepository implements TouchpointRepository
{
    @NotNull private final Logger logger;
    private final Retrofit2TouchpointsService service;


    public Retrofit2TouchpointsRepository(final Retrofit2TouchpointsService service,
        @NotNull final Logger logger)
    {
        this.service = service;
        this.logger = logger;
    }


    @Override
    public void createTouchpoint(@NonNull final TouchpointPair touchpoint,
        @Nullable final Consumer<FailureResult<Exception>> errorCallback,
        @Nullable final Consumer<SuccessResult<TouchpointKey>> resultCallback)
    {
        // A null touchpoint fails here before any request is built.
        NullChecks.requireNonNull(touchpoint);

        try
        {
            // enqueue returns immediately; the consumers are invoked later from the callback, not
            // from this method.
            service
                .create(new CreateTouchpointRequest(
                    "MOBILE",
                    touchpoint.getKey(),
                    touchpoint.getValue()))
                .enqueue(new CreateTouchpointCallback(errorCallback, resultCallback));
        }
        catch (Exception exception)
        {
            // Only synchronous errors reach this handler; network failures arrive through the
            // callback as NETWORK_GENERIC_ERROR, so RETROFIT2_ERROR separates the two.
            logger.error(exception, null);

            if (errorCallback != null)
            {
                errorCallback.apply(new FailureResult<>(exception, ClientSystemCode.RETROFIT2_ERROR));
            }
        }
    }
}
