/*
 * Builds a description of the running app and device from an Android Context and turns it into the
 * server-side DeviceInfo entity. createDeviceInformation reads the package name, version name, OS
 * release, manufacturer, model, default locale and a tablet resource flag, putting an empty string
 * in place of any missing value. toDeviceInfo then copies those values into a new DeviceInfo and
 * clears ipAddress when the opted-out selector is true for the given state. The version and
 * device-type lookups log any exception through ServiceLocator and return null instead of
 * throwing.
 */
package com.quatato.android.infrastructure.features.interactions

import android.content.Context
import android.os.Build
import com.quatato.ResourceIds
import com.quatato.ServiceLocator
import com.quatato.android.domain.features.interactions.ApplicationName
import com.quatato.android.domain.features.interactions.ApplicationVersion
import com.quatato.android.domain.features.interactions.DeviceInformation
import com.quatato.android.domain.features.interactions.DeviceLocale
import com.quatato.android.domain.features.interactions.DeviceManufacture
import com.quatato.android.domain.features.interactions.DeviceModel
import com.quatato.android.domain.features.interactions.DeviceType
import com.quatato.android.domain.features.interactions.OperatingSystemName
import com.quatato.android.domain.features.interactions.OperatingSystemVersion
import com.quatato.android.infrastructure.server.entitys.DeviceInfo
import com.quatato.android.state.SdkState
import java.util.Locale

internal object DeviceInfoFactory {
    /**
     * Looks up this app's own package with flags 0; any exception is logged and becomes null,
     * which createDeviceInformation turns into an empty version string.
     */
    fun Context.getAppVersionName() = try {
        packageManager.getPackageInfo(packageName, 0).versionName
    } catch (error: Exception) {
        ServiceLocator.getLogger().error(error)
        null
    }

    fun createDeviceInfo(
        context: Context?,
        state: SdkState
    ): DeviceInfo? {
        // Without a context nothing can be read, so callers get null rather than a partly filled
        // DeviceInfo.
        context ?: return null

        val deviceInformation = context.createDeviceInformation()
        return deviceInformation.toDeviceInfo(state)
    }

    fun Context.createDeviceInformation(): DeviceInformation {
        val applicationName = ApplicationName(value = packageName ?: "")
        val applicationVersion = ApplicationVersion(value = getAppVersionName() ?: "")
        val operatingSystemVersion = OperatingSystemVersion(value = Build.VERSION.RELEASE ?: "")
        // The OS name is a fixed value, not read from Build.
        val operatingSystemName = OperatingSystemName(value = "ANDROID")
        val deviceType = DeviceType(value = getDeviceType() ?: "")
        val deviceManufacture = DeviceManufacture(value = Build.MANUFACTURER ?: "")
        val deviceModel = DeviceModel(value = Build.MODEL ?: "")
        val deviceLocale = DeviceLocale(value = Locale.getDefault().toString())

        return DeviceInformation(
            applicationName = applicationName,
            applicationVersion = applicationVersion,
            operatingSystemVersion = operatingSystemVersion,
            operatingSystemName = operatingSystemName,
            deviceType = deviceType,
            deviceManufacture = deviceManufacture,
            deviceModel = deviceModel,
            deviceLocale = deviceLocale
        )
    }

    /**
     * Reads the boolean resource ResourceIds.isTablet: true gives "TABLET", false gives
     * "SMARTPHONE", and a failed lookup is logged and gives null, which becomes an empty string.
     */
    fun Context.getDeviceType() = try {
        if (resources.getBoolean(ResourceIds.isTablet)) {
            "TABLET"
        } else {
            "SMARTPHONE"
        }
    } catch (error: Exception) {
        ServiceLocator.getLogger().error(error)
        null
    }

    /**
     * createDeviceInformation never sets the location fields, so the values copied here are
     * whatever DeviceInformation holds by default. ipAddress is never copied from the domain
     * object.
     */
    private fun DeviceInformation.toDeviceInfo(state: SdkState) = DeviceInfo().apply {
        appName = applicationName.value
        appVersion = applicationVersion.value
        deviceType = this@toDeviceInfo.deviceType.value
        model = deviceModel.value
        manufacturer = deviceManufacture.value
        locLastUpdated = deviceLocationLastUpdate.value
        locHorzAccuracy = deviceHorizontalAccuracy.value
        locLongitude = deviceLongitude.value
        locLatitude = deviceLatitude.value
        locale = deviceLocale.value
        osVersion = operatingSystemVersion.value

        // ipAddress is forced to null only when the opted-out selector is true for this state;
        // otherwise it keeps whatever DeviceInfo starts with.
        if (com.quatato.android.infrastructure.features.optout.getIsOptedOutSelector()(state)) {
            ipAddress = null
        }
        osName = operatingSystemName.value
    }
}
