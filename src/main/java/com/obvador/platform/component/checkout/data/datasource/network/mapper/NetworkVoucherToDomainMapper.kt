package com.obvador.platform.component.checkout.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkPromotion
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkVoucher
import com.obvador.platform.component.checkout.domain.model.Promotion
import com.obvador.platform.component.checkout.domain.model.Voucher

/**
 * Implementation of [Mapper] that exposes a set of mappers to convert
 * [NetworkVoucher] into [Voucher]
 * @property networkToDomainPromotionMapperList [Mapper] to transform [NetworkVoucher.promotions] into [Voucher.promotions]
 * @property customDataMapper [Mapper] to transform [NetworkVoucher.customData] into [Voucher.customData]
 * @constructor
 */
class NetworkVoucherToDomainMapper(
    private val networkToDomainPromotionMapperList: Mapper<List<Promotion>, List<NetworkPromotion>>,
    private val customDataMapper: Mapper<Any, Map<String, Any?>>
) : Mapper<Voucher, NetworkVoucher> {
    /**
     * Maps a [NetworkVoucher] to [Voucher]
     * @param origin to be mapped
     * @return [Voucher]
     */
    override fun map(origin: NetworkVoucher): Voucher {
        // A missing id or code becomes an empty string, so Voucher never gets a null for either.
        val id = origin.id.orEmpty()
        val code = origin.code.orEmpty()
        val promotions = networkToDomainPromotionMapperList.map(origin.promotions.orEmpty())
        // customData is mapped only when present; a null stays null and customDataMapper is never
        // called with it.
        val customData = origin.customData?.let(customDataMapper::map)

        return Voucher(
            id = id,
            code = code,
            promotions = promotions,
            customData = customData
        )
    }
}
