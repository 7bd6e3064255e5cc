package com.obvador.platform.core.ui.compose.promotion

/** Implementation of [PromotionKoinComponent] which provides the DI container Koin. */
public class PromotionKoinImpl : PromotionKoinComponent
