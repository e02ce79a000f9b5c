// Stand-in for com.google.firebase.ktx.Firebase (Firebase common KTX, not served by any
// registry): the receiver of the Firebase.* entry points the app uses.
package com.google.firebase.ktx

object Firebase
