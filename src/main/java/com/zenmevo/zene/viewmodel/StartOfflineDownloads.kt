/*
 * Calls the offline download manager once per entity with its songId; an empty list starts
 * nothing.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.offlinedownload.OfflineDownloadedEntity
import com.zenmevo.zene.service.workmanager.OfflineDownloadManager

internal fun startOfflineDownloads(data: List<OfflineDownloadedEntity>) {
    data.forEach {
        OfflineDownloadManager.startOfflineDownloadWorkManager(it.songId)
    }
}
