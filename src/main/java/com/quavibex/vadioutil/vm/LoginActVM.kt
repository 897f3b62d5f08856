package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField
import com.quavibex.vadioutil.base.BaseViewModel

/**
 * Phone + SMS code form of LoginAct and BindAct. account (the phone), password (the code) and smsCode
 * start unset (null); the flags start false.
 */
class LoginActVM : BaseViewModel() {
    @JvmField val account = ObservableField<String>()
    @JvmField val password = ObservableField<String>()
    val smsCode = ObservableField<String>()
    @JvmField val agreeProtocol = ObservableField<Boolean>(false)
    val rememberLogin = ObservableField<Boolean>(false)
    val finished = ObservableField<Boolean>(false)
    val loginState = ObservableField<Boolean>(false)
}
