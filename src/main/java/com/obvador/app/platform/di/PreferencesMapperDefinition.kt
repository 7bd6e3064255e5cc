/*
 * Supplies UiConfigMapper as the mapper between UiConfig and HeaderImageModel.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.preferences.mapper.UiConfigMapper
import com.obvador.app.platform.data.storage.model.HeaderImageModel
import com.obvador.app.platform.domain.models.UiConfig
import com.obvador.app.platform.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PreferencesMapperDefinition : Function2<Scope, ParametersHolder, Mapper<UiConfig, HeaderImageModel>> {
    /**
     * The explicit return type presents UiConfigMapper only as Mapper<UiConfig, HeaderImageModel>;
     * no dependencies or parameters are used.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<UiConfig, HeaderImageModel> = UiConfigMapper()
}
