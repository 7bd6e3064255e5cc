/*
 * Binds permission and location interfaces for Dagger and hands some lookups to Koin through
 * KoinComponent.get. Dagger builds the Impl classes for the location query and the permission
 * repository itself. The permission mapper, the location permission interactor and the requester
 * are resolved from Koin on each provide call, so those Koin definitions must be loaded before
 * these providers run.
 */
package com.obvador.platform.core.dagger

import androidx.appcompat.app.AppCompatActivity
import com.obvador.app.platform.data.repository.PermissionRepositoryImpl
import com.obvador.app.platform.data.repository.PermissionRequester
import com.obvador.app.platform.di.getPermissionMapperName
import com.obvador.app.platform.domain.interactor.permissions.LocationPermissionQuery
import com.obvador.app.platform.domain.interactor.permissions.LocationPermissionQueryImpl
import com.obvador.app.platform.domain.interactor.permissions.RequestLocationPermission
import com.obvador.app.platform.domain.permission.models.Permission
import com.obvador.app.platform.domain.repository.PermissionRepository
import com.obvador.app.platform.mapper.Mapper
import com.tbruyelle.rxpermissions2.Permission as RxPermission
import dagger.Module
import dagger.Provides
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * The Dagger platform module.
 *
 * Provide the domain to data dependencies in the common platform.
 *
 */
@Suppress("UndocumentedPublicFunction")
@Module
class PlatformModule : KoinComponent {

    /**
     * Looks up the mapper in Koin under the qualifier name returned by getPermissionMapperName, so
     * a definition registered under that exact name must exist.
     */
    @Provides
    fun providePermissionMapper(): Mapper<Permission, RxPermission> =
        get(named(getPermissionMapperName()))

    /**
     * Dagger builds the Impl argument, and this method returns it under the interface type.
     */
    @Provides
    fun provideLocationAvailability(
        getLocationAvailability: LocationPermissionQueryImpl
    ): LocationPermissionQuery = getLocationAvailability

    @Provides
    fun providePermissionRepository(repository: PermissionRepositoryImpl): PermissionRepository =
        repository

    /**
     * Provides the [RequestLocationPermission] instance.
     *
     * @param activity The [AppCompatActivity] instance.
     * @return The created [RequestLocationPermission] instance.
     */
    @Provides
    fun providePermissionsInteractor(activity: AppCompatActivity): RequestLocationPermission =
        get { parametersOf(activity) }

    @Provides
    fun providePermissionRequester(): PermissionRequester = get()
}
