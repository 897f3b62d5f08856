/*
 * Sends an article-creation request, turning a null title or content into empty text and a null
 * num into 800.
 */
package app.coroutines

import com.quavibex.vadioutil.net.apiService

suspend fun DocCreateArticleCall(
    uuid: String,
    title: String?,
    num: Int?,
    content: String?,
) = apiService.createArticle(
    uuid,
    title ?: "",
    num ?: 800, content ?: ""
)
