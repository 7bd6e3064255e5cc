package com.quatato.android.infrastructure.server.requests

/** The body that registers a touchpoint: its type, and the key and value it is known by. */
class CreateTouchpointRequest(val type: String, val key: String?, val value: String?)
