package com.quatato.android.infrastructure.features.interactions.allowedinteractions

/**
 * The server's list of allowed interaction patterns (regular expressions over interaction paths).
 */
class AllowedInteractionsResponse(val interactions: List<String?>?)
