/*
 * Keeps app settings and session data in the default SPUtils store, each under its own fixed
 * string key, with one get and one put method per value. The login token is also held in
 * App.loginToken: reads come from memory first and fall back to the store, and writes update both.
 * Structured values are kept as JSON strings and turned into objects with Gson only when read. A
 * getter whose key was never written returns the default given in the call, or SPUtils' default
 * when none is given.
 */
package com.quavibex.vadioutil.util

import android.text.TextUtils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.beans.LoginResponBean
import com.quavibex.vadioutil.beans.SupportBeanItem
import com.quavibex.vadioutil.ext.isValidString

import com.google.gson.reflect.TypeToken

object SPUtil {

    /**
     * 缓存个人中心的查询结果
     */
    fun putLoginInfoBean(loginInfo: String?) {
        // An invalid string is ignored instead of stored, so earlier login data stays and cannot
        // be cleared through this method.
        if (loginInfo.isValidString()) {
            SPUtils.getInstance().put("LOGIN_BEAN", loginInfo)
        }
    }

    /**
     * Returns null when nothing valid is stored. Otherwise it parses the stored JSON into
     * LoginResponBean.
     */
    fun getLoginInfoBean(): LoginResponBean? {
        val loginin = SPUtils.getInstance().getString("LOGIN_BEAN")
        if (loginin.isValidString()) {
            return GsonUtils.fromJson(loginin, LoginResponBean::class.java)
        }
        return null
    }

    fun getISShowSyTips(): Boolean {
        // Defaults to true, so the tips show until putISShowSyTips(false) is called.
        return SPUtils.getInstance().getBoolean("SY_CAMERA_TIPS_SHOW", true)
    }

    fun putISShowSyTips(show: Boolean) {
        SPUtils.getInstance().put("SY_CAMERA_TIPS_SHOW", show)
    }


    /**
     * token 先取内存中的，没有再从本地缓存读取
     */
    fun getToken(): String? {
        // While the in-memory token is empty, every call reads the store again. Once a non-empty
        // token is loaded, later calls skip the store.
        if (TextUtils.isEmpty(App.loginToken)) {
            App.loginToken = SPUtils.getInstance().getString("APP_TOKEN")
        }
        return App.loginToken
    }

    fun putToken(token: String?) {
        // The in-memory copy is set first, so getToken returns the new value at once, even before
        // the store is read again.
        App.loginToken = token
        SPUtils.getInstance().put("APP_TOKEN", token)
    }

    /**
     * 是否是会员
     */
    fun getVip(): Boolean {
        return SPUtils.getInstance().getBoolean("VIP_STATE", false)
    }

    fun putVip(b: Boolean) {
        SPUtils.getInstance().put("VIP_STATE", b)
    }


    /**
     * app全局显示时间弹窗的时间点
     */
    fun putDalyShowWarnDialog() {
        // Saves today's date as a "yyyy-MM-dd" string. Only the day counts, so a second call on
        // the same day changes nothing.
        SPUtils.getInstance().put("DAYL_WARN_SHOW", TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")))
    }

    fun getDalyShowWarnDialog(): Boolean {
        val lastTime = SPUtils.getInstance().getString("DAYL_WARN_SHOW")
        // Returns true when the saved string differs from today's date, which includes a key never
        // written and any earlier day. It returns false only when putDalyShowWarnDialog already
        // ran today.
        if (lastTime != TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))) {
            return true
        }
        return false
    }


    /**
     * OAID 获取以及缓存
     */
    fun putOAID(uuid: String?) {
        SPUtils.getInstance().put("OAID", uuid)
    }

    fun getOAID(): String {
        return SPUtils.getInstance().getString("OAID")
    }

    fun putUUID(uid: String) {
        SPUtils.getInstance().put("UUID", uid)
    }

    /**
     * app消息推送状态
     */
    fun getMessagePushState(): Boolean {
        // No default is passed, so an unset state reads as SPUtils' default boolean, false.
        return SPUtils.getInstance().getBoolean("SWITCH_STATE_OF_MESSAGE_PUSH")
    }

    fun putMessagePushState(state: Boolean) {
        SPUtils.getInstance().put("SWITCH_STATE_OF_MESSAGE_PUSH", state)
    }

    /**
     * 渠道信息
     */
    fun getAPPChannel(): String {
        return SPUtils.getInstance().getString("APP_CHANNEL")
    }

    fun putAPPChannel(value: String?) {
        SPUtils.getInstance().put("APP_CHANNEL", value)
    }

    /**
     * app 是否已上传广告信息
     * @return Boolean
     */
    fun getHasUploadADZZ(): Boolean {
        return SPUtils.getInstance().getBoolean("UPLOAD_AD_ZZ", false)
    }

    fun putIsHasUpLoadAdZZ(state: Boolean) {
        SPUtils.getInstance().put("UPLOAD_AD_ZZ", state)
    }

    fun getAppIsLogin(): Boolean {
        // Login state comes only from the token: a null or empty token means logged out, and any
        // non-empty token means logged in.
        return !TextUtils.isEmpty(getToken())
    }


    /**
     * app的用户协议地址
     */
    fun getYHXY(): String {
        return SPUtils.getInstance().getString("YHXY_URL")
    }

    fun putYHXY(mUrl: String?) {
        SPUtils.getInstance().put("YHXY_URL", mUrl)
    }

    /**
     * app的隐私政策
     * @return String
     */

    fun getYSZC(): String {
        return SPUtils.getInstance().getString("YSZC_URL")
    }

    fun putYSZC(mZC: String?) {
        SPUtils.getInstance().put("YSZC_URL", mZC)
    }

    /**
     * app 是否是第一次启动
     */
    fun getIsFirstStartApp(): Boolean {
        // Defaults to true, so every launch counts as the first until putIsFirstStartApp(false) is
        // stored.
        return SPUtils.getInstance().getBoolean("FIRST_START_APP_VIDEO", true)
    }

    fun putIsFirstStartApp(mIsFirstStartApp: Boolean) {
        SPUtils.getInstance().put("FIRST_START_APP_VIDEO", mIsFirstStartApp)
    }

    /**
     * 第二次进入app
     */

    fun getSecondOpenApp(): Boolean {
        return SPUtils.getInstance().getBoolean("APP_SECOND_STARTED", false)
    }

    fun putSecondOpenApp(isSecond: Boolean) {
        SPUtils.getInstance().put("APP_SECOND_STARTED", isSecond)
    }

    /**
     * 无筛源弹窗提示
     */
    fun getNoSyDialog(): Boolean {
        return SPUtils.getInstance().getBoolean("DONT_SHOW_SY_DIALOG", false)
    }

    fun putNoSyDialog(noSyDialog: Boolean) {
        SPUtils.getInstance().put("DONT_SHOW_SY_DIALOG", noSyDialog)
    }

    /**
     * 登录方式选择标记
     */
    fun putLoginType(type:Int){
        SPUtils.getInstance().put("LOGIN_TYPE_DEFAULT",type)

    }

    fun getLoginType():Int{
        // Returns 1 when no login type has been stored yet.
        return SPUtils.getInstance().getInt("LOGIN_TYPE_DEFAULT",1)
    }

    /**
     * 首页指定tag支持的系列
     */
    fun getSupportIconList():MutableList<SupportBeanItem>?{
        val result = SPUtils.getInstance().getString("SUPPORT_ICON_LIST")
        if (result.isValidString()){
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // SupportBeanItem objects and not untyped maps.
            val type = object :TypeToken<MutableList<SupportBeanItem>>(){}.type
            return GsonUtils.fromJson<MutableList<SupportBeanItem>>(result,type)
        }
        // Returns null both when the key is unset and when the stored string fails isValidString.
        return null
    }

    fun putSupportIconList(json:String){
        SPUtils.getInstance().put("SUPPORT_ICON_LIST",json)
    }

    /**
     *    海外版的指定tag支持列表
     */
    fun getSupportIconListHaiwai():MutableList<SupportBeanItem>?{
        // Same parsing as getSupportIconList but under a separate key, so the two lists are stored
        // and read independently.
        val result = SPUtils.getInstance().getString("SUPPORT_ICON_LIST_HAIWAI")
        if (result.isValidString()){
            val type = object :TypeToken<MutableList<SupportBeanItem>>(){}.type
            return GsonUtils.fromJson<MutableList<SupportBeanItem>>(result,type)
        }
        return null
    }

    fun putSupportIconListHaiwai(json:String){
        SPUtils.getInstance().put("SUPPORT_ICON_LIST_HAIWAI",json)
    }

}
