package com.obvador.app.platform.data.network.apiservice

/**
 * The onboarding's api service;
 */
interface OnboardingApiService
