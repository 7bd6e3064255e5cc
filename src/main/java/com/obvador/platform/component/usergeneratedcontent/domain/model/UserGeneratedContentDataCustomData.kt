package com.obvador.platform.component.usergeneratedcontent.domain.model

/**
 * Custom data a client attaches to the data of a user-generated content feed.
 */
interface UserGeneratedContentDataCustomData
