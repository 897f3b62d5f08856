/*
 * Suspends on the login API call with the given parameters and returns its untyped result.
 */
package app.ui

import com.quavibex.vadioutil.net.apiService

class LoginCoroutine(
    private val params: Map<String, String>
) {

    suspend fun run(): Any? = apiService.goLogin(params)
}
