package com.quatato.connectivity

import com.quatato.android.infrastructure.features.preview.ReleaseData
import com.quatato.android.infrastructure.server.responses.WorkspaceList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The design-time service: the site's workspace and the releases it can preview.
 */
interface OneDesignTimeApi {
    @GET("one/workspaces/{siteKey}")
    suspend fun getWorkspaceId(@Path("siteKey") siteKey: String): Response<WorkspaceList>

    @GET("one/releases/{siteKey}")
    suspend fun getReleases(@Path("siteKey") siteKey: String): List<ReleaseData>
}
