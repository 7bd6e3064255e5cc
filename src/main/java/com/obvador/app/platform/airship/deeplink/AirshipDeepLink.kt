/*
 * Defines the Airship deep link targets, a message center link with an optional id and a
 * preference center link with a required id, both usable where the shared default deep link type
 * is expected.
 */
package com.obvador.app.platform.airship.deeplink

import com.obvador.platform.component.links.domain.model.DeepLink.DefaultDeepLink

sealed class AirshipDeepLink : DefaultDeepLink() {

    class MessageCenterLink(val id: String? = null) : AirshipDeepLink() {

        /**
         * Equality depends only on id, so two links without an id are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MessageCenterLink) return false

            if (id != other.id) return false

            return true
        }

        /**
         * Matches equals: a missing id hashes to zero.
         */
        override fun hashCode(): Int {
            return id?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "MessageCenter(id=$id)"
        }
    }

    class PreferenceCenterLink(val id: String) : AirshipDeepLink() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PreferenceCenterLink) return false

            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "PreferenceCenter(id=$id)"
        }
    }
}
