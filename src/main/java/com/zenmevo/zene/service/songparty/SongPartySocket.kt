package com.zenmevo.zene.service.songparty

import com.zenmevo.zene.data.utils.gsonBuilder
import com.zenmevo.zene.di.RetrofitAPIModule
import com.zenmevo.zene.domain.GroupMusicUserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * What a member of the party hears: "joined", "left", "play", "pause", "song" or "radio" (with the
 * song id or the station uuid) from [user].
 */
data class PartyMessage(val type: String? = null, val id: String? = null, val user: GroupMusicUserInfo? = null)

/**
 * The connection to the party server, over long-polling HTTP through the app's HTTP client (so the
 * server setting reaches it): [connect] enters a room, [listen] waits for what the other members
 * send, [send] tells them, [leave] goes.
 */
class SongPartySocket {
    private class Entered(val room: String?, val member: String?, val users: List<GroupMusicUserInfo>?)

    @Volatile
    var isConnected = false
        private set

    @Volatile
    var room: String? = null
        private set

    @Volatile
    private var member: String? = null

    /**
     * Enters the room [roomId], or a new one when it is null: the members already there, or null
     * when there is no such room or the server cannot be reached.
     */
    suspend fun connect(roomId: String?, user: GroupMusicUserInfo): List<GroupMusicUserInfo>? =
        withContext(Dispatchers.IO) {
            val body = gsonBuilder.toJson(user).toRequestBody(JSON)
            val entered = call(Request.Builder().url("$PARTY_URL/rooms${roomId?.let { "/$it" } ?: ""}").post(body))
                ?.let { gsonBuilder.fromJson(it, Entered::class.java) } ?: return@withContext null
            room = entered.room
            member = entered.member
            isConnected = true
            entered.users.orEmpty()
        }

    /**
     * Hands each message to [onMessage] in order, until this member leaves (true) or the server
     * no longer answers for it (false).
     */
    suspend fun listen(onMessage: suspend (PartyMessage) -> Unit): Boolean {
        val me = member ?: return true
        val url = "$PARTY_URL/rooms/$room/events?member=$me"
        while (member == me) {
            val messages = withContext(Dispatchers.IO) { call(Request.Builder().url(url)) }
                ?.let { gsonBuilder.fromJson(it, Array<PartyMessage>::class.java) } ?: break
            messages.forEach { if (member == me) onMessage(it) }
        }
        if (member == me) isConnected = false
        return member != me
    }

    suspend fun send(type: String, id: String?) = withContext(Dispatchers.IO) {
        val body = gsonBuilder.toJson(PartyMessage(type, id)).toRequestBody(JSON)
        call(Request.Builder().url("$PARTY_URL/rooms/$room/events?member=$member").post(body))
    }

    /** Leaves at once; the server is told in the background. */
    fun leave() {
        val url = "$PARTY_URL/rooms/$room/members/${member ?: return}"
        member = null
        isConnected = false
        CoroutineScope(Dispatchers.IO).launch { call(Request.Builder().url(url).delete()) }
    }

    // The answer's text, or null for an error answer or none.
    private fun call(request: Request.Builder): String? = try {
        RetrofitAPIModule.okHttpClient.newCall(request.build()).execute().use {
            if (it.isSuccessful) it.body?.string() else null
        }
    } catch (e: Exception) {
        null
    }

    companion object {
        const val PARTY_URL = "https://party.music-app.example"
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
