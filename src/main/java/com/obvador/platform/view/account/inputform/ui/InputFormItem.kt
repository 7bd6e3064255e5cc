package com.obvador.platform.view.account.inputform.ui

/**
 * A field of an input form that checks its own value of type [T].
 */
interface InputFormItem<T> {

    /**
     * Checks the field's value and shows its error when the check fails.
     *
     * @return true when the value is valid.
     */
    fun validate(): Boolean
}
