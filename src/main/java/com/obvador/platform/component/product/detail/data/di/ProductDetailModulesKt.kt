/*
 * Wires the product detail data layer into Koin: an HTTP API built by Retrofit, a service that
 * wraps its calls, a repository, and a tree of mappers that turns network models into domain
 * products, variants, prices, links and reviews. Resolving the repository pulls in the service,
 * which pulls in the API, and the result mapper, which leads through the list mapper, the product
 * mapper and the variant mapper down to leaf mappers. Qualified mappers are joined through the
 * top-level name strings, so a lookup and its registration must use the same string. Each lambda
 * runs only when Koin resolves its type, so declaration order inside the module does not matter.
 */
package com.obvador.platform.component.product.detail.data.di

import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.platform.poqresult.PoqError
import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.models.Price
import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.MapToNullMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.SafeListMapper
import com.obvador.platform.component.product.detail.data.datasource.network.api.ProductDetailApi
import com.obvador.platform.component.product.detail.data.datasource.network.apiservice.NetworkProductDetailService
import com.obvador.platform.component.product.detail.data.datasource.network.apiservice.ProductDetailService
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.DefaultVariantIdMapper
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.DescriptionMapper
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.NetworkDefaultVariantIdMapper
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.LinkMapper as NetworkToDomainLinkMapper
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.ReviewMapper as NetworkToDomainReviewMapper
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.ProductDetailListMapper
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.ProductDetailListMapperImpl
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.ProductDetailMapper
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.ProductDetailMapperImpl
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.ProductDetailResultMapper
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.ProductDetailResultMapperImpl
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.StringIdentityMapper as StringToStringMapper
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.form.PreselectedFormMapper
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.form.PreselectedFormMapperWithMap
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.form.PreselectedFormsMapper
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.form.PreselectedFormsMapperImpl
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.variant.DefaultPriceMapper
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.variant.FormIdsMapper as NetworkMapToDomainListFormMapper
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.variant.ImagesMapper as NetworkToDomainListImagesMapper
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.variant.VariantMapper as NetworkToDomainVariantMapper
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.variant.PriceMapper
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.variant.PricesMapper
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.variant.VariantDescriptionMapper
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.variant.VariantsMapper
import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkImages
import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkLink
import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkPrice
import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkReview
import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkVariant
import com.obvador.platform.component.product.detail.data.repository.ProductDetailRepositoryImpl
import com.obvador.platform.component.product.detail.domain.model.Link as Media
import com.obvador.platform.component.product.detail.domain.model.ProductDetailVariant as ProductVariant
import com.obvador.platform.component.product.detail.domain.model.Review as RatingReviewProduct
import com.obvador.platform.component.product.detail.domain.repository.ProductDetailRepository
import com.obvador.platform.component.product.selection.data.datasource.network.model.NetworkForm
import com.obvador.platform.component.product.selection.data.di.SelectionDiModule
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The qualifiers below are built from mapper class names. The public ones can be used outside this
 * file to resolve the same definitions; the private ones are referenced only here.
 */
val reviewMapperName = NetworkToDomainReviewMapper::class.java.name
/**
 * The "list" suffix keeps the list mapper's qualifier apart from the element mapper's on the next
 * line, which is the bare class name. For a class named p.LinkMapper they would be
 * "p.LinkMapperlist" and "p.LinkMapper".
 */
val linkListMapperName = NetworkToDomainLinkMapper::class.java.name + "list"
private val linkMapperName = NetworkToDomainLinkMapper::class.java.name
/**
 * Uses the same suffix scheme as the link qualifiers: the list mapper and the element mapper it
 * wraps get different keys, although both come from one class name.
 */
val stringListMapperName = StringToStringMapper::class.java.name + "list"
private val stringMapperName = StringToStringMapper::class.java.name
val variantListMapperName = NetworkToDomainVariantMapper::class.java.name + "list"
private val variantMapperName = NetworkToDomainVariantMapper::class.java.name
/**
 * Unlike the link, string and variant list qualifiers, this one and the next two use the bare
 * class name with no "list" suffix, even though they name list mappers.
 */
private val formListMapperName = NetworkMapToDomainListFormMapper::class.java.name
private val imagesMapperName = NetworkToDomainListImagesMapper::class.java.name
private val productMapMapperName = PricesMapper::class.java.name

/**
 * Holds the module that callers load into Koin. Because the module is internal, only code in the
 * same Kotlin module can reference it.
 */
object ProductDetailDataDi {

// Every definition is registered twice: once as requested and once more under a
// "Platform"-prefixed qualifier, both sharing the same definition.
internal val module: Module = module {
    // This is a factory definition, so each resolution builds a new repository with a fresh
    // factory-made service and result mapper. The header provider comes from whichever loaded
    // module defines it.
    val repositoryDefinition: Definition<ProductDetailRepository> = {
        ProductDetailRepositoryImpl(
            get<ProductDetailService>(),
            get<ProductDetailResultMapper>(),
            get<HeaderProvider>()
        )
    }
    // Each factory call registers its definition with the enclosing module as it runs; the list
    // only groups the pair. The unqualified entry answers get<ProductDetailRepository>(), and the
    // named one answers only a lookup with that exact qualifier.
    listOf(
        factory(definition = repositoryDefinition),
        factory(named("Platform" + ProductDetailRepository::class.java.name), repositoryDefinition)
    )

    // Retrofit builds a proxy that implements the interface. The Retrofit instance has to be
    // defined in another loaded module, or resolution throws.
    val apiDefinition: Definition<ProductDetailApi> = {
        get<Retrofit>().create(ProductDetailApi::class.java)
    }
    // The unqualified registration is single, so every plain lookup shares one proxy. The named
    // twin is a factory and calls create again on each lookup.
    listOf(
        single(definition = apiDefinition),
        factory(named("Platform" + ProductDetailApi::class.java.name), apiDefinition)
    )

    // The PoqResultWrapper<PoqError> is not defined in this module, so another loaded module has
    // to register it.
    val serviceDefinition: Definition<ProductDetailService> = {
        NetworkProductDetailService(
            get<ProductDetailApi>(),
            get<PoqResultWrapper<PoqError>>()
        )
    }
    // The service is a factory, but the API it receives through the plain lookup is the shared
    // single instance.
    listOf(
        factory(definition = serviceDefinition),
        factory(named("Platform" + ProductDetailService::class.java.name), serviceDefinition)
    )

    // Product detail result mapper
    val resultMapperDefinition: Definition<ProductDetailResultMapper> = {
        ProductDetailResultMapperImpl(get<ProductDetailListMapper>())
    }
    // Resolving the result mapper builds the list mapper, which in turn builds a product mapper,
    // so each result mapper gets its own mapper tree.
    listOf(
        factory(definition = resultMapperDefinition),
        factory(named("Platform" + ProductDetailResultMapper::class.java.name), resultMapperDefinition)
    )

    // Wraps the per-product mapper registered below; it is resolved by type with no qualifier.
    val listMapperDefinition: Definition<ProductDetailListMapper> = {
        ProductDetailListMapperImpl(get<ProductDetailMapper>())
    }
    listOf(
        factory(definition = listMapperDefinition),
        factory(named("Platform" + ProductDetailListMapper::class.java.name), listMapperDefinition)
    )

    // Create a mapper for our network product detail
    val productDetailMapperDefinition: Definition<ProductDetailMapper> = {
        ProductDetailMapperImpl(
            get<DefaultVariantIdMapper>(),
            get<DescriptionMapper>(),
            get<Mapper<RatingReviewProduct?, NetworkReview?>>(named(reviewMapperName)),
            get<ListMapper2<List<Media>, List<NetworkLink>?>>(named(linkListMapperName)),
            get<ListMapper2<List<String>, List<String>?>>(named(stringListMapperName)),
            get(named(SelectionDiModule.qualifierName())),
            get<ListMapper2<List<ProductVariant>, Map<String, NetworkVariant>?>>(named(variantListMapperName)),
            get<PreselectedFormsMapper>(),
            get(named("ProductDetailCustomMapToAnyMapperName"))
        )
    }
    // Every constructor argument resolves from this module except the one under
    // SelectionDiModule.qualifierName(). For that argument and the custom-field mapper, Koin takes
    // the requested type from the constructor parameter.
    listOf(
        factory(definition = productDetailMapperDefinition),
        factory(named("Platform" + ProductDetailMapper::class.java.name), productDetailMapperDefinition)
    )

    // Default Variant Id Mapper
    val defaultVariantIdMapperDefinition: Definition<DefaultVariantIdMapper> = {
        NetworkDefaultVariantIdMapper()
    }
    // This mapper has no dependencies, but as a factory it still returns a new instance on each
    // lookup.
    listOf(
        factory(definition = defaultVariantIdMapperDefinition),
        factory(named("Platform" + DefaultVariantIdMapper::class.java.name), defaultVariantIdMapperDefinition)
    )

    // Description Mapper
    val descriptionMapperDefinition: Definition<DescriptionMapper> = {
        VariantDescriptionMapper()
    }
    // The DescriptionMapper type is met by VariantDescriptionMapper from the variant mapper
    // package.
    listOf(
        factory(definition = descriptionMapperDefinition),
        factory(named("Platform" + DescriptionMapper::class.java.name), descriptionMapperDefinition)
    )

    // NetworkReview -> RatingReviewProduct Mapper
    val reviewMapperQualifier = named(reviewMapperName)
    // Both type parameters are nullable, so the declared type admits a product with no review. Its
    // bare type is never registered, so lookups must pass reviewMapperQualifier.
    val reviewMapperDefinition: Definition<Mapper<RatingReviewProduct?, NetworkReview?>> = {
        NetworkToDomainReviewMapper()
    }
    // Qualified definitions get their twin key by appending "Platform" plus the fully qualified
    // interface name to the qualifier's value. That gives
    // "<reviewMapperName>Platformcom.obvador.app.platform.mapper.Mapper", which differs from the
    // unqualified twins' "Platform<class name>" prefix form.
    listOf(
        factory(reviewMapperQualifier, reviewMapperDefinition),
        factory(
            named(reviewMapperQualifier.value + "Platform" + Mapper::class.java.name),
            reviewMapperDefinition
        )
    )

    // NetworkLink list -> Media list
    val linkListMapperQualifier = named(linkListMapperName)
    // SafeListMapper wraps the element mapper registered just below under linkMapperName. The
    // declared input list is nullable.
    val linkListMapperDefinition: Definition<ListMapper2<List<Media>, List<NetworkLink>?>> = {
        SafeListMapper(
            get<Mapper<Media, NetworkLink>>(named(linkMapperName))
        )
    }
    listOf(
        factory(linkListMapperQualifier, linkListMapperDefinition),
        factory(
            named(linkListMapperQualifier.value + "Platform" + ListMapper2::class.java.name),
            linkListMapperDefinition
        )
    )

    // NetworkLink -> Media
    val linkMapperQualifier = named(linkMapperName)
    // This mapper is registered only under a qualifier, so within this module only the link list
    // mapper resolves it.
    val linkMapperDefinition: Definition<Mapper<Media, NetworkLink>> = {
        NetworkToDomainLinkMapper()
    }
    listOf(
        factory(linkMapperQualifier, linkMapperDefinition),
        factory(
            named(linkMapperQualifier.value + "Platform" + Mapper::class.java.name),
            linkMapperDefinition
        )
    )

    // String list -> String list Mapper
    val stringListMapperQualifier = named(stringListMapperName)
    // Uses the same SafeListMapper wrapper as the links, here around the string mapper. This list
    // mapper supplies the product mapper's string-list argument.
    val stringListMapperDefinition: Definition<ListMapper2<List<String>, List<String>?>> = {
        SafeListMapper(
            get<Mapper<String, String>>(named(stringMapperName))
        )
    }
    listOf(
        factory(stringListMapperQualifier, stringListMapperDefinition),
        factory(
            named(stringListMapperQualifier.value + "Platform" + ListMapper2::class.java.name),
            stringListMapperDefinition
        )
    )

    // String -> String Mapper
    val stringMapperQualifier = named(stringMapperName)
    // Like the link element mapper, it is registered only under its qualifier and consumed through
    // the list mapper above.
    val stringMapperDefinition: Definition<Mapper<String, String>> = {
        StringToStringMapper()
    }
    listOf(
        factory(stringMapperQualifier, stringMapperDefinition),
        factory(
            named(stringMapperQualifier.value + "Platform" + Mapper::class.java.name),
            stringMapperDefinition
        )
    )

    // NetworkVariant map -> ProductVariant list
    val variantListMapperQualifier = named(variantListMapperName)
    // The input is a string-keyed map rather than a list. VariantsMapper receives the per-variant
    // mapper resolved under variantMapperName.
    val variantListMapperDefinition: Definition<ListMapper2<List<ProductVariant>, Map<String, NetworkVariant>?>> = {
        VariantsMapper(
            get<Mapper<ProductVariant, NetworkVariant>>(named(variantMapperName))
        )
    }
    listOf(
        factory(variantListMapperQualifier, variantListMapperDefinition),
        factory(
            named(variantListMapperQualifier.value + "Platform" + ListMapper2::class.java.name),
            variantListMapperDefinition
        )
    )

    // This qualifier is the one the variant list mapper above resolves. Because lambdas run
    // lazily, declaring it after its consumer is fine.
    val variantMapperQualifier = named(variantMapperName)
    // The forms, images and price-map mappers come from qualifiers defined below, and the
    // custom-field mapper uses "VariantCustomMapToAnyMapper". No definition here registers
    // "networkToDomainStockMapperName". PriceMapper and GetCountryConfig resolve by type. Since
    // PriceMapper is a factory, this mapper and the prices mapper it receives get separate
    // PriceMapper instances.
    val variantMapperDefinition: Definition<Mapper<ProductVariant, NetworkVariant>> = {
        NetworkToDomainVariantMapper(
            get<ListMapper2<List<String>, Map<String, NetworkForm>?>>(named(formListMapperName)),
            get<ListMapper2<List<String>, NetworkImages?>>(named(imagesMapperName)),
            get<ListMapper2<Map<String, Price.Amount>, Map<String, NetworkPrice>?>>(named(productMapMapperName)),
            get(named("networkToDomainStockMapperName")),
            get(named("VariantCustomMapToAnyMapper")),
            get<PriceMapper>(),
            get<GetCountryConfig>()
        )
    }
    // Its twin key is the bare variant class name followed by "Platform" and the Mapper interface
    // name.
    listOf(
        factory(variantMapperQualifier, variantMapperDefinition),
        factory(
            named(variantMapperQualifier.value + "Platform" + Mapper::class.java.name),
            variantMapperDefinition
        )
    )

    // Form ids Mapper
    val formListMapperQualifier = named(formListMapperName)
    // Per its declared types, it turns a possibly null, string-keyed map of network forms into a
    // list of strings.
    val formListMapperDefinition: Definition<ListMapper2<List<String>, Map<String, NetworkForm>?>> = {
        NetworkMapToDomainListFormMapper()
    }
    listOf(
        factory(formListMapperQualifier, formListMapperDefinition),
        factory(
            named(formListMapperQualifier.value + "Platform" + ListMapper2::class.java.name),
            formListMapperDefinition
        )
    )

    // Images Mapper
    val imagesMapperQualifier = named(imagesMapperName)
    // Declared to turn a nullable NetworkImages into a list of strings.
    val imagesMapperDefinition: Definition<ListMapper2<List<String>, NetworkImages?>> = {
        NetworkToDomainListImagesMapper()
    }
    listOf(
        factory(imagesMapperQualifier, imagesMapperDefinition),
        factory(
            named(imagesMapperQualifier.value + "Platform" + ListMapper2::class.java.name),
            imagesMapperDefinition
        )
    )

    // Mapper for the map of prices
    val productMapMapperQualifier = named(productMapMapperName)
    // Per its declared types, it yields a string-keyed map, turning each NetworkPrice into a
    // Price.Amount through the PriceMapper resolved here.
    val productMapMapperDefinition: Definition<ListMapper2<Map<String, Price.Amount>, Map<String, NetworkPrice>?>> = {
        PricesMapper(
            get<PriceMapper>()
        )
    }
    listOf(
        factory(productMapMapperQualifier, productMapMapperDefinition),
        factory(
            named(productMapMapperQualifier.value + "Platform" + ListMapper2::class.java.name),
            productMapMapperDefinition
        )
    )

    // Price Mapper
    val priceMapperDefinition: Definition<PriceMapper> = {
        DefaultPriceMapper()
    }
    // PriceMapper is registered by type only, so both the variant mapper and the prices mapper
    // resolve it without a qualifier.
    listOf(
        factory(definition = priceMapperDefinition),
        factory(named("Platform" + PriceMapper::class.java.name), priceMapperDefinition)
    )

    // Generic variant custom field mapper
    val variantCustomMapperQualifier = named("VariantCustomMapToAnyMapper")
    // Variant custom fields go through MapToNullMapper; the twin key is
    // "VariantCustomMapToAnyMapperPlatformcom.obvador.app.platform.mapper.Mapper". This mapper
    // shares its implementation with the product-level custom mapper but not its key, so a lookup
    // for one never returns the other's definition.
    val variantCustomMapperDefinition: Definition<Mapper<Any?, Map<String, Any>>> = {
        MapToNullMapper()
    }
    listOf(
        factory(variantCustomMapperQualifier, variantCustomMapperDefinition),
        factory(
            named(variantCustomMapperQualifier.value + "Platform" + Mapper::class.java.name),
            variantCustomMapperDefinition
        )
    )

    // Preselected form mapper
    val preselectedFormsMapperDefinition: Definition<PreselectedFormsMapper> = {
        PreselectedFormsMapperImpl(get<PreselectedFormMapper>())
    }
    // The forms mapper delegates to the single-form mapper registered next. That mapper depends on
    // "MapOfMapperVariantFormName", which no definition in this module registers.
    listOf(
        factory(definition = preselectedFormsMapperDefinition),
        factory(named("Platform" + PreselectedFormsMapper::class.java.name), preselectedFormsMapperDefinition)
    )

    // Concrete Preselected form mapper
    val preselectedFormMapperDefinition: Definition<PreselectedFormMapper> = {
        PreselectedFormMapperWithMap(
            get(named("MapOfMapperVariantFormName"))
        )
    }
    // PreselectedFormMapper is registered by type only, so PreselectedFormsMapperImpl gets a fresh
    // PreselectedFormMapperWithMap on each resolution.
    listOf(
        factory(definition = preselectedFormMapperDefinition),
        factory(named("Platform" + PreselectedFormMapper::class.java.name), preselectedFormMapperDefinition)
    )

    // Generic product detail custom field mapper
    val productDetailCustomMapperQualifier = named("ProductDetailCustomMapToAnyMapperName")
    // Uses the same MapToNullMapper as the variant custom mapper, under the qualifier the product
    // detail mapper passes as its last constructor argument.
    val productDetailCustomMapperDefinition: Definition<Mapper<Any?, Map<String, Any>>> = {
        MapToNullMapper()
    }
    // This is the last pair in the module. Its twin key follows the qualified pattern, giving
    // "ProductDetailCustomMapToAnyMapperNamePlatformcom.obvador.app.platform.mapper.Mapper".
    listOf(
        factory(productDetailCustomMapperQualifier, productDetailCustomMapperDefinition),
        factory(
            named(productDetailCustomMapperQualifier.value + "Platform" + Mapper::class.java.name),
            productDetailCustomMapperDefinition
        )
    )
}
}
