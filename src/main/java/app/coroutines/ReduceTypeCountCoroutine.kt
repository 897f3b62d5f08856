/*
 * Calls apiService.reduceTypeCount with a new default ReqReduceCountBean on each call.
 */
package app.coroutines

import com.quavibex.vadioutil.beans.ReqReduceCountBean
import com.quavibex.vadioutil.net.apiService

suspend fun reduceTypeCountCoroutine() = apiService.reduceTypeCount(ReqReduceCountBean())
