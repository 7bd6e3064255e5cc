/*
 * Registers the platform bindings into a Koin module, each delegating to a stateless factory
 * object that the qualified copy reuses, so both lookups build alike. Unqualified gets made inside
 * those factories resolve only to the unqualified entries here.
 */
package com.obvador.app.platform.di

import android.content.res.Resources
import com.obvador.app.platform.di.PlatformKoinModule.mapperClassName
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.presentation.base.formatter.DateFormatter
import com.obvador.app.platform.presentation.system.DialogDisplay
import com.obvador.app.platform.presentation.system.DialogMessageFactory
import com.obvador.app.platform.presentation.system.MessageBinding
import com.obvador.app.platform.presentation.system.ProgressDisplay
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.app.platform.util.ResourceProvider
import com.obvador.core.presentation.viewmodel.price.PriceView2
import com.obvador.core.presentation.viewmodel.price.PriceViewModel
import com.obvador.platform.core.permissions.LocationPermissionObserver
import com.obvador.platform.core.ui.CoreActivityLifecycle
import com.obvador.platform.core.ui.CoreFragmentLifecycle
import com.obvador.platform.core.ui.ImageLoader
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.Locale
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.binds

// Every definition is registered twice: once as is and once under a "Platform"-prefixed qualifier.
internal object PlatformModuleDefinition : Function1<Module, Unit> {
    /**
     * Everything except Resources is a factory, so each lookup calls its factory object again
     * rather than sharing one instance.
     */
    override fun invoke(module: Module): Unit = module.run {
        // Mappers
        val errorMapperQualifier = named(mapperClassName)
        // The error mapper has no unqualified entry, so callers must name it, for example with
        // com.obvador.core.presentation.mapper.PoqResultErrorMapper.
        factory(errorMapperQualifier, ErrorMapperFactory)
        // The second name appends Platform and the Mapper class name to the first, giving
        // com.obvador.core.presentation.mapper.PoqResultErrorMapperPlatformcom.obvador.app.platform.mapper.Mapper.
        factory(named("${errorMapperQualifier.value}Platform${Mapper::class.java.name}"), ErrorMapperFactory)
        // View Models
        factory(definition = PriceViewModelFactory) binds arrayOf(PriceViewModel::class)
        factory(named("Platform${PriceView2::class.java.name}"), PriceViewModelFactory)
        // System
        factory(definition = SystemConfigFactory)
        // Each qualifier is Platform plus the full class name, for example
        // Platformcom.obvador.app.platform.presentation.system.SnackBarDisplay.
        factory(named("Platform${SnackBarDisplay::class.java.name}"), SystemConfigFactory)
        factory(definition = CoreActivityCallbacksFactory)
        factory(named("Platform${CoreActivityLifecycle::class.java.name}"), CoreActivityCallbacksFactory)
        factory(definition = FragmentLifecycleFactory)
        factory(named("Platform${CoreFragmentLifecycle::class.java.name}"), FragmentLifecycleFactory)
        factory(definition = SystemActivityFactory)
        // The dialog, progress, permission and message factories read an activity from their
        // parameters, so their qualified lookups also need parametersOf(activity).
        factory(named("Platform${DialogDisplay::class.java.name}"), SystemActivityFactory)
        factory(definition = RxPermissionsFactory)
        factory(named("Platform${RxPermissions::class.java.name}"), RxPermissionsFactory)
        factory(definition = SystemResourcesFactory)
        factory(named("Platform${DialogMessageFactory::class.java.name}"), SystemResourcesFactory)
        factory(definition = SystemBridgeFactory)
        factory(named("Platform${ProgressDisplay::class.java.name}"), SystemBridgeFactory)
        factory(definition = SystemPresenterFactory)
        factory(named("Platform${MessageBinding::class.java.name}"), SystemPresenterFactory)

        factory(definition = FormatterFactory)
        factory(named("Platform${DateFormatter::class.java.name}"), FormatterFactory)
        factory(definition = UtilFactory)
        factory(named("Platform${ResourceProvider::class.java.name}"), UtilFactory)
        // Resources is a single shared by every unqualified get; the qualified entry below calls
        // ResourcesFactory anew on each lookup.
        single(definition = ResourcesFactory)
        factory(named("Platform${Resources::class.java.name}"), ResourcesFactory)
        factory(definition = LocaleFactory)
        factory(named("Platform${Locale::class.java.name}"), LocaleFactory)

        // Images
        factory(definition = UserAgentImagesFactory)
        factory(named("Platform${ImageLoader::class.java.name}"), UserAgentImagesFactory)

        // Permissions
        factory(definition = LocationPermissionFactory)
        factory(named("Platform${LocationPermissionObserver::class.java.name}"), LocationPermissionFactory)
    }
}
