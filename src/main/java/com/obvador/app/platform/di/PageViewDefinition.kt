/*
 * Supplies a new default page link resolver, needing nothing from the scope or parameters.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.view.page.PageLinkResolver
import com.obvador.app.platform.view.page.DefaultPageLinkResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition of [PageLinkResolver]
 *
 */
internal object PageViewDefinition : Definition<PageLinkResolver> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PageLinkResolver {
        // A new instance each time this definition runs.
        return DefaultPageLinkResolver()
    }
}
