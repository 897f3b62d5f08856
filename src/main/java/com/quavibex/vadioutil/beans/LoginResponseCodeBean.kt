/*
 * Wraps a single string field, dd, from a login response.
 */
package com.quavibex.vadioutil.beans

data class LoginResponseCodeBean(val dd:String) {
}
