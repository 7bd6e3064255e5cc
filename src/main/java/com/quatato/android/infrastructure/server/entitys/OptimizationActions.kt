package com.quatato.android.infrastructure.server.entitys

/**
 * The decoded data of an optimization: the actions to take, each with the asset it shows.
 */
class OptimizationActions(val actions: Array<Action>?) {
    class Action(val asset: Asset?) {
        /**
         * content is JSON; contentObject is it parsed.
         */
        class Asset(val content: String?, val contentObject: Content?)
    }
}
