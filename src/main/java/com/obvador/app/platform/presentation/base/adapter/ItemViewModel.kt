package com.obvador.app.platform.presentation.base.adapter

/**
 * [ItemViewModel] is an interface for view models coupled to specific item models.
 * The idea is associate this instance to the binder stack and allow the model to be used and modified in Data Binding.
 * This should be used as an instance in any Data Binding item layout, where [BindingViewHolder] sets it as a
 * binding variable and forwards every bound model to it.
 *
 * @param   T AnyType POJO object or instance to be bound
 */
interface ItemViewModel<T> {

    /**
     * Method that must be override for implementing class.
     * It receives the model used for each item in the recycler view.
     *
     * @param model The new model to process in the implementation
     */
    fun updateModel(model: T)

    /**
     * Override this method to handle something before a certain [updateModel] once [bind] method is executed
     */
    fun bind(model: T, position: Int) {
        // Position is dropped here; implementations needing it override bind and must call
        // updateModel themselves to keep it.
        updateModel(model)
    }
}
