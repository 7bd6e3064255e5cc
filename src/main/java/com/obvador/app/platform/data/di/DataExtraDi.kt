/*
 * Koin module of mapper factories. The two config mappers are registered only under names returned
 * by functions, and StoredUserMapper is registered twice with the same definition.
 */
package com.obvador.app.platform.data.di

import com.obvador.app.platform.data.storage.model.CloudConfigModel
import com.obvador.app.platform.data.storage.model.HeaderImageModel
import com.obvador.app.platform.di.PreferencesMapperDefinition
import com.obvador.app.platform.di.StorageMapperDefinition
import com.obvador.app.platform.di.StoredUserMapperDefinition
import com.obvador.app.platform.di.getFeatureConfigMapperName
import com.obvador.app.platform.di.getUiConfigMapperName
import com.obvador.app.platform.domain.models.FeatureConfig
import com.obvador.app.platform.domain.models.UiConfig
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.user.data.datasource.local.mapper.StoredUserMapper
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Registers the definitions of this part: each type unqualified and under "Platform" + its class name.
 */
object DataExtraDi {

    val module = module {
        // Lookups must use the name returned by getFeatureConfigMapperName(); an unqualified
        // request for this type finds nothing here.
        factory<Mapper<FeatureConfig, CloudConfigModel>>(named(getFeatureConfigMapperName()), StorageMapperDefinition)
        factory<Mapper<UiConfig, HeaderImageModel>>(named(getUiConfigMapperName()), PreferencesMapperDefinition)
        factory<StoredUserMapper>(definition = StoredUserMapperDefinition)
        // The qualifier is "Platform" followed by the full class name, giving
        // "Platformcom.obvador.platform.user.data.datasource.local.mapper.StoredUserMapper"; as a
        // factory it yields a new mapper on each lookup, separate from the unqualified one.
        factory<StoredUserMapper>(named("Platform" + StoredUserMapper::class.java.name), StoredUserMapperDefinition)
    }
}
