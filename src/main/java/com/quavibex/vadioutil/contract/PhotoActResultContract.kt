/*
 * Opens an image picker from a numeric code and returns the picked data Intent. The code is stored
 * in the pick Intent under START_CANERA2_REQUEST_CODE, but parseResult never reads it back; it
 * returns the result Intent only on RESULT_OK with data, and an empty Intent otherwise.
 */
package com.quavibex.vadioutil.contract

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

class PhotoActResultContract : ActivityResultContract<Any, Any?>() {
    override fun createIntent(context: Context, input: Any): Intent {
        //外面传进来啥就是啥，这里是个Int，还需要再转回来
        val code = (input as Number).toInt()
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        //把外面传进来的Code再存到内部intent当中
        intent.putExtra("START_CANERA2_REQUEST_CODE", code)
        return intent
    }
    //取消或没有数据时返回空的Intent
    override fun parseResult(resultCode: Int, intent: Intent?): Any? {
        if (intent == null || resultCode != Activity.RESULT_OK) {
            return Intent()
        }
        val changeUri = intent
        return changeUri
    }
}
