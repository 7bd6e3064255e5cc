/*
 * Runs through androidx.startup and adds the barcode data, barcode domain and scanner Koin modules
 * to the shared list that ModuleRegistry returns, without replacing it.
 */
package com.obvador.platform.view.barcodescanner.di

import android.content.Context
import androidx.startup.Initializer
import com.obvador.app.platform.di.ModuleRegistry
import com.obvador.platform.component.barcode.data.di.BarcodeDataModule
import com.obvador.platform.component.barcode.domain.di.BarcodeDiModule

class BarcodeScannerInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        registerModules(context)
    }

    private fun registerModules(context: Context) {
        // All three modules go in with a single addAll call, in the order listed.
        ModuleRegistry.getModules().addAll(
            listOf(
                BarcodeDataModule.getModule(),
                BarcodeDiModule.getModule(),
                barcodeScannerModule
            )
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // No other initializer is declared as a prerequisite, so startup does not order this one
        // after any other.
        return emptyList()
    }
}
