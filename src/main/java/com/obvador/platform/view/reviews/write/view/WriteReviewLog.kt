/*
 * Log tag shared by this package, taken from the default handler's simple class name.
 */
package com.obvador.platform.view.reviews.write.view

internal val TAG: String = DefaultCustomUiWriteReviewEventHandler::class.java.simpleName
