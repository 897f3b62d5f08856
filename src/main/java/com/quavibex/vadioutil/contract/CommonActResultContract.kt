/*
 * Launches whatever Intent the caller built and tags the returned result with both the result code
 * and the request code. createIntent must run before parseResult, because it records REQUEST_CODE
 * into the shared requestCode field that parseResult copies back.
 */
package com.quavibex.vadioutil.contract

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

class CommonActResultContract : ActivityResultContract<Any, Any?>() {
    @JvmField
    var requestCode: Int = -1
    /**
     * Input must be an Intent; any other type throws ClassCastException at the cast.
     */
    override fun createIntent(context: Context, input: Any): Intent {
        //先拿到intent
        val intent = input as Intent
        //再取出来之前塞入的code，存着,后面也要用到
        requestCode = intent.getIntExtra("REQUEST_CODE", -1)
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? {
        var tempIntent = intent
        if (tempIntent == null) {
            // A null result still yields an Intent, so callers always receive both codes.
            tempIntent = Intent()
        }
        tempIntent.putExtra("RESULT_CODE", resultCode)
        tempIntent.putExtra("REQUEST_CODE", requestCode)
        return tempIntent
    }
}
