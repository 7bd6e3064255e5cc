package com.obvador.platform.view.content.stories.settings

/**
 * The factory function that creates the default [StoriesSettings].
 *
 * The default value provides a [StoriesSettings] object built with its default constructor values.
 */
internal var defaultFactory: () -> StoriesSettings = { StoriesSettings() }

/**
 * The stories settings in use, made by [defaultFactory].
 */
internal fun storiesSettings(): StoriesSettings = defaultFactory()
