/*
 * Sends a value and an error through the network result wrapper, blocks on each, and maps the
 * results with a length mapper. A success is mapped, while the error keeps the message its
 * throwable had.
 */
package com.obvador.platform.poqresult

import com.obvador.app.platform.data.network.apiservice.DefaultPoqResultWrapper
import com.obvador.app.platform.mapper.Mapper
import io.reactivex.Single
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test

class PoqResultMapperTest {

    /**
     * The throwable's message becomes the error message, or an empty string when it has none.
     */
    private val wrapper = DefaultPoqResultWrapper(object : Mapper<PoqError, Throwable> {
        override fun map(origin: Throwable): PoqError = PoqError.Message(origin.message.orEmpty())
    })

    /**
     * Maps a string to its length, so "abc" comes out as Success(3).
     */
    private val lengthMapper = PoqResultMapper<Int, String, PoqError>(object : Mapper<Int, String> {
        override fun map(origin: String): Int = origin.length
    })

    @Test
    fun `a wrapped network value is mapped and a network error reaches the caller unchanged`() {
        assertEquals(PoqResult.Success(3), lengthMapper.map(wrapper.wrap(Single.just("abc")).blockingGet()))
        assertEquals(
            PoqResult.Failure(PoqError.Message("offline")),
            lengthMapper.map(wrapper.wrap(Single.error<String>(IOException("offline"))).blockingGet())
        )
    }
}
