package com.obvador.platform.poqresult

/**
 * The default [PoqResultToPoqResultMapper].
 */
class DefaultResultFactory : PoqResultToPoqResultMapper
