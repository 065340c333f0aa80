/*
 * Wraps each remote call of the app in a cold Flow that emits one response each time it is
 * collected, and repeats the request on every collection. Many methods read the current user's
 * email from DataStoreManager.userInfoDB and pack it, with any other arguments, into an
 * application/json request body for ZeneAPIService. Others pass their arguments straight through
 * as plain parameters. ip() queries IpAPIService and stores the result before emitting it, and
 * updateUser() calls ip() first so its payload and topic subscription can use the location data.
 */
package com.zenmevo.zene.data.api

import android.os.Build
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.ktx.messaging
import com.zenmevo.zene.data.api.ip.IpAPIService
import com.zenmevo.zene.data.api.model.IpJsonResponse
import com.zenmevo.zene.data.api.model.ZeneBooleanResponse
import com.zenmevo.zene.data.api.zene.ZeneAPIInterface
import com.zenmevo.zene.data.api.zene.ZeneAPIService
import com.zenmevo.zene.data.db.DataStoreManager
import com.zenmevo.zene.utils.Utils
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.tasks.await
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Both services are constructor-injected, while user and location data are read and written
 * through DataStoreManager directly.
 */
class ZeneAPIImpl @Inject constructor(
    private val zeneAPI: ZeneAPIService,
    private val ipAPI: IpAPIService,
) : ZeneAPIInterface {
    /**
     * Gathers the payload from three sources in this order: location from ip(), which also stores
     * it, then stored user info, then the current FCM token. In org.json, putting a null value
     * removes the key, so user fields that are absent are left out of the body rather than sent as
     * null.
     */
    override suspend fun updateUser() = flow {
        val ipData = ip().firstOrNull()

        // The listener ignores the outcome, so the update neither waits for nor fails on the
        // subscription. With no IP data, the interpolation yields the topic "country_null".
        Firebase.messaging.subscribeToTopic("country_${ipData?.country?.lowercase()}")
            .addOnCompleteListener {

            }

        val data = DataStoreManager.userInfoDB.firstOrNull()
        // Suspends until the token task finishes, and a failed task throws here, ending the flow
        // before any request is sent.
        val fcm = FirebaseMessaging.getInstance().token.await()

        val js = JSONObject()
        js.put("name",data?.name)
        js.put("email",data?.email)
        js.put("photo", data?.profilePicture)
        // Playtime defaults to 0 and review to false, so these two keys are always present even
        // when no user is stored.
        js.put("playtime", data?.totalPlayTime ?: 0)
        js.put("ip", ipData?.query)
        js.put("fcm", fcm)
        // For example, manufacturer "Google", model "Pixel 7" and release "14" give "Google Pixel
        // 7 14".
        js.put("device", Build.MANUFACTURER + " " +Build.MODEL + " " + Build.VERSION.RELEASE)
        // Because this is a string template, missing IP data produces the text "null, null, null"
        // instead of an omitted key.
        js.put("country", "${ipData?.city}, ${ipData?.regionName}, ${ipData?.country}")

        val review = data?.isReviewDone ?: false

        js.put("review", review)

        val v = js.toString().toRequestBody("application/json".toMediaTypeOrNull())
        emit(zeneAPI.updateUser(v))
    }

    override suspend fun getUser(email: String) = flow {
        emit(zeneAPI.getUser(email))
    }

    override suspend fun moodLists() = flow {
        emit(zeneAPI.moodLists())
    }

    /**
     * This overload posts the id in a JSON body, while the no-argument overload sends nothing.
     */
    override suspend fun moodLists(id: String) = flow {
        val js = JSONObject()
        js.put("id", id)
        val v = js.toString().toRequestBody("application/json".toMediaTypeOrNull())
        emit(zeneAPI.moodLists(v))
    }

    override suspend fun latestReleases(id: String) = flow {
        emit(zeneAPI.latestReleases(id))
    }

    /**
     * Writes the response to DataStoreManager, wrapped as a single-element flow, before emitting
     * it, so the stored copy is refreshed even if the collector stops after the first value.
     */
    override suspend fun ip(): Flow<IpJsonResponse> {
        return flow {
            val r = ipAPI.ip()
            DataStoreManager.setIpDB(flowOf(r))
            emit(r)
        }
    }

    override suspend fun lyrics(id: String, name: String, artists: String) = flow {
        emit(zeneAPI.lyrics(id, name, artists))
    }

    override suspend fun playerVideoData(name: String, artists: String) = flow {
        emit(zeneAPI.playerVideoData(name, artists))
    }

    override suspend fun merchandise(name: String, artists: String) = flow {
        // Only the first listed artist is used in the query
        val s = "${artists.substringBefore("-").substringBefore("&")} - $name"
        // For example, artists "A & B - C" and name "Song" cut to "A & B " and then to "A ",
        // giving "A  - Song" with the space kept. If neither separator is present, the whole
        // artists string is used.
        emit(zeneAPI.merchandise(s))
    }

    override suspend fun topMostListeningSong() = flow {
        emit(zeneAPI.topMostListeningSong())
    }

    override suspend fun topMostListeningArtists() = flow {
        emit(zeneAPI.topMostListeningArtists())
    }

    override suspend fun searchData(s: String) = flow {
        emit(zeneAPI.searchData(s))
    }

    override suspend fun searchSuggestions(s: String) = flow {
        emit(zeneAPI.searchSuggestions(s))
    }

    override suspend fun favArtistsData() = flow {
        // With no stored user, the email falls back to an empty string and the request is still
        // sent. The following email-only body methods do the same.
        val email = DataStoreManager.userInfoDB.firstOrNull()?.email ?: ""
        val js = JSONObject()
        js.put("email", email)
        val v = js.toString().toRequestBody("application/json".toMediaTypeOrNull())
        emit(zeneAPI.favArtistsData(v))
    }

    override suspend fun suggestedSongs() = flow {
        val email = DataStoreManager.userInfoDB.firstOrNull()?.email ?: ""
        val js = JSONObject()
        js.put("email", email)
        val v = js.toString().toRequestBody("application/json".toMediaTypeOrNull())
        emit(zeneAPI.suggestedSongs(v))
    }

    /**
     * This overload sends the song id as a plain argument instead of posting the user's email.
     */
    override suspend fun suggestedSongs(id: String) = flow {
        emit(zeneAPI.suggestedSongs(id))
    }

    override suspend fun recommendedPlaylists() = flow {
        val email = DataStoreManager.userInfoDB.firstOrNull()?.email ?: ""
        val js = JSONObject()
        js.put("email", email)
        val v = js.toString().toRequestBody("application/json".toMediaTypeOrNull())
        emit(zeneAPI.recommendedPlaylists(v))
    }

    override suspend fun recommendedAlbums() = flow {
        val email = DataStoreManager.userInfoDB.firstOrNull()?.email ?: ""
        val js = JSONObject()
        js.put("email", email)
        val v = js.toString().toRequestBody("application/json".toMediaTypeOrNull())
        emit(zeneAPI.recommendedAlbums(v))
    }

    override suspend fun recommendedVideo() = flow {
        val email = DataStoreManager.userInfoDB.firstOrNull()?.email ?: ""
        val js = JSONObject()
        js.put("email", email)
        val v = js.toString().toRequestBody("application/json".toMediaTypeOrNull())
        emit(zeneAPI.recommendedVideo(v))
    }

    override suspend fun suggestTopSongs() = flow {
        val email = DataStoreManager.userInfoDB.firstOrNull()?.email ?: ""
        val js = JSONObject()
        js.put("email", email)
        val v = js.toString().toRequestBody("application/json".toMediaTypeOrNull())
        emit(zeneAPI.suggestTopSongs(v))
    }

    override suspend fun addMusicHistory(songID: String) = flow {
        val email = DataStoreManager.userInfoDB.firstOrNull()?.email ?: ""
        val js = JSONObject()
        js.put("songID", songID)
        js.put("email", email)
        // Uses Utils.deviceName rather than the Build-based string that updateUser assembles.
        js.put("device", Utils.deviceName)
        val v = js.toString().toRequestBody("application/json".toMediaTypeOrNull())
        emit(zeneAPI.addSongHistory(v))
    }

    override suspend fun artistsInfo(name: String) = flow {
        val js = JSONObject()
        js.put("name", name)
        val v = js.toString().toRequestBody("application/json".toMediaTypeOrNull())
        emit(zeneAPI.artistsInfo(v))
    }

    override suspend fun playlistAlbums(id: String) = flow {
        val email = DataStoreManager.userInfoDB.firstOrNull()?.email ?: ""
        // The email, or an empty string, is passed as a plain argument alongside the id rather
        // than in a JSON body.
        val t = zeneAPI.playlistAlbums(id, email)
        emit(t)
    }

    override suspend fun updateArtists(list: Array<String>) = flow {
        val email = DataStoreManager.userInfoDB.firstOrNull()?.email ?: ""
        val arr = JSONArray()
        // Entries keep the array's order, and an empty array sends "artists": [].
        list.forEach { arr.put(it) }
        val js = JSONObject()
        js.put("email", email)
        js.put("artists", arr)
        val v = js.toString().toRequestBody("application/json".toMediaTypeOrNull())
        emit(zeneAPI.updateArtists(v))
    }

    override suspend fun artistsData(name: String) = flow {
        val js = JSONObject()
        js.put("name", name)
        val v = js.toString().toRequestBody("application/json".toMediaTypeOrNull())
        emit(zeneAPI.artistsData(v))
    }

    override suspend fun getMusicHistory(page: Int) = flow {
        val email = DataStoreManager.userInfoDB.firstOrNull()?.email ?: ""
        emit(zeneAPI.getSongHistory(email, page))
    }

    override suspend fun savedPlaylists(page: Int) = flow {
        // Unlike the empty-string fallback used above, this returns from the flow builder when no
        // email is stored, so the flow completes without emitting anything and collectors must
        // allow for that.
        val email = DataStoreManager.userInfoDB.firstOrNull()?.email ?: return@flow
        emit(zeneAPI.savedPlaylists(email, page))
    }

    /**
     * Sends a multipart request made of the image file as form field "file", then the id, the
     * email and the name as text/plain parts, in the order the service takes them.
     */
    override suspend fun createNewPlaylists(
        name: String,
        file: File,
        id: String,
    ) = flow {
        // When the file is missing, no request is made and a response with status false and a null
        // message is emitted instead.
        if (file.exists()) {
            val tbfRequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
            val tbf = MultipartBody.Part.createFormData("file", file.name, tbfRequestBody)
            val tbn = id.toRequestBody("text/plain".toMediaTypeOrNull())
            // Stays nullable, so with no stored user a null email part is handed to the service.
            val email = DataStoreManager.userInfoDB.firstOrNull()?.email?.toRequestBody("text/plain".toMediaTypeOrNull())
            val desc = name.toRequestBody("text/plain".toMediaTypeOrNull())
            emit(zeneAPI.createNewPlaylists(tbf, tbn, email, desc))
        } else {
            emit(ZeneBooleanResponse(status = false, msg = null))
        }
    }

    override suspend fun searchImg(q: String) = flow {
        emit(zeneAPI.searchImg(q))
    }

    override suspend fun deletePlaylists(id: String) = flow {
        // Like savedPlaylists, this emits nothing when no email is stored.
        val email = DataStoreManager.userInfoDB.firstOrNull()?.email ?: return@flow
        emit(zeneAPI.deletePlaylists(email, id))
    }

    override suspend fun checkIfSongPresentInPlaylists(songId: String, page: Int) = flow {
        val email = DataStoreManager.userInfoDB.firstOrNull()?.email ?: return@flow
        emit(zeneAPI.checkIfSongPresentInPlaylists(email, page, songId))
    }

    /**
     * No user data is read here. The playlist id is passed first, ahead of the song id, which
     * differs from the parameter order.
     */
    override suspend fun addRemoveSongFromPlaylists(songId: String, pID: String, doAdd: Boolean) = flow {
        emit(zeneAPI.addRemoveSongFromPlaylists(pID, songId, doAdd))
    }

    override suspend fun userPlaylistData(playlistID: String) = flow {
        val js = JSONObject()
        // The key is "playlistId", in a different case from the parameter name.
        js.put("playlistId", playlistID)
        val v = js.toString().toRequestBody("application/json".toMediaTypeOrNull())
        emit(zeneAPI.userPlaylistData(v))
    }

    override suspend fun artistsPosts() = flow {
        // This is the only JSON-body method that skips the request entirely, instead of sending an
        // empty email, when no user is stored.
        val email = DataStoreManager.userInfoDB.firstOrNull()?.email ?: return@flow
        val js = JSONObject()
        js.put("email", email)
        val v = js.toString().toRequestBody("application/json".toMediaTypeOrNull())
        emit(zeneAPI.artistsPosts(v))
    }

    override suspend fun userPlaylistSongs(playlistID: String, page: Int) = flow {
        emit(zeneAPI.userPlaylistSongs(playlistID,page))
    }

    /**
     * The token and path are forwarded unchanged, and no stored user data is attached.
     */
    override suspend fun importSpotifyPlaylists(token: String, path: String) = flow {
        emit(zeneAPI.importSpotifyPlaylists(token, path))
    }

    override suspend fun songInfo(id: String) = flow{
        emit(zeneAPI.songInfo(id))
    }
}
