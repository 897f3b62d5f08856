/*
 * Wraps a single token string; equality compares only that token.
 */
package com.quavibex.vadioutil.beans

data class AliToken(
    val token: String,
)
