// Stand-in for Apache Tika's ExternalParser: reads metadata from an external tool's output by regular expressions.
package org.apache.tika.parser.external

import org.apache.tika.metadata.Metadata
import java.io.IOException
import java.io.InputStream
import java.util.regex.Pattern

/** Each pattern's match becomes metadata under its key, or under group 1 with value group 2 when the key is empty. */
class ExternalParser(@JvmField val metadataPatterns: Map<Pattern, String>) {
    companion object {
        /** The metadata-extraction thread's body: scans [stream] line by line, then closes it. */
        @JvmStatic
        fun c(parser: ExternalParser, stream: InputStream, metadata: Metadata) {
            try {
                stream.bufferedReader().useLines { lines ->
                    lines.forEach { line ->
                        for ((pattern, key) in parser.metadataPatterns) {
                            val m = pattern.matcher(line)
                            if (!m.find()) continue
                            // With a key but no group, the whole line is stored, whereas Tika
                            // always takes group 1 there, which throws.
                            when {
                                key.isEmpty() -> metadata.add(m.group(1), m.group(2))
                                m.groupCount() > 0 -> metadata.add(key, m.group(1))
                                else -> metadata.add(key, line)
                            }
                        }
                    }
                }
            } catch (e: IOException) {
            }
        }
    }
}
