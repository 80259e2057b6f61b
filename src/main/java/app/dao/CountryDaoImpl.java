/*
 * Persists Country rows to the country table and reads them back through a RoomDatabase. The
 * constructor prepares an insertion adapter whose bind step maps each Country getter to a
 * positional SQL parameter. insert hands a whole list to that adapter inside one transaction.
 * findByType runs a pooled LIKE query and maps each cursor row back through the matching setters.
 * The column names in the INSERT text and in the cursor lookups must stay in step with each other
 * and with the table.
 */
package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.model.Country;

public final class CountryDaoImpl implements CountryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Country> __insertionAdapterOfCountry;

  public CountryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountry = new EntityInsertionAdapter<Country>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a sort order of 0 into NULL for tableid, so 7 is stored as 7 but 0 is
        // stored as NULL. OR ABORT makes a constraint conflict throw and abort the statement.
        return "INSERT OR ABORT INTO `country`(`tableid`,`id`,`name`,`isd_code`,`code`,`icon`,`fars_name`,`arab_name`,`country_type`,`isoCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Country entity) {
        // Positions 1 to 10 follow the column list in createQuery, and getIsoCode3 feeds the
        // isoCode column. Each nullable string is bound with bindNull rather than passed as null
        // to bindString.
        statement.bindLong(1, entity.getSortOrder());
        statement.bindLong(2, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getIsdCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getIsdCode());
        }
        if (entity.getCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCode());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getIcon());
        }
        if (entity.getFarsName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFarsName());
        }
        if (entity.getArabName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getArabName());
        }
        if (entity.getCountryType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCountryType());
        }
        if (entity.getIsoCode3() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getIsoCode3());
        }
      }
    };
    // The deletion adapter is constructed but never kept
    new EntityDeletionOrUpdateAdapter<Country>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `country` WHERE `tableid` = ?";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Country entity) {
        statement.bindLong(1, entity.getSortOrder());
      }
    };
  }

  @Override
  public void insert(List<Country> countries) {
    // One transaction covers the whole list. If any row fails, setTransactionSuccessful is skipped
    // and endTransaction in finally rolls back every row already inserted, so a list of 3 whose
    // third row fails leaves none stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCountry.insert(countries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Country> findByType(String countryType) {
    // Because this is LIKE, countryType may hold % or _ wildcards. A null argument compares to
    // NULL, matches no row and yields an empty list.
    final String _sql = "SELECT * FROM country WHERE country_type LIKE ?";
    // Borrows a pooled query with one argument slot, which is released in finally after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (countryType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, countryType);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop, and a missing column throws here
      // rather than producing half-filled objects.
      final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("tableid");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIsdCode = _cursor.getColumnIndexOrThrow("isd_code");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfFarsName = _cursor.getColumnIndexOrThrow("fars_name");
      final int _cursorIndexOfArabName = _cursor.getColumnIndexOrThrow("arab_name");
      final int _cursorIndexOfCountryType = _cursor.getColumnIndexOrThrow("country_type");
      final int _cursorIndexOfIsoCode3 = _cursor.getColumnIndexOrThrow("isoCode");
      // Sized from the row count so the loop adds without regrowing. There is no ORDER BY, so the
      // row order is whatever SQLite returns.
      final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Country _item;
        _item = new Country();
        _item.setSortOrder(_cursor.getInt(_cursorIndexOfSortOrder));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpName;
        // getString yields null for a NULL column, so the setters can receive null.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpIsdCode;
        _tmpIsdCode = _cursor.getString(_cursorIndexOfIsdCode);
        _item.setIsdCode(_tmpIsdCode);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        _item.setIcon(_tmpIcon);
        final String _tmpFarsName;
        _tmpFarsName = _cursor.getString(_cursorIndexOfFarsName);
        _item.setFarsName(_tmpFarsName);
        final String _tmpArabName;
        _tmpArabName = _cursor.getString(_cursorIndexOfArabName);
        _item.setArabName(_tmpArabName);
        final String _tmpCountryType;
        _tmpCountryType = _cursor.getString(_cursorIndexOfCountryType);
        _item.setCountryType(_tmpCountryType);
        final String _tmpIsoCode3;
        _tmpIsoCode3 = _cursor.getString(_cursorIndexOfIsoCode3);
        _item.setIsoCode3(_tmpIsoCode3);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
