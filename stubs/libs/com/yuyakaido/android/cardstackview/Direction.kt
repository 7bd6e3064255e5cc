// Stand-in for card-stack-view's Direction, written for this project (the library is not served).
package com.yuyakaido.android.cardstackview

enum class Direction {
    Left,
    Right
}
