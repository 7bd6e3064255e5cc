package com.obvador.platform.component.product.detail.data.datasource.network.mapper.variant

import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.platform.component.product.selection.data.datasource.network.model.NetworkForm

/**
 * Used to map a map of forms into a list of forms ids
 */
class FormIdsMapper : ListMapper2<List<String>, Map<String, NetworkForm>?> {

    /**
     * A null map gives an empty list; forms without an id are skipped, so the list can be shorter
     * than the map.
     */
    override fun map(origin: Map<String, NetworkForm>?): List<String> = origin?.values?.mapNotNull { networkForm ->
        networkForm.id
    } ?: emptyList()
}
