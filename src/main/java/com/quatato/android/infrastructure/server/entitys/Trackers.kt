package com.quatato.android.infrastructure.server.entitys

/**
 * A tracking point the server attaches to an interaction's path.
 */
class Trackers
