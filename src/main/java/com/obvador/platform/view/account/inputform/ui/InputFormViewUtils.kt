package com.obvador.platform.view.account.inputform.ui

import android.view.ViewGroup
import androidx.core.view.children
import com.obvador.platform.poqresult.PoqResult

/**
 * Runs a recursive search looking for all the view available in the children view tree of this
 * [ViewGroup]
 *
 * @see InputFormItem
 */
fun ViewGroup.collectInputFields(): List<InputFormItem<*>> {
    val inputFormItems: MutableList<InputFormItem<*>> = ArrayList()
    // The search is depth-first: nested items are listed before their parent group. A group that
    // is itself an InputFormItem is added too.
    children.forEach { v ->
        if (v is ViewGroup) {
            inputFormItems.addAll(v.collectInputFields())
        }
        if (v is InputFormItem<*>) {
            inputFormItems.add(v)
        }
    }
    return inputFormItems
}

/**
 * Validates all [InputFormItem] found in this [ViewGroup] and its children.
 *
 * @return Failure containing all the [InputFormItem] which failed validations else a success
 * value
 * @see InputFormItem.validate
 */
fun ViewGroup.validateInputFields(): PoqResult<Unit, List<InputFormItem<*>>> {
    // filter calls validate on every item without stopping early, so every invalid field gets to
    // show its error.
    val failedItems = collectInputFields().filter { !it.validate() }
    return if (failedItems.isEmpty()) PoqResult.Success(Unit) else PoqResult.Failure(failedItems)
}
