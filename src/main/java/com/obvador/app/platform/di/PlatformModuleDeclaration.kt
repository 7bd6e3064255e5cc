package com.obvador.app.platform.di

import com.obvador.app.platform.model.AppCloudSettings
import com.obvador.app.platform.model.AppConfig
import com.obvador.app.platform.settingprovider.SettingsValidatorSource
import com.obvador.app.platform.util.StringEncoder
import com.obvador.platform.coroutines.DispatcherProvider
import com.obvador.platform.encryption.TextEncryptor
import com.obvador.platform.view.account.inputform.model.ValidationRule
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Registers the definitions of platformModuleDeclaration: each type unqualified and under "Platform" + its class name.
 */
val platformModuleDeclaration: Module.() -> Unit = {
    factory<AppConfig>(definition = AppConfigFactory)
    factory<AppConfig>(named("Platform" + AppConfig::class.java.name), AppConfigFactory)
    factory<AppCloudSettings>(definition = AppCloudSettingsFactory)
    factory<AppCloudSettings>(named("Platform" + AppCloudSettings::class.java.name), AppCloudSettingsFactory)
    factory<SettingsValidatorSource>(definition = AppSettingsProviderDefinition)
    factory<SettingsValidatorSource>(
        named("Platform" + SettingsValidatorSource::class.java.name),
        AppSettingsProviderDefinition
    )
    factory<Boolean>(named("experimentFeatureFlagName"), ExperimentFeatureFlagDefinition)
    factory<Boolean>(named("recentlyViewedFeatureFlagName"), RecentlyViewedFeatureFlagDefinition)
    factory<() -> Float>(named("floatSettingName"), FloatSettingDefinition)
    factory<() -> ValidationRule<String>>(named("loginValidationName"), LoginPasswordValidationDefinition)
    factory<() -> ValidationRule<String>>(named("registerValidationName"), RegisterPasswordValidationDefinition)
    factory<String>(named("userAgentWithPlatformName"), UserAgentDefinition)
    factory<String>(named("userAgentImagesRequestName"), UserAgentWithPlatformNameDefinition)
    factory<String>(named("userAgentWebCheckoutName"), UserAgentWithPlatformNameFactory)
    single<DispatcherProvider>(definition = CoroutineContextProviderSingle)
    factory<DispatcherProvider>(named("Platform" + DispatcherProvider::class.java.name), CoroutineContextProviderSingle)
    factory<TextEncryptor>(definition = EncryptionDefinition)
    factory<TextEncryptor>(named("Platform" + TextEncryptor::class.java.name), EncryptionDefinition)
    factory<StringEncoder>(definition = Base64EncoderDefinition)
    factory<StringEncoder>(named("Platform" + StringEncoder::class.java.name), Base64EncoderDefinition)
}
