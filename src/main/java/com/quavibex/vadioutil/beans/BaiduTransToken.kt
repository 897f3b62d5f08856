/*
 * Immutable holder for access and refresh tokens, expiry, scope and session values.
 */
package com.quavibex.vadioutil.beans

data class BaiduTransToken(
    val access_token: String,
    val expires_in: Int,
    val refresh_token: String,
    val scope: String,
    val session_key: String,
    val session_secret: String
)
