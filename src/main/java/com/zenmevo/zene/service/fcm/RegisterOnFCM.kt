/*
 * Constructing an instance subscribes the device to the all_users messaging topic.
 */
package com.zenmevo.zene.service.fcm

import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging

class RegisterOnFCM {
    init {
        registerAllUsers()
    }

    private fun registerAllUsers() {
        Firebase.messaging.subscribeToTopic("all_users").addOnCompleteListener { }
    }
}
