package com.obvador.platform.model

/**
 * How much stock a product, variant or form has left.
 */
enum class StockType {
    InStock,
    LowOnStock,
    OutOfStock
}
