package com.quatato.android.domain.monads

/**
 * Helper class for dealing with error handling and avoiding null checks/try catch blocks
 * It is not a Haskell class and does not do monadic things, it's just useful for making the case
 * semantics very clear at the point of error handling.
 */
sealed class Either<out L, out R> {
    companion object {
        /**
         * Only a left factory exists, so successes are built with Right directly.
         */
        fun <L> left(failure: L): Either<L, Nothing> = Left(failure)
    }

    /**
     * Nothing on the unused side lets either case fit any Either<L, R>.
     */
    data class Left<out L>(val left: L) : Either<L, Nothing>()
    data class Right<out R>(val right: R) : Either<Nothing, R>()
}
