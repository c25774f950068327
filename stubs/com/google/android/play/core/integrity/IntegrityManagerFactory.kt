// Stand-in for Play Integrity's IntegrityManagerFactory: makes the standard integrity manager for an app.
package com.google.android.play.core.integrity

import android.content.Context

object IntegrityManagerFactory {
    @JvmStatic
    fun createStandard(context: Context): StandardIntegrityManager = StandardIntegrityManager(context.packageName)
}
