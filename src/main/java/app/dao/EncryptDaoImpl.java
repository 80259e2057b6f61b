/*
 * Stores and reads FileData rows in the Encrypt table through a RoomDatabase. The constructor
 * prepares an insertion adapter and a reusable DELETE statement. insert and deleteAll each wrap
 * their statement in a transaction, and getAll maps every row of a pooled SELECT back into a
 * FileData.
 */
package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.model.FileData;

public final class EncryptDaoImpl implements EncryptDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FileData> __insertionAdapterOfFileData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EncryptDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileData = new EntityInsertionAdapter<FileData>(__db) {
      @Override
      public String createQuery() {
        // The length value goes into _id as given, with no nullif, so 0 is written as 0. Both byte
        // arrays may be null and are then bound as NULL.
        return "INSERT OR ABORT INTO `Encrypt`(`_id`,`encrypt`,`iv`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final FileData entity) {
        statement.bindLong(1, entity.getLength());
        if (entity.getContent() == null) {
          statement.bindNull(2);
        } else {
          statement.bindBlob(2, entity.getContent());
        }
        if (entity.getHash() == null) {
          statement.bindNull(3);
        } else {
          statement.bindBlob(3, entity.getHash());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Compiled once and shared, so deleteAll acquires it and must hand it back with release.
        final String _query = "DELETE FROM Encrypt";
        return _query;
      }
    };
  }

  @Override
  public List<FileData> getAll() {
    final String _sql = "SELECT * FROM Encrypt";
    // The query takes no arguments and has no ORDER BY, so every row comes back in whatever order
    // SQLite returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLength = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("encrypt");
      final int _cursorIndexOfHash = _cursor.getColumnIndexOrThrow("iv");
      final List<FileData> _result = new ArrayList<FileData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FileData _item;
        _item = new FileData();
        _item.setLength(_cursor.getInt(_cursorIndexOfLength));
        final byte[] _tmpContent;
        // Blob columns are read as byte arrays, and a NULL column gives null.
        _tmpContent = _cursor.getBlob(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final byte[] _tmpHash;
        _tmpHash = _cursor.getBlob(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(FileData fileData) {
    __db.beginTransaction();
    try {
      // A conflict under INSERT OR ABORT throws before setTransactionSuccessful, so endTransaction
      // rolls the row back.
      __insertionAdapterOfFileData.insert(fileData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The deleted-row count returned here is discarded, and an empty table simply deletes
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends so that the next call can acquire the shared statement
      // again.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
