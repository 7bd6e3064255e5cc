/*
 * Registers Koin bindings that turn network product forms into selectable forms. A single list of
 * form type names paired with mappers ("Size", "Colour") supplies both the typed list mapper and a
 * plain name-to-mapper map, so the two agree on which types are known. Types missing from that
 * list are mapped with an UnknownForm fallback. The form lists mapper, the name-to-mapper map and
 * the stock mapper are registered only under names.
 */
package com.obvador.platform.component.product.selection.data.di

import com.obvador.app.platform.data.network.api.models.NetworkStock
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.selection.data.datasource.network.mapper.NetworkFormListMapper
import com.obvador.platform.component.product.selection.data.datasource.network.mapper.NetworkFormListsMapper
import com.obvador.platform.component.product.selection.data.datasource.network.mapper.NetworkFormMapper
import com.obvador.platform.component.product.selection.data.datasource.network.mapper.NetworkToDomainStockMapper
import com.obvador.platform.component.product.selection.data.datasource.network.mapper.TypedFormListMapper
import com.obvador.platform.component.product.selection.data.datasource.network.mapper.TypedNetworkFormListMapper
import com.obvador.platform.component.product.selection.data.datasource.network.model.NetworkFormList
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.component.product.selection.domain.model.Stock
import com.obvador.platform.component.product.selection.domain.model.form.Colour
import com.obvador.platform.component.product.selection.domain.model.form.Size
import com.obvador.platform.component.product.selection.domain.model.form.UnknownForm
import com.obvador.platform.component.product.selection.data.datasource.network.mapper.FormMapper
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Maps the product forms of the network: sizes and colours by their form type, any other type to
 * an UnknownForm.
 */
object SelectionDiModule {

    /**
     * The fully qualified class name of NetworkFormListsMapper, with no "Platform" prefix.
     * qualifierName() exposes it so that callers request exactly the same string.
     */
    private val qualifierName: String = NetworkFormListsMapper::class.java.name

    /**
     * The name of the mapper from the network form lists to the selectable forms.
     */
    fun qualifierName(): String = qualifierName

    /**
     * This is a function rather than a value, so every call builds a new FormMappings. Adding a
     * form type here reaches both bindings that use it.
     */
    private fun formMappings() = FormMappings(
        listOf(
            "Size" to NetworkFormMapper(::Size),
            "Colour" to NetworkFormMapper(::Colour)
        )
    )

    val module = module {
        factory<TypedFormListMapper> {
            // The fallback list mapper wraps NetworkFormMapper with ::UnknownForm, so forms whose
            // type is not in formMappings() still map instead of being lost.
            val formMappings = formMappings()
            TypedNetworkFormListMapper(
                formMappings.toMapperMap(),
                NetworkFormListMapper(NetworkFormMapper(::UnknownForm))
            )
        }
        // Koin keys a binding by its class, and generic arguments are erased, so this Mapper
        // binding is told apart from other Mapper bindings only by its name.
        factory<Mapper<List<List<SelectableForm>>, List<NetworkFormList>?>>(named(qualifierName)) {
            NetworkFormListsMapper(get())
        }
        // This map has the type that PreselectedFormMapperWithMap takes, and that class uses
        // NetworkFormMapper(::UnknownForm) for any name missing from the map. The name is needed
        // here because Map types are also erased.
        factory<Map<String, FormMapper>>(named("MapOfMapperVariantFormName")) { formMappings().toFormMap() }
        // Registered only under this name; the argument is resolved by type.
        factory<Mapper<Stock, NetworkStock?>>(named("networkToDomainStockMapperName")) {
            NetworkToDomainStockMapper(get())
        }
    }
}
