/*
 * Marks the review-writing screen, adding no members to the inherited fragment lifecycle contract.
 */
package com.obvador.platform.view.reviews.write.view

import com.obvador.platform.core.ui.CoreFragmentLifecycle

interface ReviewWriteView : CoreFragmentLifecycle
