/*
 * Shows the voucher-code entry row. A Koin-injected VoucherInputViewModel is set on the data
 * binding at construction, and each bind pushes the CartEntry.AddVoucher item into it. The voucher
 * button validates the form fields under the row and submits the result to the view model. An
 * observer on the cart state's refresh event, registered once, then hides the keyboard, empties
 * the code field and clears its focus.
 */
package com.obvador.platform.view.checkout.cart.adapter.viewholder

import com.obvador.platform.core.ui.lifecycleOwner
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.obvador.cart.BR
import com.obvador.cart.R
import com.obvador.platform.core.ui.livedata.observeWithLifecycle
import com.obvador.platform.view.account.inputform.ui.PoqInputFormTextInputLayout
import com.obvador.platform.view.account.inputform.ui.setInputText
import com.obvador.platform.view.account.inputform.ui.validateInputFields
import com.obvador.platform.view.checkout.cart.model.CartEntry
import com.obvador.platform.view.checkout.cart.viewmodel.VoucherInputViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/** View holder for [CartEntry.AddVoucher]. */
internal open class VoucherItemViewHolder constructor(private val view: View) :
    VoucherItemViewHolderBase(view),
    KoinComponent {

    /**
     * Created lazily on first read, which happens in init, with the view's context as the Koin
     * parameter.
     */
    private val viewModel: VoucherInputViewModel by inject {
        parametersOf(view.context)
    }

    protected var binding: ViewDataBinding? = DataBindingUtil.bind(view)
        private set

    init {
        binding?.setVariable(BR.viewModel, viewModel)
    }

    override fun bind(voucherItem: CartEntry.AddVoucher) {
        // The lifecycle owner is set before the item is pushed so LiveData-backed expressions
        // observe it. executePendingBindings applies the values now rather than on the next frame,
        // so a recycled row does not briefly show the previous voucher.
        binding?.setLifecycleOwner(view.context.lifecycleOwner)
        viewModel.addVoucher(voucherItem)
        binding?.executePendingBindings()

        bindClickListener()
        hideKeyboardOnChange()
    }

    private fun bindClickListener() {
        binding?.root?.findViewById<Button>(R.id.button_voucher)
            ?.setOnClickListener { applyVoucher() }
    }

    private fun applyVoucher() {
        val viewGroup = binding?.root as ViewGroup
        val result = viewGroup.validateInputFields()

        viewModel.submitVoucherResult(result)
    }

    /**
     * Bind runs again each time the row is recycled, so this flag stops the refresh observer from
     * being registered more than once per holder.
     */
    private var keyboardObserverAdded = false

    private fun hideKeyboardOnChange() {
        if (keyboardObserverAdded) return
        keyboardObserverAdded = true
        viewModel.cartState.refreshEvent
            .observeWithLifecycle(view.context.lifecycleOwner) {
                binding?.root
                    ?.findViewById<PoqInputFormTextInputLayout>(R.id.input_voucher_code)
                    ?.let {
                        (it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                            ?.hideSoftInputFromWindow(it.windowToken, 0)
                        it.setInputText("")
                        it.clearFocus()
                    }
            }
    }
}
