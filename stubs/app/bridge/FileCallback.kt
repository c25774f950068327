// Stand-in for the Facebook SDK's rule-file download callback (renamed app.bridge.FileCallback).
package app.bridge

import java.io.File

/** Once a use case's rule file is on disk, gives it and the built model to the use case's entry. */
class FileCallback(val kind: Int, val entry: g8.c_2, val model: g8.b_2) : f8.l {
    override fun a(file: File) {
        entry.model = model
        entry.ruleFile = file
    }
}
