// Stand-in for androidx.sqlite's SQLiteDriver: opens a connection to a database file.
package driver

fun interface ConnectionFactory {
    fun createFileHandle(fileName: String): DatabaseConnection
}
