// Stand-in for Media3's ExportException: an export failure with its error code.
package remote

class CommandResult(message: String?, cause: Throwable?, @JvmField val code: Int) : Exception(message, cause)
