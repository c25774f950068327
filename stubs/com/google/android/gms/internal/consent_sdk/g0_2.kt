// Stand-in for UMP's JavaScript action handler (renamed consent_sdk.g0_2): b runs an action on the zza executor.
package com.google.android.gms.internal.consent_sdk

import java.util.concurrent.Executor
import org.json.JSONObject

interface g0_2 {
    /** Runs [action] with [args]; false when the action is not this handler's. */
    fun b(action: String, args: JSONObject): Boolean

    fun zza(): Executor
}
