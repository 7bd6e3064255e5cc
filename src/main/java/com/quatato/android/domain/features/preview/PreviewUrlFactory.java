package com.quatato.android.domain.features.preview;

import okhttp3.HttpUrl;

final class PreviewUrlFactory {
    private PreviewUrlFactory() {
    }

    /**
     * The address of a release's preview on the host: the workspace in the path, then the visitor,
     * the release and its snapshot type as query parameters.
     */
    static String create(String host, String workspaceId, String tid, String snapshot, SnapshotType snapshotType) {
        return new HttpUrl.Builder()
                .scheme("https")
                .host(host)
                .addPathSegment("preview")
                .addPathSegment(workspaceId)
                .addQueryParameter("tid", tid)
                .addQueryParameter("snapshot", snapshot)
                .addQueryParameter("type", snapshotType.toString())
                .build()
                .toString();
    }
}
