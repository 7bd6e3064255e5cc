/*
 * Supplies a CloudSettingsMapper to Koin as a Mapper<FeatureConfig, CloudConfigModel>.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.preferences.mapper.CloudSettingsMapper
import com.obvador.app.platform.data.storage.model.CloudConfigModel
import com.obvador.app.platform.domain.models.FeatureConfig
import com.obvador.app.platform.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin [BeanDefinition] for a [CloudSettingsMapper].
 *
 */
internal object StorageMapperDefinition : Function2<Scope, ParametersHolder, Mapper<FeatureConfig, CloudConfigModel>> {
    /**
     * Needs nothing from the scope or the parameters; every call to invoke constructs a new
     * CloudSettingsMapper.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = CloudSettingsMapper()
}
