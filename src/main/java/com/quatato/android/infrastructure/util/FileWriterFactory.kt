/*
 * Hides FileWriter creation behind an interface whose companion object is the default; append true
 * keeps existing content, and false overwrites it.
 */
package com.quatato.android.infrastructure.util

import java.io.File
import java.io.FileWriter

/**
 * Strategy interface for obtaining a [FileWriter]
 */
interface FileWriterFactory {

    fun openWriter(file: File, append: Boolean): FileWriter

    companion object : FileWriterFactory {

        override fun openWriter(file: File, append: Boolean): FileWriter =
            FileWriter(file, append)
    }
}
