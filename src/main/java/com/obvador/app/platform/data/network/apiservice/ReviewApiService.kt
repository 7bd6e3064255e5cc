package com.obvador.app.platform.data.network.apiservice

/**
 * The legacy reviews service.
 */
interface ReviewApiService
