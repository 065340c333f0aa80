/*
 * Reads the saved Apple Music tokens from the app's data store and calls the library endpoints
 * with them, each call as a one-value flow on the IO dispatcher. Both flows read the tokens again
 * whenever they are collected, so a newer sign-in is used without rebuilding the class.
 */
package com.zenmevo.zene.data.onlinesongs.applemusic.implementation

import com.zenmevo.zene.data.db.datastore.AppleMusicTokensFlow
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.onlinesongs.applemusic.AppleMusicAPIService
import com.zenmevo.zene.di.ApplicationModule
import com.zenmevo.zene.domain.ImportPlaylistTrackInfoData
import com.zenmevo.zene.domain.applemusic.AppleMusicPlaylistItemResponse
import com.zenmevo.zene.domain.toTracks
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AppleMusicAPIImpl @Inject constructor(
    private val appleMusicAPI: AppleMusicAPIService
) : AppleMusicAPIImplInterface {

    /**
     * The developer token and the media-user-token cookie the Apple Music web sign-in saved.
     */
    private suspend fun tokens(): Pair<String, String> {
        val data = DataStorageManager.getDataStore(ApplicationModule.context).data
        val t = AppleMusicTokensFlow(data).first()
        // Takes the text between "media-user-token=" and the next ";" in the cookie string, so
        // "a=1; media-user-token=XYZ; b=2" gives "XYZ". A cookie without that key gives an empty
        // string, and the empty string is still sent.
        val userToken = t?.cookie?.substringAfter("media-user-token=", "")?.substringBefore(";")
        return "Bearer ${t?.token.orEmpty()}" to userToken.orEmpty()
    }

    override suspend fun playlists(): Flow<AppleMusicPlaylistItemResponse?> = flow {
        val (token, userToken) = tokens()
        emit(appleMusicAPI.playlists(token, userToken))
    }.flowOn(Dispatchers.IO)

    override suspend fun playlistTracks(id: String): Flow<List<ImportPlaylistTrackInfoData>> = flow {
        val (token, userToken) = tokens()
        emit(appleMusicAPI.playlistTracks(token, userToken, id).toTracks())
    }.flowOn(Dispatchers.IO)
}
