/*
 * Adds SQLite helpers for iterating a cursor and for running a block in a transaction.
 */
package com.quatato.android.infrastructure.sqlite

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.quatato.android.domain.monads.Either
import com.quatato.android.domain.monads.blockingTryCatch as tryCatch

// Turn a cursor into a sequence so we can manipulate it.
internal fun Cursor.asSequence(): Sequence<Cursor> {
    // Each element is this cursor moved to its next row; the sequence stops at the first failed
    // move and can be iterated only once.
    return generateSequence { if (moveToNext()) this else null }
}

fun <T> SQLiteDatabase.transaction(block: (SQLiteDatabase) -> T): Either<Exception, T> {

    return tryCatch {
        try {
            // A throwing block skips setTransactionSuccessful, so endTransaction rolls back and
            // tryCatch returns the exception as Left.
            beginTransaction()
            val transactionResult = block(this)
            setTransactionSuccessful()
            transactionResult
        } finally {
            endTransaction()
        }
    }
}
