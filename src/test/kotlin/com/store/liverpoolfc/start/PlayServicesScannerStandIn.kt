// Stand-in, not the library: on a phone the code scanner is Google Play services' own screen (its module installed
// through Play services, its camera reading the code), which the Robolectric phone lacks. These shadows give the
// scanner screen a Play services whose scanner module is there and whose scanner returns the code a test hands in.
package com.store.liverpoolfc.start

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.ApiKey
import com.google.android.gms.common.api.OptionalModuleApi
import com.google.android.gms.common.moduleinstall.InstallStatusListener
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.common.moduleinstall.ModuleInstallClient
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse
import com.google.android.gms.common.Feature
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.codescanner.GmsBarcodeScanner
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Robolectric routes the Play services code scanner and module install entry points to these
 * shadows; nextReading lives on the object, so a value set by one test stays for the rest of the
 * run until it is set again.
 */
object PlayServicesScannerStandIn {

    /** The code the scanner reads next. */
    var nextReading: String? = null

    /**
     * Both getClient overloads return the same Scanner, so any GmsBarcodeScannerOptions passed in
     * have no effect.
     */
    @Implements(GmsBarcodeScanning::class)
    class Scanning {
        companion object {
            @JvmStatic
            @Implementation
            fun getClient(context: Context): GmsBarcodeScanner = Scanner

            @JvmStatic
            @Implementation
            fun getClient(context: Context, options: GmsBarcodeScannerOptions): GmsBarcodeScanner = Scanner
        }
    }

    @Implements(ModuleInstall::class)
    class Modules {
        companion object {
            /**
             * Every module install client the app asks for is Installed.
             */
            @JvmStatic
            @Implementation
            fun getClient(context: Context): ModuleInstallClient = Installed
        }
    }

    private object Scanner : GmsBarcodeScanner {
        /**
         * Each scan returns an already-completed task whose Barcode wraps the current nextReading;
         * a scan made while nextReading is null throws from the !! instead of returning a task.
         */
        override fun startScan(): Task<Barcode> = Tasks.forResult(Barcode(Reading(nextReading!!)))
        /**
         * The scanner reports no optional features.
         */
        override fun getOptionalFeatures(): Array<Feature> = emptyArray()
    }

    /** Play services with every module installed. */
    private object Installed : ModuleInstallClient {
        /**
         * This reports the asked-for modules as available, whatever modules are passed in.
         */
        override fun areModulesAvailable(vararg apis: OptionalModuleApi): Task<ModuleAvailabilityResponse> =
            Tasks.forResult(ModuleAvailabilityResponse(true, 0))
        /**
         * The install, intent and release calls all return tasks that are already complete with a
         * null result.
         */
        override fun deferredInstall(vararg apis: OptionalModuleApi): Task<Void> = Tasks.forResult(null)
        override fun getInstallModulesIntent(vararg apis: OptionalModuleApi): Task<ModuleInstallIntentResponse> = Tasks.forResult(null)
        override fun installModules(request: ModuleInstallRequest): Task<ModuleInstallResponse> = Tasks.forResult(null)
        override fun releaseModules(vararg apis: OptionalModuleApi): Task<Void> = Tasks.forResult(null)
        /**
         * Unregistering a listener always reports success.
         */
        override fun unregisterListener(listener: InstallStatusListener): Task<Boolean> = Tasks.forResult(true)
        /**
         * Any call for the API key throws UnsupportedOperationException.
         */
        override fun getApiKey(): ApiKey<Api.ApiOptions.NoOptions> = throw UnsupportedOperationException()
    }

    /** An EAN-13 product code as the camera reads it. */
    private class Reading(private val code: String) : BarcodeSource {
        /**
         * The format and value type are fixed, whatever code is handed in.
         */
        override fun getFormat() = Barcode.FORMAT_EAN_13
        override fun getValueType() = Barcode.TYPE_PRODUCT
        /**
         * The bounding box, corner points and every structured payload are null, so the Barcode
         * carries only its values.
         */
        override fun getBoundingBox(): Rect? = null
        override fun getCalendarEvent(): Barcode.CalendarEvent? = null
        override fun getContactInfo(): Barcode.ContactInfo? = null
        override fun getDriverLicense(): Barcode.DriverLicense? = null
        override fun getEmail(): Barcode.Email? = null
        override fun getGeoPoint(): Barcode.GeoPoint? = null
        override fun getPhone(): Barcode.Phone? = null
        override fun getSms(): Barcode.Sms? = null
        override fun getUrl(): Barcode.UrlBookmark? = null
        override fun getWifi(): Barcode.WiFi? = null
        /**
         * The display value and the raw value are both the code handed in.
         */
        override fun getDisplayValue() = code
        override fun getRawValue() = code
        /**
         * Kotlin's toByteArray encodes in UTF-8, so a 13-digit code gives 13 bytes.
         */
        override fun getRawBytes(): ByteArray = code.toByteArray()
        override fun getCornerPoints(): Array<Point>? = null
    }
}
