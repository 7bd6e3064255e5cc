package com.quatato.android.infrastructure.features.interactions

//region Models
data class InteractionContextState(val isInteractionContextLoading: Boolean = false, val isUpdatingOnScreenInteractions: Boolean = false)
//endregion
