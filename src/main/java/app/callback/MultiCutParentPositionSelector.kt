/*
 * Function object mapping a MultiCutBean.VideoInfo to its parentPosition field.
 */
package app.callback

import com.quavibex.vadioutil.beans.MultiCutBean

object MultiCutParentPositionSelector :
    Function1<MultiCutBean.VideoInfo, Int> {
    override operator fun invoke(info: MultiCutBean.VideoInfo): Int = info.parentPosition
}
