package com.quatato.android.infrastructure.server.entitys

/**
 * The decoded data of an optimization: the actions to take, each with the asset it shows.
 */
class OptimizationActions(val actions: Array<Action>?) {
    class Action(val asset: Asset?) {
        /**
         * content is JSON; contentObject is it parsed. The type says what the content is: 1 an
         * in-app notification, 2 a web tag to open.
         */
        class Asset(val content: String?, val contentObject: Content?, private val type: Int) {
            fun type(): Int = type
        }
    }
}
