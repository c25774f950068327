// Stand-in for OneSignal's AndroidUtils.
package com.onesignal.common

import android.app.Activity

object AndroidUtils {
    fun finishSafely(activity: Activity) {
        if (!activity.isFinishing && !activity.isDestroyed) activity.finish()
    }
}
