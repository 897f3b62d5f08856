package com.quavibex.vadioutil.util

object MMKVUtil {

    /**
     * 存储观看历史
     */
    object WatchedVideo : Delegates() {

        /**
         * 获取观看历史
         */
        fun getWatchHistory(id: String): String? {
            return kv.decodeString(id)
        }


        /**
         * 存储观看历史
         */
        fun putWatchHistory(id: String, value: String?) {
            kv.encode(id, value)

        }
        fun delWatchHistory(id:String){
            kv.removeValueForKey(id)
        }

        /**
         * Every WatchedVideo entry is read, written and deleted through kv under this fixed
         * zone name.
         */
        override fun zoneId(): String {
            return "watchVideoHistory"
        }

    }

}
