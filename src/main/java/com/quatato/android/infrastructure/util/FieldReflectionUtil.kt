/*
 * Reads and writes a field of an object by name through Java reflection, either on the object's
 * own runtime class or on a class named by a string. Both extension functions do nothing for a
 * null receiver. On the exceptions they catch, they log a ReflectionErrorCode through the
 * ServiceLocator logger instead of throwing, so a failed read comes back as null.
 */
package com.quatato.android.infrastructure.util

import com.quatato.ServiceLocator

internal object FieldReflectionUtil {
    /**
     * getDeclaredField only sees fields declared on that exact class, not inherited ones, so
     * asClass lets a caller name the class that declares the field while still reading it from
     * this receiver.
     */
    fun <T> Any?.getFieldValue(fieldName: String, asClass: String? = null): T? {
        var value: Any? = null
        this?.run {
            try {
                // An empty asClass is treated the same as null.
                if (asClass.isNullOrEmpty()) {
                    javaClass.getDeclaredField(fieldName)
                        .apply {
                            // Opening access lets private fields be read.
                            isAccessible = true
                            value = get(this@run)
                        }
                } else {
                    Class.forName(asClass).getDeclaredField(fieldName)
                        .apply {
                            isAccessible = true
                            value = get(this@run)
                        }
                }
            } catch (classNotFoundException: ClassNotFoundException) {
                // The field name and the class name fill the two %s slots of the message.
                ServiceLocator.getLogger()
                    .log(ReflectionErrorCode.GET_FIELD_CLASS_NOT_FOUND, classNotFoundException, fieldName, asClass)
            } catch (noSuchFieldException: NoSuchFieldException) {
                ServiceLocator.getLogger()
                    .log(ReflectionErrorCode.GET_FIELD_NOT_FOUND, noSuchFieldException, fieldName)
            } catch (illegalAccessError: IllegalAccessError) {
                ServiceLocator.getLogger()
                    .log(ReflectionErrorCode.GET_FIELD_ILLEGAL_ACCESS, illegalAccessError, fieldName)
            }
        }
        // The cast to T is unchecked, so a value of another type only fails where the caller uses
        // it.
        @Suppress("UNCHECKED_CAST")
        return value as T?
    }

    fun Any?.setFieldValue(fieldName: String, value: Any?, asClass: String? = null) {
        this?.run {
            try {
                if (asClass.isNullOrEmpty()) {
                    javaClass.getDeclaredField(fieldName)
                        .apply {
                            isAccessible = true
                            set(this@run, value)
                        }
                } else {
                    Class.forName(asClass).getDeclaredField(fieldName)
                        .apply {
                            isAccessible = true
                            set(this@run, value)
                        }
                }
            } catch (classNotFoundException: ClassNotFoundException) {
                ServiceLocator.getLogger().log(
                    ReflectionErrorCode.SET_FIELD_CLASS_NOT_FOUND, classNotFoundException,
                    fieldName, asClass
                )
            } catch (noSuchFieldException: NoSuchFieldException) {
                ServiceLocator.getLogger()
                    .log(ReflectionErrorCode.SET_FIELD_NOT_FOUND, noSuchFieldException, fieldName)
            } catch (illegalAccessError: IllegalAccessException) {
                ServiceLocator.getLogger()
                    .log(ReflectionErrorCode.SET_FIELD_ILLEGAL_ACCESS, illegalAccessError, fieldName)
            }
        }
    }
}
