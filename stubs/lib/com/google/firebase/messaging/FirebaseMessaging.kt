// Stand-in for Firebase Cloud Messaging's client (no registry here serves it): topic subscriptions are
// kept on this device only, and the returned Task is complete at once.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase

class FirebaseMessaging private constructor() {
    val topics = mutableSetOf<String>()

    fun subscribeToTopic(topic: String): Task<Void> {
        topics.add(topic)
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}

val Firebase.messaging: FirebaseMessaging
    get() = FirebaseMessaging.getInstance()
