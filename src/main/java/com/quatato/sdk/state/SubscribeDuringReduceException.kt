/*
 * An exception whose fixed message forbids subscribing during a reducer run.
 */
package com.quatato.sdk.state

class SubscribeDuringReduceException : Exception("You may not subscribe to a store while the reducer is executing.")
