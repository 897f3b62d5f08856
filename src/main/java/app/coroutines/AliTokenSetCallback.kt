/*
 * Stores the token from the received AliToken into the view model's audioPath, or null when none
 * arrives.
 */
package app.coroutines

import com.quavibex.vadioutil.beans.AliToken
import com.quavibex.vadioutil.vm.Text2AudioActVM

class AliTokenSetCallback(private val vm: Text2AudioActVM) : (AliToken?) -> Unit {

    override fun invoke(t: AliToken?) {
        vm.audioPath.set(t?.token)
    }

}
