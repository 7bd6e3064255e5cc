/*
 * Marker type that keys must implement to index a data repository.
 */
package com.quatato.android.infrastructure.data

interface DataKey
