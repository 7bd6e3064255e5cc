package com.obvador.app.platform.view.base

import android.content.Context

/**
 * Base of the filters that choose which content blocks a screen shows.
 */
abstract class BaseContentFilter(protected val context: Context)
