/*
 * Suspending wrapper that passes a uuid string to the API service's crArticle call.
 */
package app.coroutines

import com.quavibex.vadioutil.net.apiService

suspend fun crArticleCoroutine(uuid:String) = apiService.crArticle(uuid)
