/*
 * Login result; mobile and courseLists sit outside the constructor, so equals and copy ignore
 * them.
 */
package com.quavibex.vadioutil.beans

data class LoginResponBean (val img:String,val nick_name:String,val token:String? ,val user_id:String ,val vip:Boolean ,val vip_limit_time:String?){
    var mobile:String = ""
    var courseLists : List<String> = arrayListOf()
}
