package com.quatato.sdk.mvp

/**
 * Represents the Presenter in an MVP pattern. This Presenter will be responsible for interactions from a [T]:[View]
 * object to be routed to the appropriate components in the application for business logic. It is the
 * responsibility of this component to issue commands to the View, using the [attach]ed [View] to render it's
 * visual properties as needed.
 */
interface Presenter<T : View> {
  // Attaches the "real" View object to the presenter
  fun attach(theView: T)

  /**
   * Counterpart to attach; implementations drop their reference to the view here.
   */
  fun detach()
}
