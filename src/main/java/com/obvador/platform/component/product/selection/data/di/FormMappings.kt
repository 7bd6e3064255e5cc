package com.obvador.platform.component.product.selection.data.di

import com.obvador.platform.component.product.selection.data.datasource.network.mapper.FormListMapper
import com.obvador.platform.component.product.selection.data.datasource.network.mapper.FormMapper
import com.obvador.platform.component.product.selection.data.datasource.network.mapper.NetworkFormListMapper

/**
 * Class that holds all the form types and the mapper associated to each of them
 *
 * @property formList the list of form types paired with the [FormMapper] that maps them
 *
 * @constructor Creates a [FormMappings] object
 */
internal class FormMappings(private val formList: List<Pair<String, FormMapper>>) {

    /**
     * Get the formatted form map
     *
     * @return the form types and the mapper that returns each form
     */
    fun toFormMap(): HashMap<String, FormMapper> {
        // When two pairs share a type, the later one wins because put replaces the earlier mapper.
        // An empty list gives an empty map.
        return HashMap<String, FormMapper>().apply {
            formList.forEach { (type, mapper) ->
                put(type, mapper)
            }
        }
    }

    /**
     * Get the map with the form list mapper of each form type.
     *
     * @return the form types and the mapper that returns the list of each form
     */
    fun toMapperMap(): HashMap<String, FormListMapper> {
        return HashMap<String, FormListMapper>().apply {
            // Each call wraps every mapper in a new NetworkFormListMapper, so the two maps never
            // share a list mapper. A repeated type keeps the last pair.
            formList.forEach { (type, mapper) ->
                putMapper(type, mapper)
            }
        }
    }

    private fun HashMap<String, FormListMapper>.putMapper(type: String, formMapper: FormMapper) {
        put(type, NetworkFormListMapper(formMapper))
    }
}
