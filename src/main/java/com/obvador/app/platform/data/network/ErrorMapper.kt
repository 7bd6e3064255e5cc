package com.obvador.app.platform.data.network

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.poqresult.PoqError

/**
 * Maps the throwable of a failed network call to the [PoqError] the app shows.
 */
interface ErrorMapper : Mapper<PoqError, Throwable>
