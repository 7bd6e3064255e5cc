/*
 * Thrown when an Unsubscriber runs while a dispatch's reducer is executing.
 */
package com.quatato.sdk.state

class UnsubscribeDuringReduceException : Exception("You may not unsubscribe from a store listener while the reducer is executing.")
