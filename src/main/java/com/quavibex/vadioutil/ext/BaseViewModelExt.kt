/*
 * View-model helpers. observe forwards every later non-null value of an ObservableField to a
 * callback. launchRequest runs a suspend API call in viewModelScope, shows a loading dialog around
 * it if asked, and routes the outcome to the result or error handler.
 */
package com.quavibex.vadioutil.ext

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.net.ApiResponse
import com.quavibex.vadioutil.net.AppException
import com.quavibex.vadioutil.net.Error
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun <T : Any> observe(field: ObservableField<T>, observer: (T) -> Unit) {
    // The callback is never removed, so it stays registered as long as the field lives. No value
    // is delivered when it is registered, only on later changes, and null values are skipped.
    val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(observable: Observable?, i: Int) {
            (observable as ObservableField<T>).get()?.let(observer)
        }
    }
    field.addOnPropertyChangedCallback(callback)
}

fun <T> BaseViewModel.launchRequest(
    request: suspend () -> ApiResponse<T>,
    resultHandler: (T) -> Unit,
    errorHandler: (AppException) -> Unit = {},
    showLoading: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job {
    // Code 2000 hands the data to resultHandler; any other code, and any failure but
    // cancellation, reaches errorHandler as an AppException. Exceptions thrown inside
    // resultHandler are not routed to errorHandler.
    return viewModelScope.launch {
        if (showLoading) showDialog.postValue(loadingMessage)
        val response = try {
            request()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            errorHandler(AppException(if (e is IOException) Error.NETWORK_ERROR else Error.UNKNOWN, e))
            null
        } finally {
            // The finally block dismisses the dialog whether the request succeeds, throws or is
            // cancelled.
            if (showLoading) dismissDialog.postValue(true)
        }
        // A null response means the failure was already passed to errorHandler.
        if (response == null) return@launch
        if (response.isSucces()) resultHandler(response.data)
        else errorHandler(AppException(response.code, response.message))
    }
}
