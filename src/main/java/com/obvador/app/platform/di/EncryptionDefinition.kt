/*
 * Supplies TextEncryptor to Koin as a new AesGcmTextEncryptor, constructed without any
 * dependencies from the scope or parameters.
 */
package com.obvador.app.platform.di

import com.obvador.platform.encryption.AesGcmTextEncryptor
import com.obvador.platform.encryption.TextEncryptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EncryptionDefinition : (Scope, ParametersHolder) -> TextEncryptor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): TextEncryptor = AesGcmTextEncryptor()
}
