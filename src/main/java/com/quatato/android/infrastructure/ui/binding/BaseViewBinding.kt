/*
 * Base for binding types, holding the root View each subclass is built around.
 */
package com.quatato.android.infrastructure.ui.binding

import android.view.View

abstract class BaseViewBinding(val root: View)
