package com.obvador.platform.component.banner.domain.model

/**
 * Custom data a client attaches to a user-generated content carousel banner.
 */
interface UserGeneratedCustomData
