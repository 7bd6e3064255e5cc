/*
 * Collects the five parts of a preview URL through chainable setters and turns them into a parsed
 * URL. The setters may be called in any order, but build needs all five to be set first. Each
 * setter stores its argument and returns the same builder, so one instance holds mutable state
 * that build does not reset.
 */
package com.quatato.android.domain.features.preview;

import com.quatato.android.domain.http.HttpUrlWrapper;

public final class PreviewUrlBuilder {
    private String host;
    private String workspaceId;
    private String tid;
    private String snapshot;
    private SnapshotType snapshotType;

    /**
     * Checks the fields in declaration order and throws IllegalStateException naming the first one
     * still null, so a null passed to a setter fails here and not at the setter.
     */
    public HttpUrlWrapper build() {
        if(host == null) throw new IllegalStateException("host == null");
        if(workspaceId == null) throw new IllegalStateException("workspaceId == null");
        if(tid == null) throw new IllegalStateException("tid == null");
        if(snapshot == null) throw new IllegalStateException("snapshot == null");
        if(snapshotType == null) throw new IllegalStateException("snapshotType == null");
        return HttpUrlWrapper.parse(PreviewUrlFactory.create(host, workspaceId, tid, snapshot, snapshotType));
    }

    public PreviewUrlBuilder setHost(String host) {
        this.host = host;
        return this;
    }

    public PreviewUrlBuilder setSnapshot(String snapshot) {
        this.snapshot = snapshot;
        return this;
    }

    public PreviewUrlBuilder setSnapshotType(SnapshotType snapshotType) {
        this.snapshotType = snapshotType;
        return this;
    }

    public PreviewUrlBuilder setTid(String tid) {
        this.tid = tid;
        return this;
    }

    public PreviewUrlBuilder setWorkspaceId(String workspaceId) {
        this.workspaceId = workspaceId;
        return this;
    }
}
