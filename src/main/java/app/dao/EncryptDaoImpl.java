package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import n0.c_2;
import n0.f_2;
import n0.i_2;
import n0.j_2;

import app.model.FileData;

public final class EncryptDaoImpl implements EncryptDao {
  private final f_2 __db;

  private final c_2<FileData> __insertionAdapterOfFileData;

  private final j_2 __preparedStmtOfDeleteAll;

  public EncryptDaoImpl(final f_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileData = new c_2<FileData>(__db) {
      @Override
      public String d() {
        // Column names differ from FileData fields: _id holds length, encrypt holds content, iv
        // holds hash. Without nullif, a length of 0 is stored as 0.
        return "INSERT OR ABORT INTO `Encrypt`(`_id`,`encrypt`,`iv`) VALUES (?,?,?)";
      }

      @Override
      public void g(final r0.f_2 statement, final FileData entity) {
        statement.K(1, entity.getLength());
        if (entity.getContent() == null) {
          statement.a0(2);
        } else {
          statement.M(2, entity.getContent());
        }
        if (entity.getHash() == null) {
          statement.a0(3);
        } else {
          statement.M(3, entity.getHash());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new j_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM Encrypt";
        return _query;
      }
    };
  }

  @Override
  public List<FileData> getAll() {
    final String _sql = "SELECT * FROM Encrypt";
    final i_2 _statement = i_2.S(_sql, 0);
    final Cursor _cursor = __db.p(_statement);
    try {
      // Same name mapping in reverse; these column names must match the insert statement.
      final int _cursorIndexOfLength = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("encrypt");
      final int _cursorIndexOfHash = _cursor.getColumnIndexOrThrow("iv");
      final List<FileData> _result = new ArrayList<FileData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FileData _item;
        _item = new FileData();
        _item.setLength(_cursor.getInt(_cursorIndexOfLength));
        final byte[] _tmpContent;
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
    __db.b();
    try {
      __insertionAdapterOfFileData.i(fileData);
      __db.q();
    } finally {
      __db.f();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken before b and handed back through f in finally, after the f call on
    // __db, even when r throws.
    final r0.f_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.b();
    try {
      _stmt.r();
      __db.q();
    } finally {
      __db.f();
      __preparedStmtOfDeleteAll.f(_stmt);
    }
  }
}
