/*
 * Builds a Koin module of factory definitions for the account input form's validators, models,
 * date formatter and gender picker list. Each entry goes through platformFactory, so it can be
 * resolved under its own qualifier or the derived Platform one. Factories create a new instance on
 * every lookup. The date rule and gender list resolve Locale and Resources from the container at
 * creation time, so those must be resolvable when they are requested.
 */
package com.obvador.platform.view.account.inputform.di

import android.content.res.Resources
import com.obvador.platform.view.account.inputform.InputFormStringIds
import com.obvador.platform.view.account.inputform.dateofbirth.formatter.DateFormatter
import com.obvador.platform.view.account.inputform.dateofbirth.formatter.DateOfBirthFormatter
import com.obvador.platform.view.account.inputform.dateofbirth.model.DateFormatValidator
import com.obvador.platform.view.account.inputform.dateofbirth.model.DateValidator
import com.obvador.platform.view.account.inputform.email.model.EmailModel
import com.obvador.platform.view.account.inputform.model.AutocompleteList
import com.obvador.platform.view.account.inputform.model.ErrorMessage
import com.obvador.platform.view.account.inputform.model.NotBlankValidation
import com.obvador.platform.view.account.inputform.model.ValidationRule
import com.obvador.platform.view.account.inputform.retypepassword.model.RetypePasswordFormModel
import com.obvador.platform.view.account.inputform.retypepassword.model.RetypePasswords
import com.obvador.platform.view.account.inputform.validator.FieldErrorMapper
import com.obvador.platform.view.account.inputform.validator.FormErrorCollector
import com.obvador.platform.view.account.inputform.validator.StringValidator
import com.obvador.platform.view.account.inputform.validator.StringValidatorImpl
import com.obvador.platform.view.account.inputform.validator.Validator
import com.obvador.platform.view.account.inputform.validator.ValidatorImpl
import org.koin.core.definition.Definition
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import java.util.Locale

/**
 * Registers a factory under the given qualifier and a second time under a
 * "Platform" qualifier built from the qualifier value and the type name.
 */
private inline fun <reified T> Module.platformFactory(
    qualifier: Qualifier? = null,
    noinline definition: Definition<T>
): List<KoinDefinition<T>> = listOf(
    factory(qualifier, definition),
    factory(named("${qualifier?.value ?: ""}Platform${T::class.java.name}"), definition)
)

/**
 * [Module] for input form related classes.
 */

private val inputFormModule = module {


    // Both validators share the Validator class at runtime, so these distinct qualifiers keep them
    // apart; the second copy here is named "stringInputValidatorNamePlatform" followed by the
    // Validator class name.
    platformFactory<Validator<String>>(named("stringInputValidatorName")) {
        ValidatorImpl<String>()
    }

    // With no qualifier, the second copy is named
    // "Platformcom.obvador.platform.view.account.inputform.model.NotBlankValidation".
    platformFactory<NotBlankValidation> { NotBlankValidation() }

    platformFactory<EmailModel>{EmailModel()}

    platformFactory<DateFormatter> { DateOfBirthFormatter() }

    // The type argument of ValidatorImpl is inferred as RetypePasswords from the declared factory
    // type.
    platformFactory<Validator<RetypePasswords>>(named("retypePasswordInputValidatorName")) {
        ValidatorImpl()
    }

    platformFactory<RetypePasswordFormModel> {
        RetypePasswordFormModel()
    }

    // Locale is resolved on each creation, so every DateValidator reflects whatever Locale the
    // container supplies at that moment.
    platformFactory<DateValidator> { DateFormatValidator.forLocale(get<Locale>()) }

    // Each resolution builds a new rule and a new DateValidator behind it.
    platformFactory<ValidationRule<String>>(named("dateValidationName")) {
        // The method reference binds isValid of the DateValidator resolved at this moment, the
        // unqualified definition above.
        ValidationRule(ErrorMessage.Resource(InputFormStringIds.DATE_OF_BIRTH_ERROR), get<DateValidator>()::isValid)
    }

    platformFactory<AutocompleteList>(named("genderPickerAutocompleteListName")) {
        // Strings are read on every creation, so the list follows the Resources in effect at that
        // time.
        val resources = get<Resources>()
        // The list keeps the order GENDER_1 to GENDER_5.
        AutocompleteList(
            listOf(
                resources.getString(InputFormStringIds.GENDER_1),
                resources.getString(InputFormStringIds.GENDER_2),
                resources.getString(InputFormStringIds.GENDER_3),
                resources.getString(InputFormStringIds.GENDER_4),
                resources.getString(InputFormStringIds.GENDER_5)
            )
        )
    }

    platformFactory<StringValidator> {StringValidatorImpl()}

    // Callers get the FieldErrorMapper only by asking for FormErrorCollector.
    platformFactory<FormErrorCollector>{FieldErrorMapper()}
}

/**
 * Returns the same module instance on every call.
 */
fun getInputFormModule() = inputFormModule
