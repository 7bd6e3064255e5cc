package com.obvador.platform.component.stories.domain.model

import java.io.Serializable

/**
 * Custom data a client attaches to a stories element.
 */
interface CustomData : Serializable
