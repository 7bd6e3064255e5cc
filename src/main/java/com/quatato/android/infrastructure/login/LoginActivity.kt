/*
 * Builds the sign-in form in code and forwards the form's events to the presenter taken from the
 * ServiceLocator. The presenter calls back into the methods below to show loading, errors, filled
 * credentials and the end of sign-in. The presenter is attached once the views exist and detached
 * when the activity is destroyed.
 */
package com.quatato.android.infrastructure.login

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.quatato.ServiceLocator
import com.quatato.android.domain.authentication.ClientCredentials

/**
 * The admin's sign-in to the SDK: user name, password and remember-me, sent through the login
 * presenter, which drives this screen from state.
 */
class LoginActivity : Activity(), LoginPresenter {

    /**
     * This initializer runs when the activity object is created, before onCreate.
     */
    private val presenter: LoginView = ServiceLocator.getLoginPresenter()
    private lateinit var username: EditText
    private lateinit var password: EditText
    private lateinit var rememberMe: CheckBox
    private lateinit var loginButton: Button
    private lateinit var spinner: ProgressBar
    private lateinit var error: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        username = EditText(this).apply { hint = "User name" }
        password = EditText(this).apply {
            hint = "Password"
            // The password variation masks the characters as they are typed; it needs the text
            // class alongside it.
            inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        rememberMe = CheckBox(this).apply { text = "Remember me" }
        spinner = ProgressBar(this).apply { visibility = View.GONE }
        error = TextView(this).apply {
            text = "Sign-in failed"
            visibility = View.GONE
            // Tapping the error message clears both fields, hides the message and stops the
            // spinner through the presenter.
            setOnClickListener { presenter.acknowledgeError() }
        }
        loginButton = Button(this).apply {
            text = "Sign in"
            setOnClickListener {
                // The fields are read at the moment of the click, so whatever is typed then is
                // what gets sent.
                presenter.login(username.text.toString(), password.text.toString(), rememberMe.isChecked)
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            listOf(username, password, rememberMe, loginButton, spinner, error).forEach(::addView)
        })
        // Attach must follow the view setup, because the presenter's collectors call setLoading
        // and the other methods below. Those methods would throw on lateinit fields that are not
        // yet set.
        presenter.attach(this)
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy stops presenter callbacks from reaching a destroyed
        // screen.
        presenter.detach()
        super.onDestroy()
    }

    override fun showSpinner() = setLoading(true)

    override fun setLoading(value: Boolean) {
        spinner.visibility = if (value) View.VISIBLE else View.GONE
    }

    override fun setLoginEnabled(enabled: Boolean) {
        loginButton.isEnabled = enabled
    }

    override fun showError() {
        error.visibility = View.VISIBLE
    }

    override fun close() = finish()

    override fun fillCredentials(clientCredentials: ClientCredentials) {
        username.setText(clientCredentials.username)
        password.setText(clientCredentials.password)
    }

    /**
     * Returns the form to its idle state: the error is hidden and the spinner stopped. The fields
     * are left as they are.
     */
    override fun showLoginScreen() {
        error.visibility = View.GONE
        setLoading(false)
    }

    override fun finishLogin() = finish()

    override fun hideKeyboard() {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    override fun clearFields() {
        // The remember-me box keeps its state.
        username.text.clear()
        password.text.clear()
    }
}
