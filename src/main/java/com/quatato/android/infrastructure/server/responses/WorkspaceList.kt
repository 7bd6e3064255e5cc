package com.quatato.android.infrastructure.server.responses

/**
 * The workspaces the server lists for a site.
 */
class WorkspaceList(val data: List<Item>?) {
    class Item(val id: String?)
}
