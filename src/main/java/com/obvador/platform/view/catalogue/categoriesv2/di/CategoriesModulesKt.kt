/*
 * Registers Koin factory definitions for the category screen. CategoriesViewModel takes the
 * category-tree use case, a store and a path mapper. The store holds a list mapper, which wraps a
 * per-category mapper, which fetches a parent-reference mapper by string qualifier. Each get runs
 * only when a definition is invoked, so declaration order is irrelevant, but every dependency must
 * be resolvable from the requesting scope. Item view models take a Context and attach to the
 * activity's CategoriesViewModel, so items resolved from one activity get the same instance from
 * its ViewModelStore.
 */
package com.obvador.platform.view.catalogue.categoriesv2.di

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.app.platform.mapper.Mapper
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.component.categories.domain.interactor.GetCategoryTreeUseCase
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.catalogue.categoriesv2.adapter.BaseDiffAdapter
import com.obvador.platform.view.catalogue.categoriesv2.adapter.CategoryAdapter
import com.obvador.platform.view.catalogue.categoriesv2.adapter.factory.DefaultUiCategoryViewHolderFactory
import com.obvador.platform.view.catalogue.categoriesv2.adapter.factory.UiCategoryViewHolderFactory
import com.obvador.platform.view.catalogue.categoriesv2.mapper.CategoryListMapper
import com.obvador.platform.view.catalogue.categoriesv2.mapper.CategoryMapper
import com.obvador.platform.view.catalogue.categoriesv2.mapper.CategoryPathMapper
import com.obvador.platform.view.catalogue.categoriesv2.mapper.DefaultCategoryListMapper
import com.obvador.platform.view.catalogue.categoriesv2.mapper.DefaultCategoryMapper
import com.obvador.platform.view.catalogue.categoriesv2.mapper.DefaultCategoryPathMapper
import com.obvador.platform.view.catalogue.categoriesv2.mapper.ParentCategoryReferenceListMapper
import com.obvador.platform.view.catalogue.categoriesv2.model.ParentCategoryReference
import com.obvador.platform.view.catalogue.categoriesv2.model.UiCategory
import com.obvador.platform.view.catalogue.categoriesv2.store.CategoryStore
import com.obvador.platform.view.catalogue.categoriesv2.store.CategoryStoreImpl
import com.obvador.platform.view.catalogue.categoriesv2.viewmodel.CategoriesViewModel
import com.obvador.platform.view.catalogue.categoriesv2.viewmodel.CategoriesViewModelImpl
import com.obvador.platform.view.catalogue.categoriesv2.viewmodel.CategoryItemViewModel
import com.obvador.platform.view.catalogue.categoriesv2.viewmodel.CategoryItemViewModelImpl
import org.koin.android.ext.android.getKoinScope
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent

// Every definition is registered twice: unqualified (or with its own qualifier) and under a "Platform" qualifier.
val module: Module = module(false) {
    // The three dependencies are resolved anew on every invocation, because this is a factory
    // rather than a single.
    val categoriesViewModelDefinition: Definition<CategoriesViewModel> = {
        CategoriesViewModelImpl(
            get<GetCategoryTreeUseCase>(),
            get<CategoryStore>(),
            get<CategoryPathMapper>()
        )
    }
    // A null qualifier binds the plain type, so an unqualified get of CategoriesViewModel lands
    // here and builds a fresh instance each time.
    factory(null, categoriesViewModelDefinition)
    // The qualifier string is "Platform" followed by the interface's fully qualified class name,
    // so it differs per bound type.
    factory(named("Platform" + CategoriesViewModel::class.java.name), categoriesViewModelDefinition)

    val categoryStoreDefinition: Definition<CategoryStore> = {
        CategoryStoreImpl(get<CategoryListMapper>())
    }
    // As a factory, each CategoriesViewModel receives its own store instance, not a shared one.
    factory(null, categoryStoreDefinition)
    factory(named("Platform" + CategoryStore::class.java.name), categoryStoreDefinition)

    val categoryListMapperDefinition: Definition<CategoryListMapper> = {
        DefaultCategoryListMapper(get<CategoryMapper>())
    }
    factory(null, categoryListMapperDefinition)
    factory(named("Platform" + CategoryListMapper::class.java.name), categoryListMapperDefinition)

    // This literal qualifier must match the one declared below character for character; a mismatch
    // fails only when a CategoryMapper is resolved.
    val categoryMapperDefinition: Definition<CategoryMapper> = {
        val parentCategoryMapper: Mapper<List<ParentCategoryReference>, UiCategory> =
            get(named("parentCategoryToParentCategoryReferenceListMapperName"))
        DefaultCategoryMapper(parentCategoryMapper)
    }
    factory(null, categoryMapperDefinition)
    factory(named("Platform" + CategoryMapper::class.java.name), categoryMapperDefinition)

    val parentCategoryQualifier = named("parentCategoryToParentCategoryReferenceListMapperName")
    val parentCategoryMapperDefinition: Definition<Mapper<List<ParentCategoryReference>, UiCategory>> = {
        ParentCategoryReferenceListMapper()
    }
    factory(parentCategoryQualifier, parentCategoryMapperDefinition)
    // This alias puts the qualifier value first, then "Platform", then Mapper's class name, unlike
    // the other aliases.
    factory(
        named(parentCategoryQualifier.value + "Platform" + Mapper::class.java.name),
        parentCategoryMapperDefinition
    )

    // The destructured Context is the first injection parameter, so callers must pass one when
    // requesting a CategoryItemViewModel.
    val categoryItemViewModelDefinition: Definition<CategoryItemViewModel> = { (context: Context) ->
        // Share the activity's CategoriesViewModel; fall back to the root scope when no activity is available.
        val categoriesViewModel: CategoriesViewModel = try {
            // Any exception raised anywhere in this block, from the activity lookup through the
            // provider call, sends resolution to the catch branch.
            val activity: ComponentActivity = context.requireFragmentActivity()
            val viewModelClass = CategoriesViewModel::class
            val viewModelStore = activity.viewModelStore
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            val parameters = contextParameters(activity, null)
            val viewModelFactory = KoinViewModelFactory(viewModelClass, activity.getKoinScope(), null, parameters)
            // The provider returns the instance already in the activity's store, if there is one.
            // Otherwise it creates one through KoinViewModelFactory in the activity's scope. The
            // cast is needed because get expects a ViewModel class.
            ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)
                .get(viewModelClass.java as Class<ViewModel>) as CategoriesViewModel
        } catch (e: Exception) {
            // The factory binding yields a new instance that is not kept in any ViewModelStore, so
            // items resolved on this path do not share it.
            KoinJavaComponent.getKoin().scopeRegistry.rootScope
                .get(CategoriesViewModel::class, null, contextParameters(context, null))
        }
        CategoryItemViewModelImpl(categoriesViewModel)
    }
    factory(null, categoryItemViewModelDefinition)
    factory(named("Platform" + CategoryItemViewModel::class.java.name), categoryItemViewModelDefinition)

    // The unchecked cast lets callers request a single erased adapter type. Generics are erased at
    // runtime, so the cast does no checking.
    val categoryAdapterDefinition: Definition<BaseDiffAdapter<Any, *>> = {
        CategoryAdapter(get<UiCategoryViewHolderFactory>()) as BaseDiffAdapter<Any, *>
    }
    factory(null, categoryAdapterDefinition)
    factory(named("Platform" + BaseDiffAdapter::class.java.name), categoryAdapterDefinition)

    // The view holder factory takes no dependencies and is rebuilt on every adapter creation.
    val viewHolderFactoryDefinition: Definition<UiCategoryViewHolderFactory> = {
        DefaultUiCategoryViewHolderFactory()
    }
    factory(null, viewHolderFactoryDefinition)
    factory(named("Platform" + UiCategoryViewHolderFactory::class.java.name), viewHolderFactoryDefinition)

    // The path mapper also takes no dependencies, and each CategoriesViewModel gets its own.
    val categoryPathMapperDefinition: Definition<CategoryPathMapper> = {
        DefaultCategoryPathMapper()
    }
    factory(null, categoryPathMapperDefinition)
    factory(named("Platform" + CategoryPathMapper::class.java.name), categoryPathMapperDefinition)
}
