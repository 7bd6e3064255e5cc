package com.quatato.android.infrastructure.server.responses

import com.quatato.android.infrastructure.server.entitys.TouchpointData

/** The server's answer to a touchpoint registration. */
class CreateTouchpointResponse(val data: TouchpointData?)
