// Stand-in for OneSignal's ApplicationService.
package com.onesignal.core.internal.application.impl

class ApplicationService {
    companion object {
        /** R8 static accessor of the lambda [self] posts once the activity's view is ready: runs [runnable]. */
        @JvmStatic
        fun b(self: ApplicationService, runnable: Runnable, other: ApplicationService) {
            runnable.run()
        }
    }
}
