/*
 * Hides java.io.File construction behind an interface; its companion object is the default
 * implementation and builds each File directly.
 */
package com.quatato.android.infrastructure.util

import java.io.File

/**
 * Strategy interface for obtaining a [File]
 */
interface FileFactory {

    fun createFile(path: String, child: String): File

    fun createChildFile(parent: File, child: String): File

    companion object : FileFactory {

        override fun createFile(path: String, child: String): File =
            File(path, child)

        override fun createChildFile(parent: File, child: String): File =
            File(parent, child)
    }
}
