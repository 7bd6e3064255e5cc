package com.obvador.platform.view.content.usergeneratedcontent.view

import com.obvador.platform.core.ui.CoreFragmentLifecycle

/**
 * Describes an user generated content report form view
 */
interface UserGeneratedContentReportView: CoreFragmentLifecycle
