/*
 * Passes custom data through only when it is Parcelable; any other value, including null, becomes
 * null.
 */
package com.obvador.app.platform.presentation.main.mapper

import android.os.Parcelable
import com.obvador.app.platform.mapper.Mapper

class ParcelableCustomDataMapper : Mapper<Parcelable?, Any?> {
    override fun map(origin: Any?): Parcelable? {
        return if (origin is Parcelable) origin else null
    }
}
