/*
 * Declares an empty final class with no fields or methods.
 */
package com.obvador.app.platform.presentation.splash.view.shortcut;

public final class ShortcutPlaceholderTwo {
}
