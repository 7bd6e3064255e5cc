package com.obvador.platform.view.account.inputform.ui

/**
 * A field of an input form that checks its own value; [validate] also shows the field's error.
 */
interface InputFormItem<T> {

    fun validate(): Boolean

    fun isValid(): Boolean = validate()
}
