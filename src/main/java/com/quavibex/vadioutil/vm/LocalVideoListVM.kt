/*
 * Reads every stored local video record from the database on an IO coroutine, reverses the list,
 * then publishes it on the main thread.
 */
package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.db.AppDataBase
import com.quavibex.vadioutil.db.LocalVideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections

class LocalVideoListVM : BaseViewModel() {

    val list = ObservableField<List<LocalVideoItem>>()
    val loading = ObservableField<Boolean>(false)

    val empty = ObservableField<Boolean>(true)

    fun getLocalVideoFilterData() {
        GlobalScope.launch(Dispatchers.IO) {
            // If getAll returns null, the reversal is skipped and list is set to null.
            val top5RecordList:MutableList<LocalVideoItem>? = AppDataBase.getInstance().getDao().getAll()
            if (top5RecordList != null) {
                // Reverses in place, so records A, B, C are published as C, B, A.
                Collections.reverse(top5RecordList)
            }
            // Bound fields are set on Main; empty is never updated here.
            withContext(Dispatchers.Main){
                list.set(top5RecordList)
                loading.set(false)
            }
        }
    }
}
