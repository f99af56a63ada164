// Stands in for Cloud Five push (com.cloudfiveapp.push.PushMessageReceiver): the app's handler for a push,
// whose data comes as the intent's extras.
package com.cloudfiveapp.push

import android.content.Intent

interface PushMessageReceiver {
    fun onPushMessageReceived(intent: Intent)
}
