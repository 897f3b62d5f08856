/*
 * Casts an untyped result to a nullable HomeFuncsBean and stores it in the global App.homeFuncs.
 */
package app.coroutines

import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.beans.HomeFuncsBean

object HomeFuncsSetter : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        App.homeFuncs = result as HomeFuncsBean?
    }
}
