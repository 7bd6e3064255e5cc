/*
 * Zips the plain files directly inside a directory into one archive, running file creation and
 * writing on an IO dispatcher; zipTo picks the files and writeFiles streams each into its own
 * entry.
 */
package com.quatato.android.infrastructure.util

import com.quatato.ServiceLocator
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

suspend fun File.zipTo(zipFile: File, dispatcher: CoroutineDispatcher = ServiceLocator.getCoroutineDispatcher().ioDispatcher): File {
    withContext(dispatcher) { zipFile.createNewFile() }
    // Subfolders are not walked, and a non-directory receiver yields null here, so nothing is
    // listed.
    val toZip = this.listFiles()?.filter { it.isFile } ?: listOf()
    // With no files, the created zip file stays empty and is returned as is.
    if (toZip.isNotEmpty()) {
        withContext(dispatcher) {
            // Closing through use finishes the archive.
            ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile))).use { zip ->
                zip.writeFiles(toZip)
            }
        }
    }
    return zipFile
}

private fun ZipOutputStream.writeFiles(toZip: List<File>) {
    toZip.forEach { file ->
        if (file.isDirectory) {
            return@forEach
        }
        // Entries use the bare file name, so the archive is flat.
        putNextEntry(ZipEntry(file.name))
        FileInputStream(file).use { fi ->
            BufferedInputStream(fi).use { origin ->
                origin.copyTo(this)
            }
        }
    }
}
