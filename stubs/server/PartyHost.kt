package com.zenmevo.zene.server

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The song party host (party.music-app.example): rooms keyed by id, whose members' messages are
 * relayed to the other members over long-polling HTTP.
 * - "POST /rooms" with the user ({"name", "email", "image"}) opens a room; "POST /rooms/<id>" joins
 *   one (404 when no one is in it). Both answer {"room", "member", "users": the others}, and the
 *   others get {"type": "joined", "user"}.
 * - "GET /rooms/<id>/events?member=<m>" waits up to 20 s for what the others sent: a list of
 *   {"type", "id", "user"} (possibly empty); 410 once the member has left.
 * - "POST /rooms/<id>/events?member=<m>" with {"type", "id"} hands it to the others.
 * - "DELETE /rooms/<id>/members/<m>" leaves (the others get "left"); an emptied room is gone.
 */
object PartyHost : Host {
    override val names = listOf("party.music-app.example")

    private class Member(val user: Map<*, *>) {
        val inbox = LinkedBlockingQueue<Map<String, Any?>>()
    }

    private val rooms = ConcurrentHashMap<String, MutableMap<String, Member>>()

    // Wakes a waiting poll of a member that left.
    private val gone = mapOf<String, Any?>()

    override fun answer(call: Call): Reply? {
        val parts = call.path.trim('/').split("/")
        if (parts[0] != "rooms") return null
        val room = parts.getOrNull(1)?.let { rooms[it] }
        return when {
            call.method == "POST" && parts.size == 1 -> enter(UUID.randomUUID().toString().take(8), call)
            call.method == "POST" && parts.size == 2 ->
                if (room == null) Reply.json(Json.obj("error" to "no room"), 404) else enter(parts[1], call)
            parts.size == 3 && parts[2] == "events" -> {
                val member = call.query["member"]?.let { room?.get(it) } ?: return notIn()
                if (call.method == "GET") events(member)
                else {
                    val sent = Json.gson.fromJson(call.body, Map::class.java)
                    room!!.tell(member, Json.obj("type" to sent["type"], "id" to sent["id"], "user" to member.user))
                    Reply.json(Json.obj("sent" to true))
                }
            }
            call.method == "DELETE" && parts.size == 4 && parts[2] == "members" -> {
                val member = room?.remove(parts[3]) ?: return notIn()
                member.inbox.put(gone)
                room.tell(member, Json.obj("type" to "left", "user" to member.user))
                rooms.remove(parts[1], emptyMap<String, Member>())
                Reply.json(Json.obj("left" to true))
            }
            else -> null
        }
    }

    private fun notIn() = Reply.json(Json.obj("error" to "not in the room"), 410)

    private fun enter(id: String, call: Call): Reply {
        val member = Member(Json.gson.fromJson(call.body, Map::class.java))
        val key = UUID.randomUUID().toString()
        val room = rooms.computeIfAbsent(id) { ConcurrentHashMap() }
        val others = room.values.map { it.user }
        room.tell(member, Json.obj("type" to "joined", "user" to member.user))
        room[key] = member
        return Reply.json(Json.obj("room" to id, "member" to key, "users" to others))
    }

    private fun MutableMap<String, Member>.tell(from: Member, message: Map<String, Any?>) =
        values.filter { it !== from }.forEach { it.inbox.put(message) }

    private fun events(member: Member): Reply {
        val first = member.inbox.poll(20, TimeUnit.SECONDS)
            ?: return Reply.json(emptyList<Any>())
        val all = arrayListOf(first).also { member.inbox.drainTo(it) }
        if (all.any { it === gone }) return notIn()
        return Reply.json(all)
    }
}
