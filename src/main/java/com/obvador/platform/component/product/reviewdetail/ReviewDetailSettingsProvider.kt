/*
 * Holds a reassignable factory that, unless replaced, builds settings with page size 20.
 */
package com.obvador.platform.component.product.reviewdetail

var default: (() -> ReviewDetailSettings) = { ReviewDetailSettings() }
