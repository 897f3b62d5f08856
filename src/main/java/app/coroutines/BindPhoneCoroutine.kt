/*
 * Suspending wrapper that passes an account and a code to the API service's bindPhone call.
 */
package app.coroutines

import com.quavibex.vadioutil.net.apiService

suspend fun bindPhoneCoroutine(bindAccount: String, code: String) = apiService.bindPhone(bindAccount, code)
