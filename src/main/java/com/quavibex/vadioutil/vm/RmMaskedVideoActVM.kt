/*
 * Adds nothing to BaseViewModel and declares no state or behaviour of its own.
 */
package com.quavibex.vadioutil.vm

import com.quavibex.vadioutil.base.BaseViewModel

class RmMaskedVideoActVM : BaseViewModel()
