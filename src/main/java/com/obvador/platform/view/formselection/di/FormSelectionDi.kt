/*
 * Declares qualifier strings that tell the picker styles apart, and exposes the Koin module built
 * from the form selection module declaration.
 */
package com.obvador.platform.view.formselection.di

import com.obvador.platform.view.formselection.form.picker.adapter.FormPickerAdapter
import com.obvador.platform.view.formselection.form.picker.factory.PickerAdapterFactory
import org.koin.dsl.module

/**
 * Each tag joins a style prefix with a fully qualified class name, so one adapter or factory type
 * can be registered once per style; the picker adapter factories look up the factory tags with
 * named().
 */
internal val imageAdapterTag = "FormPickerImage ${FormPickerAdapter::class.java.name}"
internal val imageFactoryTag = "FormPickerImage ${PickerAdapterFactory::class.java.name}"
internal val gridAdapterTag = "FormPickerGrid ${FormPickerAdapter::class.java.name}"
internal val gridFactoryTag = "FormPickerGrid ${PickerAdapterFactory::class.java.name}"
internal val listTextAdapterTag = "FormPickerListText ${FormPickerAdapter::class.java.name}"
internal val listTextFactoryTag = "FormPickerListText ${PickerAdapterFactory::class.java.name}"

/**
 * Creating the module only records the declarations; nothing is built until the module is loaded
 * and a definition is requested.
 */
val koinModule = module(moduleDeclaration = formSelectionModuleDeclaration)
