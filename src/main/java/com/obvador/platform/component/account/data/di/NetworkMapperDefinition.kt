/*
 * Supplies the Koin definition for AccountContentWithProfileMapper. It returns a new
 * DefaultAccountContentMapper that needs nothing from the scope.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.platform.component.account.data.datasource.network.mapper.AccountContentWithProfileMapper
import com.obvador.platform.component.account.data.datasource.network.mapper.DefaultAccountContentMapper
import org.koin.core.definition.Definition

internal val NetworkMapperDefinition: Definition<AccountContentWithProfileMapper> = {
    DefaultAccountContentMapper()
}
