/*
 * Appends SDK log messages to hourly files in a directory taken from SDK state and, while enabled,
 * installs a crash handler that writes out queued messages before passing the crash on. writeLog
 * queues each message on an unbounded channel, and one coroutine drains the channel under a lock,
 * appending a timestamped line to the current file. initialize starts two state collectors: one
 * enables or disables file logging, which also registers or removes this logger with
 * CompositeLogger, and the other records the log directory. One ReentrantLock guards the writer,
 * file, directory and hour counters across these coroutines and the crash handler.
 */
package com.quatato.android.infrastructure.features.adminconfig

import com.quatato.sdk.state.stateFlow
import com.quatato.ServiceLocator
import com.quatato.android.domain.systemcodes.SystemCode
import com.quatato.android.infrastructure.util.FileFactory
import com.quatato.android.infrastructure.util.FileWriterFactory
import com.quatato.android.logging.CompositeLogger
import com.quatato.android.state.SdkState
import com.quatato.android.state.map
import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogLevel
import com.quatato.sdk.state.FlowStore
import java.io.File
import java.io.FileWriter
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object SDKFileLogger : CompositeLogger.BaseLogger() {

    private val flowStore: FlowStore<SdkState> = ServiceLocator.getFlowStore()
    /**
     * These are getters, so each use looks the factory up again in ServiceLocator, while flowStore
     * is fetched once.
     */
    private val fileWriterFactory: FileWriterFactory get() = ServiceLocator.getFileWriterFactory()
    private val fileFactory: FileFactory get() = ServiceLocator.getFileFactory()

    /**
     * SupervisorJob keeps a failure in one collector from cancelling the drain job or the other
     * collector.
     */
    private var scope: CoroutineScope =
        CoroutineScope(
            ServiceLocator.getCoroutineDispatcher().defaultDispatcher + SupervisorJob()
        )

    /**
     * Unbounded, so trySend in writeLog never fails for lack of space.
     */
    private var logChannel: Channel<String> = Channel(Channel.UNLIMITED)
    private val lock = ReentrantLock()

    // Drains queued log messages to the current log file until the channel is closed.
    private val job: Job =
        scope.launch {
            // The for loop suspends while the channel is empty and ends only when it is closed.
            // The job starts with the object, so messages sent before enable reach writeLine while
            // currentLogFile is null and are dropped after a LOG_FILE_WAS_NULL report.
            while (isActive && !logChannel.isClosedForReceive) {
                for (message in logChannel) {
                    lock.withLock {
                        try {
                            // Holding the lock keeps each write from interleaving with rotation,
                            // enable, disable or the crash handler's drain; a failing message is
                            // reported and the loop moves on.
                            writeLine(message)
                        } catch (e: Exception) {
                            ServiceLocator.getLogger().log(SystemCode.PERSIST_LOG_TO_FILE_FAILURE, e)
                        }
                    }
                }
            }
        }
    /**
     * The last directory from state, kept so enable can apply it when logging is switched on.
     */
    private var pendingDirectory: File? = null

    fun initialize() {
        // UNDISPATCHED starts this collector on the calling thread before initialize returns,
        // while the directory collector below is only dispatched.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            flowStore.stateFlow.map(LogConfigSelectors.logFileWritableSelector).collect { shouldWrite ->
                if (shouldWrite) {
                    enable()
                } else {
                    disable()
                }
            }
        }
        // If enable ran before any directory was known, no file was opened and lastHour stayed -1,
        // so the next writeLine rotates into the directory set here.
        scope.launch {
            flowStore.stateFlow.map(LogConfigSelectors.logFileSelector).collect { file ->
                lock.withLock {
                    pendingDirectory = file
                    // Only the directory changes here; the open file is kept until the next
                    // rotation.
                    updateLogDirectory(file)
                }
            }
        }
    }

    /**
     * The handler that was the default before enable, restored by disable and called after a crash
     * is logged.
     */
    private var uncaughtHandler: Thread.UncaughtExceptionHandler? = null
    private var currentLogFile: File? = null
    private var logDirectory: File? = null
    private var fileWriter: FileWriter? = null

    private fun enable() {
        lock.withLock {
            try {
                updateLogDirectory(pendingDirectory)
                lastDay = dayOfMonth()

                // A handler is saved only once, and only if its class name does not start with
                // this object's name, so a handler set by an earlier enable is not kept as the one
                // to forward to; a null canonical name gives null == false, which is false, so it
                // is not saved either.
                if (uncaughtHandler == null && Thread.getDefaultUncaughtExceptionHandler() != null) {
                    val canonicalName = Thread.getDefaultUncaughtExceptionHandler()?.javaClass?.canonicalName
                    if (canonicalName?.startsWith(this::class.java.name) == false) {
                        uncaughtHandler = Thread.getDefaultUncaughtExceptionHandler()
                    }
                }
                // Replaced on every enable; if no handler was saved, disable leaves this one in
                // place.
                Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                    handleUncaughtException(thread, e)
                }
                CompositeLogger.addLogger(this)

                rotateFile()
            } catch (e: Exception) {
                ServiceLocator.getLogger().log(SystemCode.ENABLE_LOG_TO_FILE_LOGGER_ERROR, e)
            }
        }
    }

    private fun disable() {
        lock.withLock {
            try {
                if (uncaughtHandler != null) {
                    Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
                }
                fileWriter?.close()
                lastHour = -1 // by doing this the next time a write happens we can restart the log on a new file.
                lastDay = -1
                currentLogFile = null
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs in finally so the logger is deregistered even if closing the writer throws.
                CompositeLogger.removeLogger(this)
            }
        }
    }

    fun flush() {
        fileWriter?.flush()
    }

    private fun handleUncaughtException(thread: Thread, e: Throwable) {
        // isEnabled keeps this FILELOGGING code out of the file, so the crash goes in as an error.
        error(e) { "${SystemCode.UNHANDLED_EXCEPTION_THROWN.number}: ${SystemCode.UNHANDLED_EXCEPTION_THROWN.message}" }
        lock.withLock {
            try {
                // tryReceive fails once the queue is empty, and break then ends the loop, so lines
                // the drain coroutine has not reached are written and flushed before the saved
                // handler runs.
                while (true) {
                    writeLine(logChannel.tryReceive().getOrNull() ?: break)
                }
                fileWriter?.flush()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        uncaughtHandler?.uncaughtException(thread, e)
    }

    private var lastDay = -1
    private var lastHour = -1

    private fun writeLine(message: String) {
        // The hour alone decides rotation: a write at 14:59 and the next at 15:00 give 14 != 15,
        // so the file changes to the one named for hour 15.
        if (lastHour != hourOfDay()) {
            rotateFile()
        }

        val thisFile = currentLogFile
        if (thisFile == null) {
            ServiceLocator.getLogger().log(SystemCode.LOG_FILE_WAS_NULL, null, fileName())
            return
        }

        val fmt = DateFormat.getDateTimeInstance()
        val now = fmt.format(Date())

        if (fileWriter == null) {
            fileWriter = fileWriterFactory.openWriter(thisFile, true)
        }

        try {
            val pw = fileWriter
            if (pw == null) {
                ServiceLocator.getLogger().log(SystemCode.LOG_FILE_WRITER_WAS_NULL, null, fileName())
            } else {
                // Lines are not flushed one by one; they reach disk on flush, rotation, close or a
                // crash.
                pw.write("$now: $message  \n")
            }
        } catch (ex: Exception) {
            ServiceLocator.getLogger().log(SystemCode.PERSIST_LOG_TO_FILE_FAILURE, ex)
        }
    }

    private fun rotateFile() {
        deleteOldFiles()
        val targetName = fileName()
        // True when rotating within the same day and hour, which reuses the same file name; the
        // old writer is then ended before the file is reopened in append mode. The old writer is
        // closed on every rotation.
        val needsSeperator = currentLogFile?.name == targetName
        logDirectory?.let { logDir ->
            currentLogFile = null
            if (logDir.exists() && logDir.isDirectory) {
                currentLogFile = fileFactory.createChildFile(logDir, targetName)
            }
        }

        currentLogFile?.apply {
            // createNewFile leaves an existing file as it is, so re-enabling within the same hour
            // appends to that hour's file.
            createNewFile()
            // Set only when a file was obtained; this is what stops writeLine rotating again
            // before the hour changes.
            lastHour = hourOfDay()
            lastDay = dayOfMonth()
            if (needsSeperator) {
                fileWriter?.write("End of File")
                fileWriter?.flush()
            }
            fileWriter?.close()


            val printWriter = fileWriterFactory.openWriter(this, true)
            fileWriter = printWriter
        }
    }

    private fun updateLogDirectory(file: File?) {
        if (file != null) {
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        logDirectory = file
    }

    private fun deleteOldFiles() {
        val currentTime = Date().time
        val oneDayInMillis = TimeUnit.HOURS.toMillis(24)

        // listFiles gives null when the directory is missing, so nothing is deleted. Every file is
        // judged by lastModified, whatever its name, so a file named for the same day and hour a
        // month earlier is deleted here before its name is reused.
        logDirectory?.listFiles()?.filter {
            it.lastModified() < currentTime - oneDayInMillis
        }?.forEach {
            it.delete()
        }
    }

    @Suppress("PrivatePropertyName")
    private var fileNamePrefix = "Quatato_Log"

    private fun dayOfMonth() = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    private fun hourOfDay() = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

    /**
     * Day 5 at 14:00 gives "Quatato_Log_5_14"; the same name recurs on that day and hour of
     * the next month.
     */
    private fun fileName() = "${fileNamePrefix}_${dayOfMonth()}_${hourOfDay()}"

    override fun isEnabled(level: LogLevel, component: LogCategory): Boolean {
        // Messages from the file logging component itself are never written to file
        return component != LogCategory.FILELOGGING
    }

    /**
     * Only the message text is queued; level, component and e do not reach the file.
     */
    override fun writeLog(level: LogLevel, component: LogCategory, message: String, e: Throwable?) {
        if (isEnabled(level, component)) {
            val offered = logChannel.trySend(message)
            if (offered.isSuccess) {
                // No action needed
            } else {
                ServiceLocator.getLogger().debug(
                    message = SystemCode.ERROR_OFFERING_MESSAGE
                )
            }
        }
    }
}
