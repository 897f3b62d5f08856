/*
 * String callback that discards its argument, so calling it has no effect.
 */
package app.coroutines

object IgnoreStringHandler : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
