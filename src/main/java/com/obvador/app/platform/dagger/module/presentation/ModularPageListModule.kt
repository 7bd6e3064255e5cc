/*
 * Supplies, under the pageId name, the page id reported by the modular page list activity that
 * Dagger has in its graph.
 */
package com.obvador.app.platform.dagger.module.presentation

import com.obvador.app.platform.view.page.ModularPageListActivity
import com.obvador.platform.core.dagger.BaseActivityModule
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class ModularPageListModule : BaseActivityModule<ModularPageListActivity>() {

    @Provides
    @Named(value = "pageId")
    fun providePageId(activity: ModularPageListActivity): Int {
        return activity.getPageId()
    }
}
