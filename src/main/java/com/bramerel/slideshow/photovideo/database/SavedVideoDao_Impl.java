/*
 * Implements the saved-video DAO on top of a Room database. The constructor builds three
 * statements on the given database: an insert, a delete by entity and a shared delete by id. Each
 * write method runs its statement inside a transaction that commits only if
 * setTransactionSuccessful is reached before endTransaction. all() returns LiveData whose query
 * reruns whenever saved_videos is invalidated, and it maps each row's id and path into a
 * SavedVideo.
 */
package com.bramerel.slideshow.photovideo.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SavedVideoDao_Impl implements SavedVideoDao {
  // All statements and transactions below run against this database.
  private final androidx.room.RoomDatabase __db;

  private final EntityInsertionAdapter<SavedVideo> __insertionAdapterOfSavedVideo;

  private final EntityDeletionOrUpdateAdapter<SavedVideo> __deletionAdapterOfSavedVideo;

  // One compiled statement is reused across deleteById calls. acquire hands it out and release
  // gives it back, so every acquire needs a matching release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public SavedVideoDao_Impl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSavedVideo = new EntityInsertionAdapter<SavedVideo>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL, which lets SQLite assign the key. A nonzero id that already
        // exists replaces that row.
        return "INSERT OR REPLACE INTO `saved_videos` (`id`,`path`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedVideo value) {
        stmt.bindLong(1, value.getId());
        // bindString does not accept null, so a null path is bound as SQL NULL instead.
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
      }
    };
    this.__deletionAdapterOfSavedVideo = new EntityDeletionOrUpdateAdapter<SavedVideo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `saved_videos` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedVideo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The equality is written in reverse order from the entity adapter's query, but it matches
        // the same rows.
        final String _query = "DELETE FROM saved_videos WHERE ? = id";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SavedVideo video) {
    // Fails when called on a thread holding a suspending transaction, where this blocking call
    // could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSavedVideo.insert(video);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SavedVideo video) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row whose id equals the video's id. An id with no matching row deletes nothing
      // and raises no error.
      __deletionAdapterOfSavedVideo.handle(video);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release sits in finally, so the shared statement goes back even when the delete
      // throws.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SavedVideo>> all() {
    final String _sql = "SELECT * FROM saved_videos";
    // The query has no arguments, hence the count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs again each time a write invalidates saved_videos. The false flag means the
    // query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"saved_videos"}, false, new Callable<List<SavedVideo>>() {
      @Override
      public List<SavedVideo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          // The list is presized to the row count. An empty table yields an empty list, not null.
          final List<SavedVideo> _result = new ArrayList<SavedVideo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SavedVideo _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPath;
            // A NULL path column becomes a null path on the entity, so readers of path must allow
            // null.
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _item = new SavedVideo(_tmpId,_tmpPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query object is handed back only when this callable is garbage collected, not
        // after each run.
        _statement.release();
      }
    });
  }

  // Both columns map to built-in types, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
