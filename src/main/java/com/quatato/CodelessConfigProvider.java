package com.quatato;

import com.quatato.android.api.codeless.CodelessConfig;
import com.quatato.android.domain.features.codeless.CodelessInteractionTrackingConfiguration;

/**
 * Gives the codeless tracking configuration that the app last sent (sendCodelessConfig), as the
 * state store holds it.
 */
public final class CodelessConfigProvider {

    private CodelessConfigProvider() {
    }

    public static CodelessConfig getConfig() {
        CodelessInteractionTrackingConfiguration config =
            ServiceLocator.getStateHolder().getState().getCodelessInteractionTrackingConfiguration();
        return new CodelessConfig.Builder()
            .disableCodelessInteractionTracking(config.isInteractionTrackingDisabled())
            .disableOutboundLinkTracking(config.isOutboundLinkTrackingDisabled())
            .disableWebViewInteractionTracking(config.isWebViewUrlInteractionTrackingDisabled())
            .build();
    }
}
