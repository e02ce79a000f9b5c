// Stand-in for com.google.firebase.remoteconfig.ktx (Firebase Remote Config KTX, not served by
// any registry): the Firebase.remoteConfig entry point the app uses.
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
