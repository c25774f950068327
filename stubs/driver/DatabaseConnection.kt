// Stand-in for androidx.sqlite's SQLiteConnection.
package driver

interface DatabaseConnection : AutoCloseable
