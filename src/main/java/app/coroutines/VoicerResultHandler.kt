/*
 * Copies the voicer list from a NetVoicer result into ChooseViocerActVM.voicerList.
 */
package app.coroutines

import com.quavibex.vadioutil.beans.NetVoicer
import com.quavibex.vadioutil.vm.ChooseViocerActVM

/**
 * ChooseViocerActVM voicer result handler.
 */
class VoicerResultHandler(
    private val vm: ChooseViocerActVM
) : (NetVoicer?) -> Unit {
    override fun invoke(netVoicer: NetVoicer?) {
        // A null result sets the list to null rather than leaving it as it was.
        vm.voicerList.set(netVoicer?.voicer)
    }
}
