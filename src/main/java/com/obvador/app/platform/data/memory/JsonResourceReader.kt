/*
 * Turns an asset or raw resource into a typed object: each method opens the stream, reads its
 * available bytes into one buffer, closes it, decodes the bytes as UTF-8 and hands the text with
 * the target class to JsonDeserializer.
 */
package com.obvador.app.platform.data.memory

import android.content.Context

import androidx.annotation.RawRes

import com.obvador.app.platform.data.network.deserializer.JsonDeserializer
import com.obvador.app.platform.data.storage.ResourceReader

import java.io.IOException

import javax.inject.Inject

internal class JsonResourceReader @Inject constructor(
        private val application: Context,
        private val jsonDeserializer: JsonDeserializer
) : ResourceReader {

    @Suppress("NestedBlockDepth")
    @Throws(IOException::class)
    override fun <T> readAsset(assetName: String, clazz: Class<T>): T? {

        val stream = application.assets.open(assetName)
        val buffer = stream.use {
            val size = stream.available()
            ByteArray(size).also { _buffer ->

                stream.read(_buffer, 0, size)
            }
        }

        // A null result from the deserializer reaches the caller as null.
        return jsonDeserializer.deserialize(buffer.toString(Charsets.UTF_8), clazz)
    }

    @Suppress("NestedBlockDepth")
    override fun <T> readRawResource(@RawRes rawResId: Int, clazz: Class<T>): T {


        val stream = application.resources.openRawResource(rawResId)
        val buffer = stream.use {
            val size = stream.available()
            ByteArray(size).also { _buffer ->

                stream.read(_buffer, 0, size)
            }
        }

        // Unlike readAsset, the !! turns a null result into a NullPointerException, so callers get
        // a non-null T.
        return jsonDeserializer.deserialize(buffer.toString(Charsets.UTF_8), clazz)!!
    }
}
