/*
 * Adds or removes one tag on the Airship channel by writing back the channel's tag set with that
 * tag changed.
 */
package com.obvador.app.platform.airship.tag

import com.urbanairship.UAirship

internal class AirshipTagUpdater : AirshipTagHandler {

    override fun handleTagEvent(event: AirshipTag) {
        // Applies the updated copy of the current channel tags
        UAirship.shared().channel.setTags(
            when (event.tagAction) {
                TagAction.ADD -> {
                    UAirship.shared().channel.tags.apply {
                        // Adding a tag already present leaves the set unchanged; removing an
                        // absent one does the same.
                        add(event.tagName)
                    }
                }
                TagAction.REMOVE -> {
                    UAirship.shared().channel.tags.apply {
                        remove(event.tagName)
                    }
                }
            }
        )
    }
}
