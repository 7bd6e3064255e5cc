/*
 * Thrown by a store's dispatch when a dispatch is already running.
 */
package com.quatato.sdk.state

class ReducerDispatchException : Exception("Reducers may not dispatch actions.")
