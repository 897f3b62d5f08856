/*
 * Base view model holding the two LiveData that BaseVMFragment observes for its loading dialog,
 * plus a report call run on viewModelScope, so the call is cancelled when the view model is
 * cleared.
 */
package com.quavibex.vadioutil.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavibex.vadioutil.net.apiService
import kotlinx.coroutines.launch

/**
 * View model base: launchRequest posts showDialog/dismissDialog, which the screen bases turn into
 * their loading dialog.
 */
open class BaseViewModel : ViewModel() {
    val showDialog = MutableLiveData<String>()
    val dismissDialog = MutableLiveData<Boolean>()

    /**
     * Reports a conversion event (2 purchase, 3 login) to the advert callback; failures are ignored.
     */
    fun reportEvent(type: Int, userId: String?, orderNo: String?) {
        viewModelScope.launch {
            runCatching {
                // A null user id or order number is sent as an empty string, so the map always
                // carries all three keys.
                apiService.appTuiGuangRegister(hashMapOf("type" to type, "user_id" to (userId ?: ""), "order_no" to (orderNo ?: "")))
            }
        }
    }
}
