/*
 * Wraps a mutable list of VoicerListBeanItem values, so callers can edit it in place.
 */
package com.quavibex.vadioutil.beans

data class NetVoicer(val voicer: MutableList<VoicerListBeanItem>)
