package com.obvador.platform.poqresult

/**
 * Turns one [PoqResult] into another.
 */
interface PoqResultToPoqResultMapper
