/*
 * Registers connection, device, permission and interactor factories in one Koin module. Most types
 * appear twice with the same definition, once unqualified and once under "Platform" plus the
 * type's class name, so both lookups build an instance from identical code. The two mappers are
 * registered only under qualifiers from the name functions. As these are factories, each get
 * returns a fresh object and none is shared.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.network.device.ConnectionInfoService
import com.obvador.app.platform.data.network.device.DeviceInfoSource
import com.obvador.app.platform.data.repository.PermissionRequester
import com.obvador.app.platform.domain.interactor.connection.ObserveConnectionStatus
import com.obvador.app.platform.domain.interactor.permissions.RequestLocationPermission
import com.obvador.app.platform.domain.models.ConnectionInfo
import com.obvador.app.platform.domain.permission.models.Permission
import com.obvador.app.platform.domain.repository.ConnectionInfoRepository
import com.obvador.app.platform.domain.repository.PermissionRepository
import com.obvador.app.platform.mapper.Mapper
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Registers the definitions of this part: each type unqualified and under "Platform" + its class name.
 */
object AppComponentsDi {

    val module = module {
        factory<ConnectionInfoService>(definition = NetworkDeviceDefinition)
        // The qualifier uses the fully qualified class name, so callers must build the same string
        // to reach this entry.
        factory<ConnectionInfoService>(
            named("Platform" + ConnectionInfoService::class.java.name),
            NetworkDeviceDefinition
        )
        factory<ConnectionInfoRepository>(definition = DeviceRepositoryDefinition)
        factory<ConnectionInfoRepository>(
            named("Platform" + ConnectionInfoRepository::class.java.name),
            DeviceRepositoryDefinition
        )
        factory<DeviceInfoSource>(definition = DeviceInfoSourceDefinition)
        factory<DeviceInfoSource>(named("Platform" + DeviceInfoSource::class.java.name), DeviceInfoSourceDefinition)
        // Koin keys definitions by class, not by type arguments, so the Mapper entries are told
        // apart only by their qualifiers; a lookup without the name finds neither of them.
        factory<Mapper<ConnectionInfo, com.github.pwittchen.reactivenetwork.library.rx2.Connectivity>>(
            named(getConnectionInfoMapperName()),
            ReactiveNetworkMapperDefinition
        )
        factory<Mapper<Permission, com.tbruyelle.rxpermissions2.Permission>>(
            named(getPermissionMapperName()),
            PermissionMapperFactory
        )
        // The requester, the repository and both interactors follow the same paired pattern, each
        // pair sharing one definition object.
        factory<PermissionRequester>(definition = DataSourceFactory)
        factory<PermissionRequester>(named("Platform" + PermissionRequester::class.java.name), DataSourceFactory)
        factory<PermissionRepository>(definition = RepositoryFactory)
        factory<PermissionRepository>(named("Platform" + PermissionRepository::class.java.name), RepositoryFactory)
        factory<RequestLocationPermission>(definition = PermissionsInteractorDefinition)
        factory<RequestLocationPermission>(
            named("Platform" + RequestLocationPermission::class.java.name),
            PermissionsInteractorDefinition
        )
        factory<ObserveConnectionStatus>(definition = ConnectionInteractorDefinition)
        factory<ObserveConnectionStatus>(
            named("Platform" + ObserveConnectionStatus::class.java.name),
            ConnectionInteractorDefinition
        )
    }
}
