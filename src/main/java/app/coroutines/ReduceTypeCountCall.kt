package app.coroutines

import com.quavibex.vadioutil.beans.ReqReduceCountBean
import com.quavibex.vadioutil.net.apiService

/**
 * Sends a new ReqReduceCountBean with no fields set here.
 */
suspend fun ReduceTypeCountCall() = apiService.reduceTypeCount(ReqReduceCountBean())
