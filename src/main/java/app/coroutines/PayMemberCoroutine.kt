/*
 * Suspending wrapper that sends the given string parameter map to the API service's payMember
 * call.
 */
package app.coroutines

import com.quavibex.vadioutil.net.apiService

suspend fun payMemberCoroutine(params: MutableMap<String,String>) = apiService.payMember(params)
