package com.quatato.sdk.mvp

/**
 * Represents the "View" layer in any MVP pattern. Typically, this would be an Activity, Fragment or View object in an
 * Android application. This layer is responsible for rendering of UI elements and handling of UI gestures.
 * Views are not responsible for any "business logic" in the application, and the Presenter and Models control the
 * actions of the View.
 *
 * It is important for our implementation of MVP that the View *DOES NOT* implement any specific callback, state or lifecycle logic.
 */
interface View
