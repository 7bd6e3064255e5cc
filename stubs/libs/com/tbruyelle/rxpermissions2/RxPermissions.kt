// Stand-in for rxpermissions2's RxPermissions, written for this project (the library is not served).
// It asks Android for the permissions through the activity's result registry and emits the answer.
package com.tbruyelle.rxpermissions2

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import android.content.pm.PackageManager
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicInteger

class RxPermissions(private val activity: FragmentActivity) {

    /**
     * Asks for all [permissions] at once and emits one Permission for them together: granted when
     * every one is granted, with the rationale flag when any denied one should show a rationale.
     */
    fun requestEachCombined(vararg permissions: String): Observable<Permission> = Observable.create { emitter ->
        if (permissions.all { isGranted(it) }) {
            emitter.onNext(combine(permissions, permissions.associateWith { true }))
            emitter.onComplete()
            return@create
        }
        val launcher = activity.activityResultRegistry.register(
            "rxpermissions2#" + nextRequest.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            emitter.onNext(combine(permissions, results))
            emitter.onComplete()
        }
        emitter.setCancellable { launcher.unregister() }
        launcher.launch(arrayOf(*permissions))
    }

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    private fun combine(permissions: Array<out String>, results: Map<String, Boolean>): Permission {
        val granted = permissions.all { results[it] == true || isGranted(it) }
        val rationale = permissions.any {
            results[it] != true && ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }
        return Permission(permissions.joinToString(", "), granted, rationale)
    }

    private companion object {
        val nextRequest = AtomicInteger()
    }
}
