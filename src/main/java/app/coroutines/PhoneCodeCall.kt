package app.coroutines

import com.quavibex.vadioutil.net.apiService
import com.quavibex.vadioutil.vm.LoginActVM

/**
 * Requests a phone code for the account in the view model; a null account throws.
 */
suspend fun PhoneCodeCall(vm: LoginActVM) = apiService.getPhoneCode(vm.account.get()!!)
