package com.quatato.android.infrastructure.features.identity

/**
 * A missing slice reads as not loading, unlike the state's own default of true.
 */
internal object IsLoadingTidSelector : Function1<IdentityState?, Boolean> {
    override fun invoke(state: IdentityState?): Boolean {
        return state?.isLoadingTid ?: false
    }
}
