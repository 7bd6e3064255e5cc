package com.obvador.app.platform.dagger.module.presentation

import com.obvador.app.platform.domain.analytics.v2.myAccount.MyAccountAnalytics
import com.obvador.app.platform.domain.validator.StringValidator
import com.obvador.app.platform.presentation.validation.phone.PhoneValidatorProvider
import com.obvador.app.platform.presentation.validation.userInfo.EmailValidator
import com.obvador.app.platform.presentation.validation.userInfo.EmailValidatorImpl
import com.obvador.app.platform.presentation.validation.userInfo.FirstNameValidator
import com.obvador.app.platform.presentation.validation.userInfo.FirstNameValidatorImpl
import com.obvador.app.platform.presentation.validation.userInfo.LastNameValidator
import com.obvador.app.platform.presentation.validation.userInfo.LastNameValidatorImpl
import com.obvador.app.platform.presentation.validation.userInfo.PasswordValidator
import com.obvador.app.platform.presentation.validation.userInfo.PasswordValidatorImpl
import dagger.Module
import dagger.Provides
import javax.inject.Named
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

/**
 * The User Information Validation Module.
 */
@Module
internal class UserInfoValidationModule : KoinComponent {

    /**
     * A maximum predefined limit resolved from Koin by its qualifier.
     *
     * @return the [Int] value.
     */
    @Suppress("UNUSED")
    @Named(value = "firstNameMaxLimit")
    @Provides
    fun firstNameMaxLimit(): Int {
        // The Dagger name "firstNameMaxLimit" and the Koin qualifier "firstNameMaxLimitName" are
        // separate strings. Renaming one does not rename the other, and if Koin holds no Int under
        // that qualifier, this fails at injection.
        return get(named("firstNameMaxLimitName"))
    }

    /**
     * A maximum predefined limit resolved from Koin by its qualifier.
     *
     * @return the [Int] value.
     */
    @Suppress("UNUSED")
    @Named(value = "lastNameMaxLimit")
    @Provides
    fun lastNameMaxLimit(): Int {
        // Same pattern as above: Dagger exposes "lastNameMaxLimit", read from Koin's
        // "lastNameMaxLimitName".
        return get(named("lastNameMaxLimitName"))
    }

    /**
     * A maximum predefined limit resolved from Koin by its qualifier.
     *
     * @return the [Int] value.
     */
    @Suppress("UNUSED")
    @Named(value = "emailMaxLimit")
    @Provides
    fun emailMaxLimit(): Int {
        // Same pattern as above: Dagger exposes "emailMaxLimit", read from Koin's
        // "emailMaxLimitName".
        return get(named("emailMaxLimitName"))
    }

    /**
     * The passwordValidator provision.
     *
     * @param passwordValidator to provide the [PasswordValidator] implementation.
     *
     * @return The [PasswordValidator] instance.
     */
    @Suppress("UNUSED")
    @Provides
    fun passwordValidator(passwordValidator: PasswordValidatorImpl): PasswordValidator {
        // Binds each validator interface to its Impl, which Dagger constructs itself. The Impls
        // may inject the named limits above.
        return passwordValidator
    }

    /**
     * The firstname validator provision.
     *
     * @param firstNameValidator to provide the [FirstNameValidator] implementation.
     *
     * @return The [FirstNameValidatorImpl] instance.
     */
    @Suppress("UNUSED")
    @Provides
    fun firstNameValidator(firstNameValidator: FirstNameValidatorImpl): FirstNameValidator {
        return firstNameValidator
    }

    /**
     * The lastname validator provision.
     *
     * @param lastNameValidator to provide the [LastNameValidatorImpl] implementation.
     *
     * @return The [LastNameValidatorImpl] instance.
     */
    @Suppress("UNUSED")
    @Provides
    fun lastNameValidator(lastNameValidator: LastNameValidatorImpl): LastNameValidator {
        return lastNameValidator
    }

    /**
     * The email validator provision.
     *
     * @param emailValidator to provide the [EmailValidatorImpl] implementation.
     *
     * @return The [EmailValidatorImpl] instance.
     */
    @Suppress("UNUSED")
    @Provides
    fun emailValidator(emailValidator: EmailValidatorImpl): EmailValidator {
        return emailValidator
    }

    /**
     * The phone validator provision.
     *
     * @return The [PhoneValidatorProvider] instance.
     */
    @Suppress("UNUSED")
    @Provides
    fun phoneValidator(): PhoneValidatorProvider {
        // PhoneValidatorProvider and StringValidator come from Koin, unlike the validators above.
        return get()
    }

    /**
     * Returns the [StringValidator].
     *
     * @return the [StringValidator].
     */
    @Provides
    fun validator(): StringValidator {
        return get()
    }

    /**
     * Mirrors ContentBlockModule.myAccountAnalytics. Both read the same Koin definition.
     */
    @Provides
    fun myAccountAnalytics(): MyAccountAnalytics {
        return get()
    }
}
