/*
 * Keeps the input form's string resource ids as constants under the names that form code reads,
 * such as the email and password hints and the field errors. The private constructor stops
 * instances being made.
 */
package com.obvador.platform.view.account.inputform;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class InputFormStringIds {

    private InputFormStringIds() {
    }

    public static final int DATE_OF_BIRTH_ERROR = R.string.date_of_birth_error;
    /**
     * Five gender strings, numbered as their resources are.
     */
    public static final int GENDER_1 = R.string.gender_1;
    public static final int GENDER_2 = R.string.gender_2;
    public static final int GENDER_3 = R.string.gender_3;
    public static final int GENDER_4 = R.string.gender_4;
    public static final int GENDER_5 = R.string.gender_5;
    public static final int emailHint = R.string.email_hint;
    public static final int invalidEmailError = R.string.invalid_email_error;
    public static final int emptyFieldError = R.string.empty_field_error;
    public static final int passwordHint = R.string.password_hint;
    public static final int retypePasswordError = R.string.retype_password_error;
}
