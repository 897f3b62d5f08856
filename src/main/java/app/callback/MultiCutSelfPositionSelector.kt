/*
 * Function object mapping a MultiCutBean.VideoInfo to its selfPosition field.
 */
package app.callback

import com.quavibex.vadioutil.beans.MultiCutBean

object MultiCutSelfPositionSelector :
    Function1<MultiCutBean.VideoInfo, Int> {
    override operator fun invoke(info: MultiCutBean.VideoInfo): Int = info.selfPosition
}
