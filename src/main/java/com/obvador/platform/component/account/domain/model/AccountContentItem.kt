package com.obvador.platform.component.account.domain.model

import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

/**
 * A sealed class which keeps the information of the account content items.
 *
 * @param id the id of the account content item
 */
sealed class AccountContentItem(open val id: String) {

    /**
     * The data class to keep the information of a title.
     *
     * @param id the id of the title
     * @param title the value of the title
     * @param customData the custom data of the title
     */
    data class Title(override val id: String, val title: String, val customData: Any?) :
        AccountContentItem(id) {

        /**
         * Empty companion object that serves as a receiver for extension functions on
         * Title.Companion, so code elsewhere can add factories called as Title.name(...).
         */
        companion object
    }

    /**
     * The data class to keep the information of a welcome item.
     *
     * @param id the id of the welcome item
     * @param firstName the first name of the welcome item
     * @param lastName the last name of the welcome item
     * @param customData the custom data of the welcome item
     */
    data class Welcome(
        override val id: String,
        val firstName: String,
        val lastName: String,
        val customData: Any?
    ) : AccountContentItem(id) {

        /**
         * Present only so extensions can be declared on Welcome.Companion. Logout, Space and
         * Custom have no companion and cannot be extended this way.
         */
        companion object
    }

    /**
     * The data class to keep the information of a link item.
     *
     * @param id the id of the link
     * @param title the title of the link
     * @param deepLink the deep link of the link
     * @param customData the custom data of the link
     */
    data class Link(
        override val id: String,
        val title: String,
        val deepLink: PoqResult<DeepLink, PoqError>,
        val customData: Any?
    ) : AccountContentItem(id) {

        /**
         * Exists only as a receiver for extension functions on Link.Companion, letting builders be
         * added outside this file without changing the class.
         */
        companion object
    }

    /**
     * The data class to keep the information of the logout.
     *
     * @param id the id of the logout
     * @param customData the custom data of the logout
     */
    data class Logout(override val id: String, val customData: Any?) : AccountContentItem(id)

    /**
     * The data class to keep the information of the space in the content.
     *
     * @param id the id of the space
     * @param customData the custom data of the space
     */
    data class Space(override val id: String, val customData: Any?) : AccountContentItem(id)

    /**
     * The data class to keep the information of a login button.
     *
     * @param id the id of the login button
     * @param imageUrl the url of the image of the login button
     * @param imageSize the size of the image of the login button
     * @param customData the custom data of the login button
     */
    data class LoginRegister(
        override val id: String,
        val imageUrl: String,
        val imageSize: AccountInfo?,
        val customData: Any?
    ) : AccountContentItem(id) {

        /**
         * Extension point on LoginRegister.Companion. Removing it breaks every extension declared
         * against that companion.
         */
        companion object
    }

    /**
     * The data class to keep the information of a banner button.
     *
     * @param id the id of the banner button
     * @param title the title of the banner button
     * @param imageUrl the url of the image of the banner button
     * @param imageSize the size of the image of the banner button
     * @param customData the custom data of the banner button
     */
    data class Banner(
        override val id: String,
        val title: String,
        val imageUrl: String,
        val imageSize: AccountInfo?,
        val customData: Any?
    ) : AccountContentItem(id) {

        /**
         * Declares no members; it lets extensions on Banner.Companion compile and be called as
         * Banner.name(...).
         */
        companion object
    }

    /**
     * The data class to keep the information of a custom item.
     *
     * @param id the id of the custom item.
     * @param customData the custom data of the custom item
     */
    data class CustomItem(override val id: String, val customData: Any) : AccountContentItem(id)
}
