package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField

import com.quavibex.vadioutil.base.BaseViewModel

/**
 * Both fields start unset, so get() returns null until assigned.
 */
class ContactActVM : BaseViewModel() {
    @JvmField val contactName: ObservableField<String> = ObservableField()

    @JvmField val contactInfo: ObservableField<String> = ObservableField()
}
