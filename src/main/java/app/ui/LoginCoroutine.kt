package app.ui

import com.quavibex.vadioutil.net.getApiService

class LoginCoroutine(
    private val params: Map<String, String>
) {

    /**
     * Nothing is caught here, so request failures reach the caller.
     */
    suspend fun run(): Any? = getApiService().goLogin(params)
}
