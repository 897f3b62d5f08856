package com.quavibex.vadioutil.util

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class Delegates {

    abstract fun zoneId(): String

    /**
     * Lazy, so zoneId() is first called on use and not while the base constructor runs, before
     * subclass fields are initialised.
     */
    val kv: MMKV by lazy { MMKV.p(zoneId()) }

    /**
     * removeValue
     */
    fun removeValue(key: String) {
        kv.q(key)
    }

    fun removeValues(vararg key: String) {
        kv.removeValuesForKeys(key)
    }

    fun clearAll() {
        kv.clearAll()
    }

    /**
     * The Kotlin property name is the storage key. Renaming a delegated property loses its stored
     * value, and two properties with the same name in one zone share a value.
     */
    fun boolean(defaultValue: Boolean = false) = object : ReadWriteProperty<Any, Boolean> {

        override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
            return kv.a(property.name, defaultValue)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
            kv.l(property.name, value)
        }
    }

    fun int(defaultValue: Int = 0) = object : ReadWriteProperty<Any, Int> {

        override fun getValue(thisRef: Any, property: KProperty<*>): Int {
            return kv.c(defaultValue, property.name)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
            kv.g(value, property.name)
        }
    }

    fun long(defaultValue: Long = 0L) = object : ReadWriteProperty<Any, Long> {

        override fun getValue(thisRef: Any, property: KProperty<*>): Long {
            return kv.d(defaultValue, property.name)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
            kv.h(value, property.name)
        }
    }

    fun float(defaultValue: Float = 0f) = object : ReadWriteProperty<Any, Float> {

        override fun getValue(thisRef: Any, property: KProperty<*>): Float {
            return kv.b(property.name, defaultValue)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Float) {
            kv.i(property.name, value)
        }
    }

    /**
     * The default is null, so an absent key reads as null unless a default is given.
     */
    fun string(defaultValue: String? = null) = object : ReadWriteProperty<Any, String?> {

        override fun getValue(thisRef: Any, property: KProperty<*>): String? {
            return kv.f(property.name, defaultValue)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
            kv.k(property.name, value)
        }
    }

    /**
     * inline and reified so that T::class.java is available at runtime for decoding.
     */
    inline fun <reified T : Parcelable> parcelable(defaultValue: T? = null) = object : ReadWriteProperty<Any, T?> {

        override fun getValue(thisRef: Any, property: KProperty<*>): T? {
            return kv.decodeParcelable(property.name, T::class.java, defaultValue)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
            kv.j(property.name, value)
        }
    }

}
