/*
 * Fans each logging call out to two registries of BaseLogger instances: default loggers first,
 * then loggers added at runtime. BaseLogger filters each call against the shared level and
 * category sets held here, then builds the final text and passes it to a subclass's writeLog. Each
 * public operation catches its own exceptions and prints them, so logging failures never reach the
 * caller. The filter sets are copied on both read and write, so callers never share a set with
 * this object.
 */
package com.quatato.android.logging

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel
import com.quatato.sdk.logging.Logger
import java.io.PrintWriter
import java.io.StringWriter
import java.util.EnumSet
import java.util.HashSet
import java.util.MissingFormatArgumentException

object CompositeLogger : Logger {

    /*
    Defaults
     */
    private val defaultLoggers = HashSet<BaseLogger>()
    /**
     * ANY as the only entry is the case that the single-entry branch of isEnabled treats as
     * matching every category.
     */
    private var components: EnumSet<LogCategory> = EnumSet.of(LogCategory.ANY)
    /**
     * With two entries, isEnabled uses exact membership, so by default only WARN and ERROR pass.
     */
    private var levels: EnumSet<LogLevel> = EnumSet.of(LogLevel.WARN, LogLevel.ERROR)
    /**
     * Kept apart from defaultLoggers so that resetDefaults and clearDefaultLoggers leave
     * runtime-added loggers in place.
     */
    private val loggers = HashSet<BaseLogger>()

    @JvmStatic
    fun addLogger(logger: BaseLogger) = try {
        synchronized(loggers) { loggers.add(logger) }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    @JvmStatic
    fun addDefaultLogger(logger: BaseLogger) = try {
        synchronized(defaultLoggers) { defaultLoggers.add(logger) }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    @JvmStatic
    fun clearDefaultLoggers() = try {
        synchronized(defaultLoggers) { defaultLoggers.clear() }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    @JvmStatic
    fun getComponents(): EnumSet<LogCategory> = try {
        // Returns a copy so callers can't change the live filter. On failure the empty set makes
        // isEnabled report disabled unless support logging is on.
        synchronized(components) { components.clone()}
    } catch (e: Exception) {
        e.printStackTrace()
        EnumSet.noneOf(LogCategory::class.java)
    }

    @JvmStatic
    fun getLevels(): EnumSet<LogLevel> = try {
        synchronized(levels) { levels.clone() }
    } catch (e: Exception) {
        e.printStackTrace()
        EnumSet.noneOf(LogLevel::class.java)
    }

    @JvmStatic
    fun removeLogger(logger: BaseLogger) = try {
        synchronized(loggers) {
            loggers.remove(logger)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    @JvmStatic
    fun resetDefaults(defaultLogger: BaseLogger) {
        // Restores the same filter values the fields start with, then replaces every default
        // logger with the one given.
        setLevels(EnumSet.of(LogLevel.WARN, LogLevel.ERROR))
        setComponents(EnumSet.of(LogCategory.ANY))
        clearDefaultLoggers()
        addDefaultLogger(defaultLogger)
    }

    @JvmStatic
    fun setComponents(componentSet: EnumSet<LogCategory>) = try {
        // Stores a copy, so later changes to the caller's set don't alter filtering.
        synchronized(components) { components = componentSet.clone()}
    } catch (e: Exception) {
        e.printStackTrace()
    }

    @JvmStatic
    fun setLevels(levelSet: EnumSet<LogLevel>) = try {
        synchronized(levels) { levels = levelSet.clone() }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    override fun log(
        systemCode: LogEvent?,
        throwable: Throwable?,
        vararg messageParams: Any?
    ) = try {
            // Each default logger runs before any added logger. The inner catch keeps one failing
            // logger from skipping the ones after it.
            for (logger in defaultLoggers) {
                try {
                    logger.log(systemCode, throwable, *messageParams)
                } catch (e: Exception) { /* no op */ }
            }
            for (logger in loggers) {
                try {
                    logger.log(systemCode, throwable, *messageParams)
                } catch (e: Exception) { /* no op */ }
            }
    } catch (e: Throwable) {
        e.printStackTrace()
    }

    override fun error(throwable: Throwable?, message: (() -> String?)?) = try {
            for (logger in defaultLoggers) {
                try {
                    logger.error(throwable, message)
                } catch (e: Exception) { /* no op */ }
            }
            for (logger in loggers) {
                try {
                    logger.error(throwable, message)
                } catch (e: Exception) { /* no op */ }
            }

    } catch (e: Throwable) {
        e.printStackTrace()
    }

    override fun info(throwable: Throwable?, message: (() -> String?)?) = try {
            for (logger in defaultLoggers) {
                try {
                    logger.info(throwable, message)
                } catch (e: Exception) { /* no op */ }
            }
            for (logger in loggers) {
                try {
                    logger.info(throwable, message)
                } catch (e: Exception) { /* no op */ }
            }
    } catch (e: Throwable) {
        e.printStackTrace()
    }

    override fun debug(throwable: Throwable?, message: (() -> String?)?) = try {
            for (logger in defaultLoggers) {
                try {
                    logger.debug(throwable, message)
                } catch (e: Exception) { /* no op */ }
            }
            for (logger in loggers) {
                try {
                    logger.debug(throwable, message)
                } catch (e: Exception) { /* no op */ }
            }
    } catch (e: Throwable) {
        e.printStackTrace()
    }

    override fun warn(throwable: Throwable?, message: (() -> String?)?) = try {
            for (logger in defaultLoggers) {
                try {
                    logger.warn(throwable, message)
                } catch (e: Exception) { /* no op */ }
            }
            for (logger in loggers) {
                try {
                    logger.warn(throwable, message)
                } catch (e: Exception) { /* no op */ }
            }
    } catch (e: Throwable) {
        e.printStackTrace()
    }

    /**
     * Subclasses provide only writeLog; the filter check, lazy message evaluation, formatting and
     * stack-trace appending all happen here.
     */
    abstract class BaseLogger : Logger {

        private fun emit(
            level: LogLevel,
            component: LogCategory,
            message: String?,
            throwable: Throwable?,
            vararg messageParams: Any?
        ) {
            // When both the message and the throwable are null, nothing is written.
            if (message != null || throwable != null) {
                var msg = (message ?: "")
                // An empty or null message with a throwable produces the stack trace alone; any
                // messageParams are ignored on this path.
                if (msg.isEmpty() && throwable != null) {
                    msg = formatStackTrace(throwable)
                } else {
                    if (messageParams.isNotEmpty()) {
                        // For example, "Retry %d of %d" with (2, 5) gives "Retry 2 of 5". With
                        // only (2), the missing argument leaves the template unchanged. Other
                        // format errors propagate to the caller's catch, which prints them and
                        // writes nothing.
                        msg = try {
                            String.format(msg, *messageParams)
                        } catch (_: MissingFormatArgumentException) {
                            msg
                        }
                    }
                    if (throwable != null) {
                        // The message comes first and the trace goes on the next line.
                        msg = "$msg\n${formatStackTrace(throwable)}"
                    }
                }
                writeLog(level, component, msg, throwable)
            }
        }

        private fun formatStackTrace(throwable: Throwable): String {
            var result: String
            try {
                StringWriter(256).use { writer ->
                    PrintWriter(writer, false).use { printWriter ->
                        throwable.printStackTrace(printWriter)
                        printWriter.flush()
                        result = writer.toString()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // If rendering the trace fails, an empty string is used, so emit still writes the
                // message.
                result = ""
            }
            return result
        }

        private fun isSupportLoggingEnabled(): Boolean {
            try {
                // Any value of the property, even an empty one, turns logging on; isEnabled then
                // passes everything regardless of the filter sets.
                return System.getProperty("com.quatato.android.enablesupportlogging") != null
            } catch (_: Throwable) {
                return false
            }
        }

        override fun log(
            systemCode: LogEvent?,
            throwable: Throwable?,
            vararg messageParams: Any?
        ) = try {
            // Level and category come from the event itself. For example, number 42 with message
            // "Connection lost" becomes "42: Connection lost" before any messageParams are
            // applied.
            if (systemCode != null && isEnabled(systemCode.level, systemCode.category)) {
                val msg = "${systemCode.number}: ${systemCode.message}"
                emit(systemCode.level, systemCode.category, msg, throwable, *messageParams)
            }
            Unit
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        override fun error(throwable: Throwable?, message: (() -> String?)?) = try {
            if (isEnabled(LogLevel.ERROR, LogCategory.ANY)) {
                // The message lambda is invoked only after the filter passes, so building the text
                // costs nothing when the level is disabled. All four level methods use category
                // ANY.
                emit(LogLevel.ERROR, LogCategory.ANY, message?.invoke(), throwable)
            }
            Unit
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        override fun info(throwable: Throwable?, message: (() -> String?)?) = try {
            if (isEnabled(LogLevel.INFO, LogCategory.ANY)) {
                emit(LogLevel.INFO, LogCategory.ANY, message?.invoke(), throwable)
            }
            Unit
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        override fun debug(throwable: Throwable?, message: (() -> String?)?) = try {
            if (isEnabled(LogLevel.DEBUG, LogCategory.ANY)) {
                emit(LogLevel.DEBUG, LogCategory.ANY, message?.invoke(), throwable)
            }
            Unit
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        override fun warn(throwable: Throwable?, message: (() -> String?)?) = try {
            if (isEnabled(LogLevel.WARN, LogCategory.ANY)) {
                emit(LogLevel.WARN, LogCategory.ANY, message?.invoke(), throwable)
            }
            Unit
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        protected abstract fun writeLog(
            level: LogLevel,
            component: LogCategory,
            message: String,
            throwable: Throwable?
        )

        /**
         * Open so subclasses can replace the filter. Each call reads fresh copies of the shared
         * sets, so changes made through setLevels or setComponents apply to the next call.
         */
        open fun isEnabled(level: LogLevel, component: LogCategory): Boolean {
            try {
                val levelsOK = getLevels().let { levels ->
                    if (levels.size == 0) { false }
                    else if (levels.size == 1) {
                        // With exactly one configured level it acts as a threshold: any level
                        // whose ordinal is at least that level's passes, unless the single level
                        // is NONE.
                        level.ordinal.let { ordinal ->
                            (ordinal >= levels.first().ordinal) && (levels.first() != LogLevel.NONE)
                        }
                    } else {
                        // With several levels, only exact members pass, and NONE anywhere in the
                        // set blocks all.
                        levels.contains(level) && !levels.contains(LogLevel.NONE)
                    }
                }
                val componentsOK = getComponents().let { components ->
                    if (components.size == 0) { false }
                    else if (components.size == 1) {
                        // A single category matches only itself, except ANY, which matches every
                        // category. NONE alone blocks all.
                        component.ordinal.let {ordinal ->
                            val o = components.first().ordinal
                            (ordinal == o || components.first() == LogCategory.ANY)
                                    && (components.first() != LogCategory.NONE)
                        }
                    } else {
                        // With several categories, membership must be exact, and ANY is not a
                        // wildcard here. NONE anywhere blocks all.
                        components.contains(component) && !components.contains(LogCategory.NONE)
                    }
                }
                // Support logging overrides both filters but not the failure path below.
                return (levelsOK && componentsOK) || isSupportLoggingEnabled()
            } catch (e: Throwable) {
                e.printStackTrace()
                // An exception while filtering counts as disabled, so nothing is written.
                return false
            }
        }

    }

}
