package com.obvador.platform.component.stories.data.datasource.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Model for a StorySeen saved locally on the device.
 *
 * @param storyId String identifying the story
 * @param appIdentifier String identifying the country this story was seen.
 * @param customData Custom Data.
 */
@Entity(tableName = "storySeen", primaryKeys = ["story_id", "app_identifier"])
data class LocalStorySeen(
    @ColumnInfo(name = "story_id") val storyId: String,
    @ColumnInfo(name = "app_identifier") val appIdentifier: String,
    @ColumnInfo(name = "custom_data") val customData: Map<String, Any?>?,
)
