/*
 * Loads one page of posts for a tag from the stub server. It goes through the paging source that
 * PoqPagingSourceFactory builds over the content API service, then maps each network item to a
 * domain item. The service turns thrown errors into PoqError messages, and the factory's mapper
 * turns a PoqError into text. The item mapper is applied by the test itself to the page's data,
 * outside the paging source.
 */
package com.obvador.platform.component.usergeneratedcontent

import androidx.paging.PagingSource
import com.obvador.app.platform.data.network.ErrorMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.api.UserGeneratedContentApi
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.apiservice.PoqUserGeneratedContentApiService
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper.EmptyCustomDataToMapMapper
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper.NetworkToDomainUserGeneratedContentItemMapperImpl
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper.NetworkToDomainUserGeneratedContentUserMapperImpl
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper.NullUserGeneratedContentItemCustomDataMapper
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper.RequestHeadersMapperImpl
import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentRequest
import com.obvador.platform.pagination.pagingsource.PoqPagingSourceFactory
import com.obvador.platform.poqresult.PoqError
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/** User-generated content: the posts of a tag, through the content repository's paging source. */
@RunWith(RobolectricTestRunner::class)
class UserGeneratedContentChainTest {

    private val server = StubServer(0).start()
    /**
     * Keeps only the throwable's message, or an empty string when it has none.
     */
    private val errorMapper = object : ErrorMapper {
        override fun map(origin: Throwable): PoqError = PoqError.Message(origin.message.orEmpty())
    }
    /**
     * The API service gets the Retrofit API, the error mapper and a header mapper whose custom
     * data maps to an empty map.
     */
    private val apiService = PoqUserGeneratedContentApiService(
        Retrofit.Builder().baseUrl(server.baseUrl())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build().create(UserGeneratedContentApi::class.java),
        errorMapper,
        RequestHeadersMapperImpl(EmptyCustomDataToMapMapper())
    )
    /**
     * Second argument: turns a PoqError into its toString text.
     */
    private val pagingSources = PoqPagingSourceFactory(apiService, object : Mapper<String, PoqError> {
        override fun map(origin: PoqError): String = origin.toString()
    })
    /**
     * Maps a network item to a domain item, with a user mapper and no custom data.
     */
    private val itemMapper = NetworkToDomainUserGeneratedContentItemMapperImpl(
        NetworkToDomainUserGeneratedContentUserMapperImpl(), NullUserGeneratedContentItemCustomDataMapper()
    )
    /**
     * Stops this instance's server after each test.
     */
    @After
    fun stop() = server.stop()

    @Test
    fun `the posts of a tag load with their users`() = runBlocking {
        // No extra headers, and a request for the single tag "matchday".
        val source = pagingSources.createPagingSource(emptyMap(), UserGeneratedContentRequest(tags = listOf("matchday")))
        // Refresh with a null key, a load size of 1 and placeholders off. The cast to Page fails
        // the test if the load returned an error result.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 1, false)) as PagingSource.LoadResult.Page
        val posts = first.data.map { itemMapper.toDomainItem(it) }
        // The page must not be empty. Every post must carry the requested tag and a user with a
        // non-empty username.
        assertTrue(posts.isNotEmpty() && posts.all { "matchday" in it.tags && it.user.username.isNotEmpty() })
    }
}
