// Stand-in for androidx.sqlite's SupportSQLiteConnection: a connection over an open helper's database.
package connection

import android.database.sqlite.SQLiteDatabase
import driver.DatabaseConnection

class HelperConnection(val db: SQLiteDatabase) : DatabaseConnection {
    override fun close() = db.close()
}
