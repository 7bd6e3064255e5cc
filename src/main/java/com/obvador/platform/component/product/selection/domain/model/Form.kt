package com.obvador.platform.component.product.selection.domain.model

/**
 * A form (size, colour, ...) that a picker shows and the user selects.
 */
typealias Form = SelectableForm
