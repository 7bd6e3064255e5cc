package com.obvador.platform.view.content.usergeneratedcontent.view

import com.obvador.platform.core.ui.CoreFragmentLifecycle

/**
 * Describes an user generated content detail view
 */
interface UserGeneratedContentView: CoreFragmentLifecycle
