// Stand-in for an R8 merge: EmojiCompat's MetadataRepoLoaderCallback, plus WorkManager's WorkSpec -> WorkGenerationalId static.
package support

import model.WorkSpecRecord
import x6.j_2

abstract class CallbackSupport {
    abstract fun onLoaded(metadata: Any?)

    abstract fun onFailed(t: Throwable?)

    companion object {
        @JvmStatic
        fun toGenerationalId(spec: WorkSpecRecord): j_2 = j_2(spec.id, spec.generation)
    }
}
