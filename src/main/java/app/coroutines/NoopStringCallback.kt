package app.coroutines

/**
 * Callback that ignores any string result, even when it is null.
 */
object NoopStringCallback : (String?) -> Unit {

    override fun invoke(result: String?) = Unit
}
