/*
 * Builds the body of a Koin module for the form selection feature; it takes effect only when
 * applied to a Module, for example through the module builder. Every entry is a factory, so each
 * lookup runs its definition again and returns a new instance, and nothing registered here is
 * shared between callers. A lookup picks its entry by type plus qualifier: no qualifier,
 * "Platform" plus the class name, a picker tag such as gridAdapterTag, or a fixed string such as
 * "FormPickerGrid LayoutManager". Two qualified entries yield plain Int layout ids instead of
 * objects.
 */
package com.obvador.platform.view.formselection.di

import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.view.formselection.VariantSelector
import com.obvador.platform.view.formselection.addtocart.mapper.AnalyticsEventMapper
import com.obvador.platform.view.formselection.addtocart.mapper.CartItemMapper
import com.obvador.platform.view.formselection.addtocart.viewmodel.AddToCartViewModel
import com.obvador.platform.view.formselection.addtocart.viewmodel.MainAddToCartViewModel
import com.obvador.platform.view.formselection.form.mapper.DomainToUiFormWithStockMapper
import com.obvador.platform.view.formselection.form.mapper.DomainToUiListFormWithStockMapper
import com.obvador.platform.view.formselection.form.mapper.DomainToUiNestedFormWithStockMapper
import com.obvador.platform.view.formselection.form.picker.adapter.DiffListAdapter
import com.obvador.platform.view.formselection.form.picker.factory.PickerAdapterFactory
import com.obvador.platform.view.formselection.form.picker.factory.PickerViewModelFactory
import com.obvador.platform.view.formselection.form.picker.view.image.ui.FormPickerImageRenderer
import com.obvador.platform.view.formselection.form.picker.viewmodel.FormListViewModel
import com.obvador.platform.view.formselection.form.picker.viewmodel.FormSelectionViewModel as PickerFormSelectionViewModel
import com.obvador.platform.view.formselection.form.picker.viewmodel.StockFormPickerViewModel
import com.obvador.platform.view.formselection.form.text.viewmodel.FormSectionTextViewModel
import com.obvador.platform.view.formselection.form.viewmodel.FormSelectionViewModel
import com.obvador.platform.view.formselection.stock.StockRepository
import com.obvador.platform.component.product.selection.domain.model.Variant
import com.obvador.platform.view.formselection.handler.SelectionHandler
import com.obvador.platform.view.formselection.handler.SingleSelectionHandler
import org.koin.core.module.Module
import com.obvador.platform.view.formselection.FormSelectionLayouts
import org.koin.core.qualifier.named

/**
 * Registers the definitions of this package: each type unqualified and under "Platform" + its
 * class name, the generic mappers under the names that their lookups use.
 */
internal val formSelectionModuleDeclaration: Module.() -> Unit = {
    factory<FormPickerImageRenderer>(definition = ImagePickerUiDefinition)
    factory<FormPickerImageRenderer>(
        named("Platform" + FormPickerImageRenderer::class.java.name),
        ImagePickerUiDefinition
    )
    factory<FormListViewModel>(definition = StockPickerViewModelDefinition)
    factory<FormListViewModel>(named("Platform" + FormListViewModel::class.java.name), StockPickerViewModelDefinition)
    factory<StockFormPickerViewModel>(definition = StockFormPickerViewModelFactory)
    factory<StockFormPickerViewModel>(
        named("Platform" + StockFormPickerViewModel::class.java.name),
        StockFormPickerViewModelFactory
    )
    factory<PickerAdapterFactory>(definition = PickerFactoryDefinition)
    factory<PickerAdapterFactory>(named("Platform" + PickerAdapterFactory::class.java.name), PickerFactoryDefinition)
    factory<PickerViewModelFactory>(definition = PickerFactoryProvider)
    factory<PickerViewModelFactory>(named("Platform" + PickerViewModelFactory::class.java.name), PickerFactoryProvider)
    factory<DomainToUiNestedFormWithStockMapper>(definition = FormMapperCombinerFactory)
    factory<DomainToUiNestedFormWithStockMapper>(
        named("Platform" + DomainToUiNestedFormWithStockMapper::class.java.name),
        FormMapperCombinerFactory
    )
    factory<FormSectionTextViewModel>(definition = TextViewModelDefinition)
    factory<FormSectionTextViewModel>(
        named("Platform" + FormSectionTextViewModel::class.java.name),
        TextViewModelDefinition
    )
    factory<VariantSelector>(definition = FormSelectionDefaultFactory)
    factory<VariantSelector>(named("Platform" + VariantSelector::class.java.name), FormSelectionDefaultFactory)
    factory<PickerAdapterFactory>(definition = GridTextPickerProviderFactory)
    factory<PickerAdapterFactory>(
        named("Platform" + PickerAdapterFactory::class.java.name),
        GridTextPickerProviderFactory
    )
    factory<PickerFormSelectionViewModel>(definition = PickerViewModelDefinition)
    factory<PickerFormSelectionViewModel>(
        named("Platform" + PickerFormSelectionViewModel::class.java.name),
        PickerViewModelDefinition
    )
    factory<DiffListAdapter<Any, *>>(definition = GridPickerAdapterFactory)
    factory<DiffListAdapter<Any, *>>(named("Platform" + DiffListAdapter::class.java.name), GridPickerAdapterFactory)
    factory<RecyclerView.LayoutManager>(definition = LinearLayoutManagerFactory)
    factory<RecyclerView.LayoutManager>(
        named("Platform" + RecyclerView.LayoutManager::class.java.name),
        LinearLayoutManagerFactory
    )
    factory<CartItemMapper>(definition = AddToCartMapperDefinition)
    factory<CartItemMapper>(named("Platform" + CartItemMapper::class.java.name), AddToCartMapperDefinition)
    factory<DiffListAdapter<Any, *>>(definition = ListTextPickerAdapterFactory)
    factory<DiffListAdapter<Any, *>>(named("Platform" + DiffListAdapter::class.java.name), ListTextPickerAdapterFactory)
    factory<DiffListAdapter<Any, *>>(definition = PickerAdapterDefinition)
    factory<DiffListAdapter<Any, *>>(named("Platform" + DiffListAdapter::class.java.name), PickerAdapterDefinition)
    factory<FormSelectionViewModel>(definition = FormViewModelFactory)
    factory<FormSelectionViewModel>(named("Platform" + FormSelectionViewModel::class.java.name), FormViewModelFactory)
    factory<StockRepository>(definition = StockProviderFactory)
    factory<StockRepository>(named("Platform" + StockRepository::class.java.name), StockProviderFactory)
    factory<PickerAdapterFactory>(definition = ListTextPickerProviderFactory)
    factory<PickerAdapterFactory>(
        named("Platform" + PickerAdapterFactory::class.java.name),
        ListTextPickerProviderFactory
    )
    factory<RecyclerView.LayoutManager>(definition = LayoutManagerDefinition)
    factory<RecyclerView.LayoutManager>(
        named("Platform" + RecyclerView.LayoutManager::class.java.name),
        LayoutManagerDefinition
    )
    factory<DomainToUiListFormWithStockMapper>(definition = FormPriceMapperFactory)
    factory<DomainToUiListFormWithStockMapper>(
        named("Platform" + DomainToUiListFormWithStockMapper::class.java.name),
        FormPriceMapperFactory
    )
    factory<MainAddToCartViewModel>(definition = AddToCartViewModelFactory)
    factory<MainAddToCartViewModel>(
        named("Platform" + MainAddToCartViewModel::class.java.name),
        AddToCartViewModelFactory
    )
    factory<DomainToUiFormWithStockMapper>(definition = FormMapperFactory)
    factory<DomainToUiFormWithStockMapper>(
        named("Platform" + DomainToUiFormWithStockMapper::class.java.name),
        FormMapperFactory
    )
    // The add-to-cart button's view model and its analytics mapper.
    factory<AddToCartViewModel>(definition = AddToCartViewModelDefinition)
    factory<AddToCartViewModel>(named("Platform" + AddToCartViewModel::class.java.name), AddToCartViewModelDefinition)
    factory<AnalyticsEventMapper>(definition = CountryConfigMapperDefinition)
    factory<AnalyticsEventMapper>(named("Platform" + AnalyticsEventMapper::class.java.name), CountryConfigMapperDefinition)
    // The pickers' adapters and their view holder factories, under the tags the pickers look them up by.
    factory<DiffListAdapter<Any, *>>(named(gridAdapterTag), GridPickerAdapterFactory)
    factory<DiffListAdapter<Any, *>>(named(listTextAdapterTag), ListTextPickerAdapterFactory)
    factory<DiffListAdapter<Any, *>>(named(imageAdapterTag), PickerAdapterDefinition)
    factory<PickerAdapterFactory>(named(gridFactoryTag), GridTextPickerProviderFactory)
    factory<PickerAdapterFactory>(named(listTextFactoryTag), ListTextPickerProviderFactory)
    factory<PickerAdapterFactory>(named(imageFactoryTag), PickerFactoryDefinition)
    // The grid picker's layout manager, under the name the grid looks it up by.
    factory<RecyclerView.LayoutManager>(named("FormPickerGrid LayoutManager"), FlexboxLayoutManagerFactory)
    factory<Int>(named("FormPickerGrid LayoutName")) { FormSelectionLayouts.formPickerGridItem }
    // The image picker's layout manager and item layout, under the names the image picker looks them up by.
    factory<RecyclerView.LayoutManager>(named("FormPickerImage LayoutManager"), LayoutManagerDefinition)
    factory<Int>(named("FormPickerImage LayoutName"), LayoutNameDefinition)
    // The form selection of a product page.
    factory<SelectionHandler<Variant>>(named("productDetailSingleSelectionHandlerName")) {
        // Each lookup under this name builds a new handler, and that handler keeps its product and
        // selection itself. The page's picker and whatever observes the selection must therefore
        // share one instance rather than each look it up. The two get() calls resolve the
        // constructor's CreateCurrentSelection and SelectForm by type from the same Koin graph,
        // and the lookup fails if either one is not registered.
        SingleSelectionHandler<Variant>(get(), get())
    }
}
