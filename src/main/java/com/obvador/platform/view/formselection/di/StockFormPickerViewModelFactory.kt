/*
 * Creates the stock-aware form picker view model, which receives whatever StockRepository the
 * scope provides.
 */
package com.obvador.platform.view.formselection.di

import com.obvador.platform.view.formselection.form.picker.viewmodel.StockFormPickerViewModel
import com.obvador.platform.view.formselection.form.picker.viewmodel.StockFormPickerViewModelImpl
import com.obvador.platform.view.formselection.stock.StockRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StockFormPickerViewModelFactory : (Scope, ParametersHolder) -> StockFormPickerViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StockFormPickerViewModel {
        // Parameters are ignored, so the repository can be swapped only by changing its definition
        // in the scope.
        return StockFormPickerViewModelImpl(scope.get<StockRepository>())
    }
}
