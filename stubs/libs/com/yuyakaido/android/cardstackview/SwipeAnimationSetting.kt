// Stand-in for card-stack-view's SwipeAnimationSetting, written for this project (the library is not
// served): the direction and duration of a swipe started from code.
package com.yuyakaido.android.cardstackview

class SwipeAnimationSetting private constructor(
    val direction: Direction,
    val duration: Long
) {

    class Builder {
        private var direction = Direction.Right
        private var duration = 200L

        fun setDirection(direction: Direction) = apply { this.direction = direction }

        fun build() = SwipeAnimationSetting(direction, duration)
    }
}
