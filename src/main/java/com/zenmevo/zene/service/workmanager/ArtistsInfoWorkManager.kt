/*
 * Background job that walks the pinned artists, read once from the database. For each artist
 * without a thumbnail it fetches a Last.fm image and stores a copy of the artist with it, then has
 * the social-media scraper gather that artist's data. Errors are logged per artist, so one failure
 * does not stop the rest, and the job reports success whatever happens. Only one run exists at a
 * time under a unique name.
 */
package com.zenmevo.zene.service.workmanager

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.zenmevo.zene.data.db.impl.RoomDBInterface
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.bing.BingScrapsInterface
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.social.SocialMediaScrapsImplInterface
import com.zenmevo.zene.data.onlinesongs.lastfm.implementation.LastFMImplInterface
import com.zenmevo.zene.di.ApplicationModule
import com.zenmevo.zene.utils.Utils
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first

/**
 * Refreshes the feed of every pinned artist (posts, videos and news, saved by the scraper), and
 * gives a pinned artist without a picture its Last.fm image.
 */
@HiltWorker
class ArtistsInfoWorkManager @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    bingScrapsImpl: BingScrapsInterface,
    private val roomDbImpl: RoomDBInterface,
    private val socialMediaScrapImpl: SocialMediaScrapsImplInterface,
    private val lastFMImpl: LastFMImplInterface,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // first() takes a single snapshot of the list, so artists pinned during the run wait for
        // the next run.
        roomDbImpl.pinnedArtists().first().forEach { artist ->
            try {
                if (artist.thumbnail.isNullOrEmpty()) {
                    // An empty image string becomes null, so the thumbnail is only replaced by a
                    // non-empty one. The insert's flow is collected here, so the scrape below
                    // starts only after it finishes.
                    lastFMImpl.artistsUsername(artist.name).first()?.hdImage()?.ifEmpty { null }?.let {
                        roomDbImpl.insert(artist.copy(thumbnail = it)).collect()
                    }
                }
                socialMediaScrapImpl.getAllArtistsData(artist)
            } catch (e: Exception) {
                Utils.printStack(e)
            }
        }
        // Success even when every artist failed, so WorkManager does not run it again.
        return Result.success()
    }

    companion object {
        private const val WORK_NAME = "artists_info_work_manager"

        /** A new start replaces a run in progress, so artists pinned meanwhile are not missed. */
        fun startArtistsInfoWorkManager() {
            // Runs only while a network connection is present.
            val request = OneTimeWorkRequestBuilder<ArtistsInfoWorkManager>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(ApplicationModule.context)
                .enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }
    }
}
