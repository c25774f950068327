// Stand-in for Media3's ExportException: an export failure with its error code.
package remote

class ExportException(message: String?, cause: Throwable?, @JvmField val errorCode: Int) : Exception(message, cause)
