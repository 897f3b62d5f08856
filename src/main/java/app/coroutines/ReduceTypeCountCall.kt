package app.coroutines

import com.quavibex.vadioutil.beans.ReqReduceCountBean
import com.quavibex.vadioutil.net.apiService

/**
 * Spends one use of the feature quota `type` on the server.
 */
suspend fun ReduceTypeCountCall(type: String) = apiService.reduceTypeCount(ReqReduceCountBean(type))
