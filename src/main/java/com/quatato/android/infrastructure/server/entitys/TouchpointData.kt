package com.quatato.android.infrastructure.server.entitys

/** A touchpoint as the server keeps it. */
class TouchpointData(val id: String?)
