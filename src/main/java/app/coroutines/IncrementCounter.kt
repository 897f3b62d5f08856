/*
 * Callback that ignores its text and adds one to reportType, so 2 becomes 3 and null stays null.
 */
package app.coroutines

import com.quavibex.vadioutil.vm.ReportActVM

class IncrementCounter(
    private val vm: ReportActVM
) : (String) -> Unit {

    override fun invoke(text: String) {
        vm.reportType.apply {
            set(get()?.let { it + 1 })
        }
    }
}
