/*
 * Registers the product selection domain interactors with Koin, binding each interface to its Impl
 * class. Because createdAtStart is false and every definition is a factory, nothing is built when
 * Koin starts, and each injection creates new instances that share no state. The dependencies form
 * a chain: SelectForm needs CreateCurrentSelection, which needs GetUpdatedFormList,
 * GetSelectedForm, GetPossibleVariants and GetFormListLeftToSelect. GetUpdatedFormList in turn
 * needs GetFormWithStock, which needs GetStockType and a pricing dependency.
 */
package com.obvador.platform.component.product.selection.domain.di

import com.obvador.platform.component.product.selection.domain.interactor.CreateCurrentSelection
import com.obvador.platform.component.product.selection.domain.interactor.CreateCurrentSelectionImpl
import com.obvador.platform.component.product.selection.domain.interactor.GetFormListLeftToSelect
import com.obvador.platform.component.product.selection.domain.interactor.GetFormListLeftToSelectImpl
import com.obvador.platform.component.product.selection.domain.interactor.GetFormWithStock
import com.obvador.platform.component.product.selection.domain.interactor.GetFormWithStockImpl
import com.obvador.platform.component.product.selection.domain.interactor.GetPossibleVariants
import com.obvador.platform.component.product.selection.domain.interactor.GetPossibleVariantsImpl
import com.obvador.platform.component.product.selection.domain.interactor.GetSelectedForm
import com.obvador.platform.component.product.selection.domain.interactor.GetSelectedFormImpl
import com.obvador.platform.component.product.selection.domain.interactor.GetStockType
import com.obvador.platform.component.product.selection.domain.interactor.GetStockTypeImpl
import com.obvador.platform.component.product.selection.domain.interactor.GetUpdatedFormList
import com.obvador.platform.component.product.selection.domain.interactor.GetUpdatedFormListImpl
import com.obvador.platform.component.product.selection.domain.interactor.SelectForm
import com.obvador.platform.component.product.selection.domain.interactor.SelectFormImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module

// Every definition is registered twice: unqualified and under the "Platform" + class name qualifier
val selectionDomainModule = module(createdAtStart = false) {

    // Each call to factory returns a fresh GetSelectedFormImpl, so callers that inject it never
    // hold the same object.
    factory<GetSelectedForm> { GetSelectedFormImpl() }
    // The qualifier is "Platform" followed by the full Java class name, for example
    // "Platformcom.obvador.platform.component.product.selection.domain.interactor.GetSelectedForm".
    factory<GetSelectedForm>(named("Platform${GetSelectedForm::class.java.name}")) {
        GetSelectedFormImpl()
    }

    // These get() calls carry no qualifier, so they resolve the four dependencies by parameter
    // type against the unqualified bindings. The Platform-named variant below is built the same
    // way.
    factory<CreateCurrentSelection> {
        CreateCurrentSelectionImpl(
            getUpdatedFormList = get(),
            getSelectedForm = get(),
            getPossibleVariants = get(),
            getFormListLeftToSelect = get()
        )
    }
    factory<CreateCurrentSelection>(named("Platform${CreateCurrentSelection::class.java.name}")) {
        CreateCurrentSelectionImpl(
            getUpdatedFormList = get(),
            getSelectedForm = get(),
            getPossibleVariants = get(),
            getFormListLeftToSelect = get()
        )
    }

    // GetPossibleVariants is injected both here and in CreateCurrentSelection, and as a factory
    // each receives its own instance.
    factory<GetUpdatedFormList> { GetUpdatedFormListImpl(getFormWithStock = get(), getPossibleVariants = get()) }
    factory<GetUpdatedFormList>(named("Platform${GetUpdatedFormList::class.java.name}")) {
        GetUpdatedFormListImpl(
            getFormWithStock = get(),
            getPossibleVariants = get()
        )
    }

    // getPricing has no binding in this module, so it must be registered in another module loaded
    // into the same Koin application, or creating GetFormWithStock fails.
    factory<GetFormWithStock> { GetFormWithStockImpl(getStockType = get(), getPricing = get()) }
    factory<GetFormWithStock>(named("Platform${GetFormWithStock::class.java.name}")) {
        GetFormWithStockImpl(
            getStockType = get(),
            getPricing = get()
        )
    }

    factory<GetStockType> { GetStockTypeImpl() }
    factory<GetStockType>(named("Platform${GetStockType::class.java.name}")) { GetStockTypeImpl() }

    factory<GetPossibleVariants> { GetPossibleVariantsImpl() }
    factory<GetPossibleVariants>(named("Platform${GetPossibleVariants::class.java.name}")) { GetPossibleVariantsImpl() }

    factory<GetFormListLeftToSelect> { GetFormListLeftToSelectImpl() }
    factory<GetFormListLeftToSelect>(named("Platform${GetFormListLeftToSelect::class.java.name}")) { GetFormListLeftToSelectImpl() }

    // Resolving SelectForm builds the whole chain above through new factory instances, starting
    // with CreateCurrentSelection.
    factory<SelectForm> { SelectFormImpl(createCurrentSelection = get()) }
    factory<SelectForm>(named("Platform${SelectForm::class.java.name}")) {
        SelectFormImpl(createCurrentSelection = get())
    }
}
