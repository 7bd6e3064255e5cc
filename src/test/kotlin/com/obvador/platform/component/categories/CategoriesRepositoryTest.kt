/*
 * Fetches the category tree through CategoriesRepositoryImpl against the stub server and checks
 * its shape rather than its exact content. The repository gets a Retrofit CategoriesApi inside an
 * API service that maps throwables to PoqError.Message. A PoqResultMapper chain, a tree mapper
 * over a list mapper over an item mapper, turns network categories into domain ones. A header
 * provider sends only the app id and identifier. Deep links never resolve, and custom data passes
 * through unchanged.
 */
package com.obvador.platform.component.categories

import com.obvador.app.platform.data.network.apiservice.DefaultPoqResultWrapper
import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.user.domain.model.UserId
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.categories.data.datasource.network.api.CategoriesApi
import com.obvador.platform.component.categories.data.datasource.network.apiservice.CategoriesApiServiceImpl
import com.obvador.platform.component.categories.data.datasource.network.mapper.NetworkCategoryListMapper
import com.obvador.platform.component.categories.data.datasource.network.mapper.NetworkCategoryTreeMapper
import com.obvador.platform.component.categories.data.datasource.network.mapper.NetworkToDomainCategoryMapperImpl
import com.obvador.platform.component.categories.data.repository.CategoriesRepositoryImpl
import com.obvador.platform.component.categories.domain.interactor.DeepLinkResolver
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.poqresult.PoqResultMapper
import com.squareup.moshi.Moshi
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/** The category tree, fetched from the stub server's shop and mapped to the domain tree. */
class CategoriesRepositoryTest {

    /**
     * Each test instance starts its own server; stop() runs after each test.
     */
    private val server = StubServer(0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun `the shop tree arrives with its nested categories`() {
        // Returns the custom-data map itself; the same instance serves both the item mapper and
        // the tree mapper.
        val customData = object : Mapper<Any, Map<String, Any>> {
            override fun map(origin: Map<String, Any>): Any = origin
        }
        // Every deep link string resolves to null.
        val noDeepLinks = object : DeepLinkResolver {
            override fun resolve(deepLink: String): DeepLink? = null
        }
        val repository = CategoriesRepositoryImpl(
            CategoriesApiServiceImpl(
                Retrofit.Builder().baseUrl(server.baseUrl())
                    .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(CategoriesApi::class.java),
                DefaultPoqResultWrapper(object : Mapper<PoqError, Throwable> {
                    // Failures become PoqError.Message with the throwable's message, or empty text
                    // when it has none.
                    override fun map(origin: Throwable): PoqError = PoqError.Message(origin.message.orEmpty())
                })
            ),
            PoqResultMapper(NetworkCategoryTreeMapper(NetworkCategoryListMapper(NetworkToDomainCategoryMapperImpl(noDeepLinks, customData)), customData)),
            object : HeaderProvider {
                // Only the first two arguments reach the headers, as Poq-App-Id and
                // Poq-App-Identifier. Version, user, currency, country, locale and accept version
                // are all dropped.
                override fun createHeaders(
                    appId: String, appIdentifier: String, versionCode: String?, poqUserId: String?, user: UserId?,
                    currencyCode: String?, countryIsoCode: String?, locale: String?, acceptVersion: String?
                ) = mapOf("Poq-App-Id" to appId, "Poq-App-Identifier" to appIdentifier)
            }
        )

        // blockingGet waits for the Single; a Failure ends the test with a ClassCastException at
        // the cast.
        val tree = (repository.fetchCategoryTree(CountryConfig(appId = 1, appIdentifier = "app")).blockingGet() as PoqResult.Success).value

        assertTrue(tree.categoryList.isNotEmpty())
        // Every top-level category must have a non-empty id and name.
        assertTrue(tree.categoryList.all { it.id.isNotEmpty() && it.name.isNotEmpty() })
        // At least one top-level category must have children, so the nesting survives the mapping.
        assertTrue(tree.categoryList.any { it.subCategories.isNotEmpty() })
        // The tree's header image URL must be present.
        assertTrue(tree.imageHeaderUrl != null)
    }
}
