package base

/**
 * A server reply: code, message, payload and whether the code means success.
 */
abstract class BaseResponse<T> {
    abstract fun getResponseCode(): Int
    abstract fun getResponseMsg(): String
    abstract fun getResponseData(): T
    abstract fun isSucces(): Boolean
}
