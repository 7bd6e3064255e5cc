package com.obvador.platform.component.usergeneratedcontent

/**
 * Settings provider for the UGC Component
 */
var settingsFactory: () -> UserGeneratedContentComponentSettings = {
    UserGeneratedContentComponentSettings()
}
    /**
     * Only this file can replace the factory; other files can only read it.
     */
    private set
