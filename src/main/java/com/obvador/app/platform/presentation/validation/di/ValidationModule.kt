/*
 * Registers with Koin the phone validator, the provider that hands it out, named integer limits
 * read from app resources, and the StringValidator used by the user information validators. Every
 * entry is a factory, so each lookup builds a new object and rereads its resource. Koin resolves
 * the dependencies between entries through get() only when a factory runs. The resource-backed
 * entries need an Android context given to Koin at start.
 */
package com.obvador.app.platform.presentation.validation.di

import com.obvador.app.platform.presentation.validation.phone.PhoneValidator
import com.obvador.app.platform.presentation.validation.phone.PhoneValidatorProvider
import com.obvador.app.platform.presentation.validation.phone.PhoneValidatorProviderImpl
import com.obvador.app.platform.presentation.validation.phone.RegexPhoneValidator
import com.obvador.app.platform.R
import com.obvador.app.platform.domain.validator.DefaultStringValidator
import com.obvador.app.platform.domain.validator.StringValidator
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

// Each definition is registered twice: without a qualifier and under a "Platform"-prefixed name.
val module: Module = module {
    // Both registrations below share this lambda. Its digit minimum is the integer under
    // "numberCharactersName", which is looked up only when the factory runs, so that integer may
    // be declared further down.
    val phoneValidatorDefinition: Definition<PhoneValidator> = {
        RegexPhoneValidator(get(named("numberCharactersName")))
    }
    // The list value is not kept; each factory call registers its entry as it runs.
    listOf(
        factory(definition = phoneValidatorDefinition),
        factory(named("Platform" + PhoneValidator::class.java.name), phoneValidatorDefinition),
    )

    // get() here asks for the unqualified PhoneValidator, so each provider receives a new
    // RegexPhoneValidator.
    val phoneValidatorProviderDefinition: Definition<PhoneValidatorProvider> = {
        PhoneValidatorProviderImpl(get())
    }
    listOf(
        factory(definition = phoneValidatorProviderDefinition),
        factory(named("Platform" + PhoneValidatorProvider::class.java.name), phoneValidatorProviderDefinition),
    )

    // The limits the phone and user information validators take by name, from the app's settings.
    factory(named("numberCharactersName")) { androidContext().resources.getInteger(R.integer.phone_number_length) }
    factory(named("firstNameMaxLimitName")) { androidContext().resources.getInteger(R.integer.first_name_max_limit) }
    factory(named("lastNameMaxLimitName")) { androidContext().resources.getInteger(R.integer.last_name_max_limit) }
    factory(named("emailMaxLimitName")) { androidContext().resources.getInteger(R.integer.email_max_limit) }

    // The string rules of the legacy forms' validators (UserInfoValidationModule), with the app's lengths.
    factory<StringValidator> {
        val resources = androidContext().resources
        // All four arguments are Int and passed by position: password minimum, password maximum,
        // short zip length, long zip length.
        DefaultStringValidator(
            resources.getInteger(R.integer.min_length_password),
            resources.getInteger(R.integer.max_length_password),
            resources.getInteger(R.integer.zip_code_length_short),
            resources.getInteger(R.integer.zip_code_length_long)
        )
    }
}
