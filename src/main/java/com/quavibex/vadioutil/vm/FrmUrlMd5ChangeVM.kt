/*
 * Holds the fields of a screen that changes a video's MD5: the old and new values, their labels,
 * the cached original and output paths, the supported formats and a processing flag.
 */
package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField

import com.blankj.utilcode.util.PathUtils
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.beans.SupportBeanItem

class FrmUrlMd5ChangeVM : BaseViewModel() {
    //基础信息
    val oldMd5Label : String = "旧MD5:添加视频修改MD5值"

    //原始视频保存名
    val originalFileName : String = "originalVideo.mp4"

    //旧的MD5值
    @JvmField val oldMd5 : ObservableField<String> = ObservableField("")

    //输入的新MD5值
    val newMd5Input : ObservableField<String> = ObservableField("")

    //输出文件
    val outputPath : ObservableField<String> = ObservableField("")
    @JvmField val oldMd5Title : ObservableField<String> = ObservableField("旧MD5:添加视频修改MD5值")
    @JvmField val newMd5Label : ObservableField<String> = ObservableField("新MD5:")
    val newMd5 : ObservableField<String> = ObservableField("")

    /**
     * This must stay below originalFileName, because property initializers run in order; the path
     * is the app's external cache directory plus /originalVideo.mp4.
     */
    var originalPath: ObservableField<String> = ObservableField(PathUtils.getExternalAppCachePath()+"/$originalFileName")
    //支持的格式列表
    val supportList : ObservableField<List<SupportBeanItem>> = ObservableField()
    //正在执行任务
    val processing: ObservableField<Boolean> = ObservableField(false)



}
