package com.obvador.app.platform.data.network.security

/**
 * Named by PbkdfSecretKeyProvider, which takes its simple name as part of the key password.
 */
internal class ApplesAndBananas
