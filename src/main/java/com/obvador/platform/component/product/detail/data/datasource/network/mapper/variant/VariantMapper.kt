/*
 * Assembles a domain ProductDetailVariant from a network variant by handing each nested part to an
 * injected mapper and turning missing strings into empty ones. Prices are mapped twice: once as
 * the full keyed map, and once for the single entry whose key is the current country's ISO code,
 * read from the country config on every call. Custom data is mapped only when it is present.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.mapper.variant

import com.obvador.app.platform.data.network.api.models.NetworkStock
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.models.Price
import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkImages
import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkPrice
import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkVariant
import com.obvador.platform.component.product.detail.domain.model.ProductDetailVariant
import com.obvador.platform.component.product.selection.data.datasource.network.model.NetworkForm
import com.obvador.platform.component.product.selection.domain.model.Stock

/**
 * Used to map a [NetworkVariant] into a [ProductDetailVariant]
 */
class VariantMapper(
    private val networkMapToDomainListFormMapper: ListMapper2<List<String>, Map<String, NetworkForm>?>,
    private val networkToDomainListImagesMapper: ListMapper2<List<String>, NetworkImages?>,
    private val networkToDomainProductDetailPriceMapper: ListMapper2<Map<String, Price.Amount>, Map<String, NetworkPrice>?>,
    private val networkToDomainStockMapper: Mapper<Stock, NetworkStock?>,
    private val customDataMapper: Mapper<Any, Map<String, Any>?>,
    private val networkToDomainPriceMapper: PriceMapper,
    private val getCurrentCountryConfig: GetCountryConfig
) : Mapper<ProductDetailVariant, NetworkVariant> {

    override fun map(origin: NetworkVariant): ProductDetailVariant {
        // Null id, listing id and name become empty strings, so the result always has non-null
        // text fields.
        val id = origin.id.orEmpty()
        val listingId = origin.listingId.orEmpty()
        val name = origin.name.orEmpty()
        val formIds: List<String> = networkMapToDomainListFormMapper.map(origin.forms)
        val images: List<String> = networkToDomainListImagesMapper.map(origin.images)
        val videoUrl: String? = origin.meta?.videoURL
        val prices: Map<String, Price.Amount> = networkToDomainProductDetailPriceMapper.map(origin.prices)
        // If the prices map is null or lacks the current country code, the price mapper receives
        // null; with DefaultPriceMapper this gives RegularPrice(0f).
        val currentPrice: Price.Amount = networkToDomainPriceMapper.mapPrice(origin.prices?.get(getCurrentCountryConfig().countryIsoCode))
        val stock: Stock = networkToDomainStockMapper.map(origin.stock)
        // Absent custom data stays null, and the custom data mapper is not called.
        val customData: Any? = origin.customData?.let { customDataMapper.map(it) }

        // Arguments are positional, so their order must match the ProductDetailVariant
        // constructor.
        return ProductDetailVariant(id, listingId, name, formIds, images, videoUrl, prices, currentPrice, stock, customData)
    }
}
