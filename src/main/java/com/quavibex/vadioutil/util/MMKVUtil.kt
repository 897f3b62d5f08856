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
            return getKv().e(id)
        }


        /**
         * 存储观看历史
         */
        fun putWatchHistory(id: String, value: String?) {
            getKv().k(id, value)

        }
        fun delWatchHistory(id:String){
            getKv().q(id)
        }

        /**
         * Every WatchedVideo entry is read, written and deleted through getKv() under this fixed
         * zone name.
         */
        override fun zoneId(): String {
            return "watchVideoHistory"
        }

    }

}
