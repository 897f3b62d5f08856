/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.quavibex.vadioutil.vm

import com.quavibex.vadioutil.base.BaseViewModel

class HowGetURLVM : BaseViewModel()
