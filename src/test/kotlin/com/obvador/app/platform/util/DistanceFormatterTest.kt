/*
 * 3218.688 m is exactly 2 × 1609.344 m, so fromMeters must give 2.0 within 0.001.
 */
package com.obvador.app.platform.util

import org.junit.Assert.assertEquals
import org.junit.Test

class DistanceFormatterTest {

    @Test
    fun `a store distance in metres reads in miles`() {
        assertEquals(2.0, DistanceFormatter.fromMeters(3218.688f), 0.001)
    }
}
