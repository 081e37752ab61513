package com.melvirex.aliyun.talvatia.mobilepush.manager

/**
 * 下载
 */
interface DownloadManager {
    /**
     * 下载文件
     */
    fun download(url: String, filePath: String)

    /**
     * 取消下载
     */
    fun cancelDownload(taskId: Long)
}
