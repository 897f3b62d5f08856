/*
 * Suspending call that returns apiService.getVoicer's result as it is.
 */
package app.coroutines

import com.quavibex.vadioutil.net.apiService

suspend fun getVoicerCoroutine() = apiService.getVoicer()
