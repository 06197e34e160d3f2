// Stand-in for RxRoom of androidx.room:room-rxjava3 (not served here): only the members that
// room-compiler's generated DAO code (FavoritesDao_Impl) calls. Each query runs through room-runtime's
// DBUtil; an observed query runs again whenever room-runtime's InvalidationTracker reports a change
// in one of its tables.
package androidx.room.rxjava3

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class RxRoom {
    companion object {
        @JvmStatic
        fun <T : Any> createSingle(
            db: RoomDatabase,
            isReadOnly: Boolean,
            inTransaction: Boolean,
            block: (SQLiteConnection) -> T
        ): Single<T> = Single.fromCallable { performBlocking(db, isReadOnly, inTransaction, block) }

        @JvmStatic
        fun createCompletable(
            db: RoomDatabase,
            isReadOnly: Boolean,
            inTransaction: Boolean,
            block: (SQLiteConnection) -> Unit
        ): Completable = Completable.fromAction { performBlocking(db, isReadOnly, inTransaction, block) }

        /**
         * Emits the query result on subscription and again after each change to [tableNames]; a null
         * result emits nothing.
         */
        @JvmStatic
        fun <T : Any> createObservable(
            db: RoomDatabase,
            inTransaction: Boolean,
            tableNames: Array<String>,
            block: (SQLiteConnection) -> T?
        ): Observable<T> = Observable.create<Unit> { emitter ->
            val observer = object : InvalidationTracker.Observer(tableNames) {
                override fun onInvalidated(tables: Set<String>) = emitter.onNext(Unit)
            }
            db.invalidationTracker.addObserver(observer)
            emitter.setCancellable { db.invalidationTracker.removeObserver(observer) }
            emitter.onNext(Unit)
        }.concatMapMaybe { Maybe.fromCallable { performBlocking(db, true, inTransaction, block) } }
    }
}
