/*
 * Defines one operation that installs the app's launcher shortcuts.
 */
package com.obvador.app.platform.presentation.splash.view.shortcut

interface ShortcutInstaller {
    fun installShortcuts()
}
