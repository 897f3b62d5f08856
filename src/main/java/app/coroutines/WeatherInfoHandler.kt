/*
 * Stores the weather result, which may be null, in the camera view model's weatherInfo field.
 */
package app.coroutines

import com.quavibex.vadioutil.beans.WeatherInfos
import com.quavibex.vadioutil.vm.SuiyinCameraActVM

class WeatherInfoHandler(val vm: SuiyinCameraActVM) : Function1<WeatherInfos?, Unit> {
    override fun invoke(p1: WeatherInfos?) {
        vm.weatherInfo.set(p1)
    }
}
