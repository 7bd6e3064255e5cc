/*
 * Keeps one process-wide map from each Activity to its ViewRegistry. The object implements
 * MutableMap by forwarding every call to a single private HashMap, so all callers share the same
 * entries.
 */
package com.quatato.android.infrastructure.features.interactions

import android.app.Activity
import com.quatato.ViewRegistry

/**
 * Mutable map from each [Activity] to its [ViewRegistry], backed by a [HashMap].
 */
internal object ActivityContextMap : MutableMap<Activity, ViewRegistry> {
    /**
     * This is the only storage. Every override reads or writes it, and entries stay until they are
     * removed or cleared.
     */
    private val map = HashMap<Activity, ViewRegistry>()

    override fun clear() =
        map.clear()

    override fun containsKey(key: Activity): Boolean =
        map.containsKey(key)

    override fun containsValue(value: ViewRegistry): Boolean =
        map.containsValue(value)

    /**
     * Returns the HashMap's live view, as keys and values also do, so removing through any of them
     * changes the map itself.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<Activity, ViewRegistry>>
        get() = map.entries

    override operator fun get(key: Activity): ViewRegistry? =
        map[key]

    override fun isEmpty(): Boolean =
        map.isEmpty()

    override val keys: MutableSet<Activity>
        get() = map.keys

    override val values: MutableCollection<ViewRegistry>
        get() = map.values

    /**
     * Replaces any registry already stored for the same Activity and returns the previous one, or
     * null if there was none.
     */
    override fun put(key: Activity, value: ViewRegistry): ViewRegistry? =
        map.put(key, value)

    override fun remove(key: Activity): ViewRegistry? =
        map.remove(key)

    override fun putAll(from: Map<out Activity, ViewRegistry>) =
        map.putAll(from)

    override val size: Int
        get() = map.size

}
