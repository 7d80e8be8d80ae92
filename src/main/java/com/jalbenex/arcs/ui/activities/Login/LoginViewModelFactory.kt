/*
 * Creates a LoginViewModel around loginRepository for ViewModelProvider; isAssignableFrom passes
 * LoginViewModel or its supertypes, and any other class throws IllegalArgumentException.
 */
package com.jalbenex.arcs.ui.activities.Login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LoginViewModelFactory(private val loginRepository: LoginRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            return LoginViewModel(loginRepository) as T
        }
        throw IllegalArgumentException("ViewModel Not Found")
    }
}
