// Stand-in for an off-thread byte writer: the stream its bytes go to.
package session

import java.io.OutputStream

class StreamSink(@JvmField val output: OutputStream)
