/*
 * Holds camera screen state and loads weather for the watermark. fetchWeather runs
 * fetchWeatherCoroutine through launchRequest, passes the result to WeatherInfoHandler together
 * with this view model and sends failures to SilentErrorHandler.
 */
package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField
import app.coroutines.SilentErrorHandler
import app.coroutines.WeatherInfoHandler
import app.coroutines.fetchWeatherCoroutine
import androidx.lifecycle.MutableLiveData
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.beans.WeatherInfos
import com.quavibex.vadioutil.ext.launchRequest

class SuiyinCameraActVM : BaseViewModel() {
    /**
     * Typed as Any, so observers must check the type of what they receive.
     */
    val resultData = MutableLiveData<Any>()

    // 摄像头是否准备好
    val cameraReady = MutableLiveData<Boolean>()

    // 水印信息
    val weatherInfo = ObservableField<WeatherInfos>()
    var cityName = ""

    // 是否正在录制视频
    val isRecording = ObservableField(true)

    /** Loads the weather for the overlay; failures leave the overlay without weather. */
    fun fetchWeather() = launchRequest({ fetchWeatherCoroutine() }, WeatherInfoHandler(this), SilentErrorHandler)
}
