/*
 * Models one configuration payload as a data class with sixteen read-only entries, each its own
 * nested data class. Every entry except support_platform_haiwai repeats the same four fields:
 * app_version, config, name and remark. Only the type of config changes between entries, from Int
 * or String to lists or nested records. The nested classes are not inner, so each one can be built
 * or copied without a ConfigAllBeans instance.
 */
package com.quavibex.vadioutil.beans

/**
 * All sixteen properties are non-null, so a ConfigAllBeans exists only with every entry present.
 * The generated copy is shallow, so a copy shares its nested entries with the original.
 */
data class ConfigAllBeans(
    val ali_pay_account: AliPayAccount,
    val contact: Contact,
    val download_url: DownloadUrl,
    val pay_method: PayMethod,
    val show_code_login: ShowCodeLogin,
    val show_mobile_login: ShowMobileLogin,
    val show_wechat_login: ShowWechatLogin,
    val tools: Tools,
    val vip_explain: VipExplain,
    val auto_pay_intro:  AutoPayIntro,
    val vip_privilege: VipPrivilege,
    val vip_type: VipType,
    val wechat_pay_account: WechatPayAccount,
    val privacy_agreement: StringConfig,
    val vip_service_agreement: StringConfig,
    val support_platform_haiwai: SupportPlatfromHaiwai,
) {
    /**
     * Holds only a list, without the app_version, name and remark that the other entries carry.
     */
    data class SupportPlatfromHaiwai(val config: List<SupportBeanItem>)

    /**
     * Shared by privacy_agreement and vip_service_agreement, so both entries carry their content
     * as a plain String.
     */
    data class StringConfig(
        val app_version: String,
        val config: String,
        val name: String,
        val remark: String
    )

    data class AliPayAccount(
        val app_version: String,
        val config: Int,
        val name: String,
        val remark: String
    )

    data class Contact(
        val app_version: String,
        val config: Config,
        val name: String,
        val remark: String
    ) {
        data class Config(
            val qq: String,
            val telephone: String
        )
    }

    /**
     * config is typed Any, so readers must check its runtime type before treating it as text, a
     * list or a map.
     */
    data class DownloadUrl(
        val app_version: String,
        val config: Any,
        val name: String,
        val remark: String
    )

    data class PayMethod(
        val app_version: String,
        val config: List<String>,
        val name: String,
        val remark: String
    )

    data class ShowCodeLogin(
        val app_version: String,
        val config: Int,
        val name: String,
        val remark: String
    )

    data class ShowMobileLogin(
        val app_version: String,
        val config: Int,
        val name: String,
        val remark: String
    )

    data class ShowWechatLogin(
        val app_version: String,
        val config: Int,
        val name: String,
        val remark: String
    )

    data class Tools(
        val app_version: String,
        val config: List<Config>,
        val name: String,
        val remark: String
    ) {
        /**
         * ifshow and index are plain Ints, and no range is enforced here.
         */
        data class Config(
            val desc: String,
            val id: String,
            val ifshow: Int,
            val image: String,
            val index: Int,
            val name: String
        )
    }

    data class VipExplain(
        val app_version: String,
        val config: List<String>,
        val name: String,
        val remark: String
    )
    /**
     * This is the only entry whose config is nullable and reassignable. Callers must handle null,
     * and reassigning config changes this object's equals and hashCode.
     */
    data class AutoPayIntro(
        val app_version: String,
        var config: List<String>?,
        val name: String,
        val remark: String
    )
    data class VipServiceAgreement(
        val app_version: String,
        val config: Any,
        val name: String,
        val remark: String
    )

    data class VipType(
        val app_version: String,
        val config: List<Config>,
        val name: String,
        val remark: String
    )  {
        /**
         * type is a var, so a plan can be relabelled in place. Because type is a constructor
         * property, the change also alters equality and hash, which matters if Config instances
         * are held in sets or used as map keys.
         */
        data class Config(
            val amount: Double,
            val desc: String,
            val name: String,
            var type: String,
        )
    }

    data class WechatPayAccount(
        val app_version: String,
        val config: Int,
        val name: String,
        val remark: String
    )

    data class VipPrivilege(
        val app_version: String,
        val config: List<VIPRites>,
        val name: String,
        val remark: String
    ) {
        data class VIPRites(
            val desc: String,
            val image: String,
        )
    }
}
