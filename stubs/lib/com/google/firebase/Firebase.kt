// Stand-in for Firebase's entry object (no registry here serves Firebase): the app reads
// `Firebase.messaging` only.
package com.google.firebase

object Firebase
