package com.quavibex.vadioutil.ext

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.quavibex.vadioutil.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun <T : Any> ObservableField<T>.observe(observer: (T) -> Unit) {
    val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(observable: Observable?, i: Int) {
            (observable as ObservableField<T>).get()?.let(observer)
        }
    }
    addOnPropertyChangedCallback(callback)
}

fun <T> BaseViewModel.launchRequest(
    request: suspend () -> T,
    success: (T) -> Unit,
    error: (Throwable) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job {
    // runCatching also catches CancellationException, so cancellation reaches error; exceptions
    // thrown inside success are not routed to error.
    return viewModelScope.launch {
        runCatching {
            request()
        }.onSuccess { data ->
            success(data)
        }.onFailure { throwable ->
            error(throwable)
        }
    }
}
