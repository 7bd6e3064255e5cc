/*
 * Declares an empty final class with no fields or methods.
 */
package com.quatato.android.infrastructure.login;

public final class LoginMarker
{
}
