/*
 * Creates Kotlin property delegates that keep each value in an MMKV instance named by the
 * subclass's zoneId. A subclass supplies zoneId and declares properties with by boolean(), by
 * int() and similar calls. Reading such a property decodes the value stored under the property's
 * own name, or returns the given default when none is stored, and assigning to it encodes the new
 * value. Because the key is the property name, renaming a property loses its stored value, and two
 * properties with the same name in one zone share a value.
 */
package com.quavibex.vadioutil.util

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class Delegates {

    abstract fun zoneId(): String

    /**
     * Opened on first use, so zoneId must already return its final value by then. Later changes to
     * zoneId are never seen.
     */
    val kv: MMKV by lazy { MMKV.mmkvWithID(zoneId()) }

    /**
     * removeValue
     */
    fun removeValue(key: String) {
        kv.removeValueForKey(key)
    }

    /**
     * Removes all the given keys in one call. Keys are the property names used by the delegates.
     */
    fun removeValues(vararg key: String) {
        kv.removeValuesForKeys(key)
    }

    fun clearAll() {
        kv.clearAll()
    }

    fun boolean(defaultValue: Boolean = false) = object : ReadWriteProperty<Any, Boolean> {

        override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
            return kv.decodeBool(property.name, defaultValue)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
            kv.encode(property.name, value)
        }
    }

    fun int(defaultValue: Int = 0) = object : ReadWriteProperty<Any, Int> {

        override fun getValue(thisRef: Any, property: KProperty<*>): Int {
            return kv.decodeInt(property.name, defaultValue)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
            kv.encode(property.name, value)
        }
    }

    fun long(defaultValue: Long = 0L) = object : ReadWriteProperty<Any, Long> {

        override fun getValue(thisRef: Any, property: KProperty<*>): Long {
            return kv.decodeLong(property.name, defaultValue)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
            kv.encode(property.name, value)
        }
    }

    fun float(defaultValue: Float = 0f) = object : ReadWriteProperty<Any, Float> {

        override fun getValue(thisRef: Any, property: KProperty<*>): Float {
            return kv.decodeFloat(property.name, defaultValue)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Float) {
            kv.encode(property.name, value)
        }
    }

    fun string(defaultValue: String? = null) = object : ReadWriteProperty<Any, String?> {

        override fun getValue(thisRef: Any, property: KProperty<*>): String? {
            return kv.decodeString(property.name, defaultValue)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
            kv.encode(property.name, value)
        }
    }

    /**
     * Inline and reified so that T's class is known at the call site and can be passed to
     * decodeParcelable.
     */
    inline fun <reified T : Parcelable> parcelable(defaultValue: T? = null) = object : ReadWriteProperty<Any, T?> {

        override fun getValue(thisRef: Any, property: KProperty<*>): T? {
            return kv.decodeParcelable(property.name, T::class.java, defaultValue)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
            kv.encode(property.name, value)
        }
    }

}
