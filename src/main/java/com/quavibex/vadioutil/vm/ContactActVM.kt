/*
 * Holds the contact name and wechatInfo as observable strings; both start null until assigned.
 */
package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField

import com.quavibex.vadioutil.base.BaseViewModel

class ContactActVM : BaseViewModel() {
    @JvmField val name: ObservableField<String> = ObservableField()

    @JvmField val wechatInfo: ObservableField<String> = ObservableField()
}
