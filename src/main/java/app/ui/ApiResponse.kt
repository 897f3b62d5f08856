/*
 * Common shape for server replies: a status code, a message, a typed payload and a success flag.
 */
package app.ui

abstract class ApiResponse<T> {
    abstract val responseCode: Int
    abstract val responseMsg: String
    abstract val responseData: T
    abstract val isSucces: Boolean
}
