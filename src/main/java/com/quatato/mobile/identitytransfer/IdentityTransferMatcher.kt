package com.quatato.mobile.identitytransfer

import java.net.URI

/**
 * Says which outbound links get the visitor's identity: one URI exactly, or every URI a pattern
 * matches.
 */
sealed class IdentityTransferMatcher {
    data class Literal(val uri: URI) : IdentityTransferMatcher()

    data class Pattern(val pattern: Regex) : IdentityTransferMatcher()
}
