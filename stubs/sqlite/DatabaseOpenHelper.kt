// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper, over Android's SQLiteOpenHelper.
package sqlite

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DatabaseOpenHelper(private val helper: SQLiteOpenHelper) {
    /** The writable database, opened (and created) on first use. */
    fun getDatabase(): SQLiteDatabase = helper.writableDatabase
}
