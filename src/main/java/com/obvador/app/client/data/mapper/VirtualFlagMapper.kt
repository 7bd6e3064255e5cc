/*
 * Wraps the attribute checker's virtual-or-personalised verdict for a raw attribute map in a
 * VirtualFlag domain object.
 */
package com.obvador.app.client.data.mapper

import com.obvador.app.client.domain.model.VirtualFlag
import com.obvador.app.platform.mapper.Mapper

class VirtualFlagMapper(
    private val mapToIsVirtualMapper: ProductAttributesChecker
) : Mapper<Any, Map<String, Any>> {

    override fun map(origin: Map<String, Any>): VirtualFlag =
        VirtualFlag(mapToIsVirtualMapper.isVirtualOrPersonalised(origin))
}
