/*
 * Gathers app, system, device, locale, IP and location values into one record. Each value sits in
 * its own wrapper type, so two values with the same raw type can't be swapped by position.
 */
package com.quatato.android.domain.features.interactions

/**
 * Every field has a default: empty text, the IP as the literal "detect", coordinates and accuracy
 * at 0.0, and the last update at 0L. So DeviceInformation() needs no arguments.
 */
data class DeviceInformation(
    val applicationName: ApplicationName = ApplicationName(value = ""),
    val applicationVersion: ApplicationVersion = ApplicationVersion(value = ""),
    val operatingSystemVersion: OperatingSystemVersion = OperatingSystemVersion(value = ""),
    val operatingSystemName: OperatingSystemName = OperatingSystemName(value = ""),
    val deviceType: DeviceType = DeviceType(value = ""),
    val deviceManufacture: DeviceManufacture = DeviceManufacture(value = ""),
    val deviceModel: DeviceModel = DeviceModel(value = ""),
    val deviceLocale: DeviceLocale = DeviceLocale(value = ""),
    val deviceIpAddress: DeviceIpAddress = DeviceIpAddress(value = "detect"),
    val deviceLatitude: DeviceLatitude = DeviceLatitude(value = 0.0),
    val deviceLongitude: DeviceLongitude = DeviceLongitude(value = 0.0),
    val deviceHorizontalAccuracy: DeviceHorizontalAccuracy = DeviceHorizontalAccuracy(value = 0.0),
    val deviceLocationLastUpdate: DeviceLocationLastUpdate = DeviceLocationLastUpdate(value = 0L),
)
