/*
 * Pairs a question with its response as immutable, non-null strings.
 */
package com.quavibex.vadioutil.beans

data class ArticleBean(
    val response: String,
    val question: String,
)
