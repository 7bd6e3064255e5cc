package com.obvador.app.platform.di

import com.obvador.core.presentation.mapper.PoqResultErrorMapper

/**
 * The name of the error-to-message mapper (PoqResultErrorMapper) that the views look up.
 */
val mapperQualifierName: String = PoqResultErrorMapper::class.java.name
