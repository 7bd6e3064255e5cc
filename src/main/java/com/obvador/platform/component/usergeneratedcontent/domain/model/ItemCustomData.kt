package com.obvador.platform.component.usergeneratedcontent.domain.model

/**
 * Custom data a client attaches to a user-generated content item.
 */
interface ItemCustomData
