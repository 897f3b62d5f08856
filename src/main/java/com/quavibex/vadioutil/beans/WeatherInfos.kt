/*
 * Weather snapshot for a city and province, with integer temperature and time.
 */
package com.quavibex.vadioutil.beans

data class WeatherInfos(
    val city: String,
    val province: String,
    val temp: Int,
    val time: Int,
    val weather: String,
    val week: String
)
