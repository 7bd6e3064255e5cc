package com.obvador.app.platform.presentation.base.adapter

import com.obvador.platform.core.ui.lifecycleOwner
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.core.ui.setBindingVariable

/**
 * A base [RecyclerView.ViewHolder] that holds the item view and binds it through Data Binding.
 * The given [ItemViewModel] is set as binding variable on the [ViewDataBinding] attached to the view,
 * and every [bind] call forwards the model to it and refreshes the binding.
 *
 * This class should be used as the type param in any [RecyclerView.Adapter] extension class.
 * >rv_item.xml
 * ```
 * <?xml version="1.0" encoding="utf-8"?>
 * <layout xmlns:android="http://schemas.android.com/apk/res/android"
 * xmlns:bind="http://schemas.android.com/apk/res-auto"
 * xmlns:tools="http://schemas.android.com/tools"
 * android:layout_width="match_parent"
 * android:layout_height="wrap_content">
 *
 * <data>
 * <variable name="viewModel" type="...ItemViewModel"/>
 * </data>
 *
 * .....
 *
 * </layout>
 * ```
 *
 * @param T                      item type that must be observed by the [ItemViewModel].
 *
 * @property view                the [RecyclerView.ViewHolder] view instance
 * @property bindingVarId        binding variable key that will be set as _key_ into the view's [ViewDataBinding]
 * @property itemViewModel       the [ItemViewModel] that will be bound as value with [bindingVarId] as key
 *
 * @constructor Construct and returns a new instance of a BindingViewHolder  which extends [RecyclerView.ViewHolder]
 */
open class BindingViewHolder<T>(private val view: View, private val bindingVarId: Int,
  private val itemViewModel: ItemViewModel<in T>) : RecyclerView.ViewHolder(view) {

  /**
   * Holds the data binding from item view
   */
  protected var binding: ViewDataBinding? = null
    /**
     * Only initBinding assigns the binding; subclasses can read it but not replace it.
     */
    private set

  init {
    // Runs during construction, so the view model is already set as binding variable before the
    // first bind call.
    initBinding()
  }

  /**
   * Initializes data binding at runtime
   */
  private fun initBinding() {
    binding = DataBindingUtil.bind(view)
    val dataBinding = this.binding
    // With no binding on the view the holder stays usable: the view model still receives models,
    // but nothing is set on the view.
    if (null != dataBinding) {
      dataBinding.setBindingVariable(bindingVarId, itemViewModel)
    }
  }

  /**
   * Refreshes binding data after the model has been updated
   */
  private fun refreshBinding() {
    binding?.executePendingBindings()
  }

  /**
   * Bind [T] model into the [ItemViewModel], refresh the related [ViewDataBinding]
   * and set its lifecycle owner from the view context.
   *
   * @param model       [T] model to be bind into the [ViewDataBinding]
   * @param position    position index for the [RecyclerView.ViewHolder] bound item
   *
   */
  open fun bind(model: T, position: Int) {
    // The view model gets the model first so the refresh below reads the new values. The lifecycle
    // owner is taken again from the view's context on every bind.
    itemViewModel.bind(model, position)
    refreshBinding()
    binding?.lifecycleOwner = view.context.lifecycleOwner
  }

  /**
   * Override this method on any subclass called from [ItemViewHolderFactory] if its [ItemViewModel]
   * needs to be detached from lifecycle and need to clear its subscriptions to avoid any leak reference.
   * If no needs any clear, pass through this method.
   */
  open fun onDetached() {}

  /**
   * Override this method on any subclass called from [ItemViewHolderFactory] if you need to properly recycle
   * the Binding Holder.
   */
  open fun onRecycled() {}
}
