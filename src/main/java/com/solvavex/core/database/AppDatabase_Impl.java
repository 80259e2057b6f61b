/*
 * Implements AppDatabase's Room plumbing by hand. createOpenHelper creates the country and Encrypt
 * tables at schema version 1, and the invalidation tracker watches the same two tables. The DAO
 * getters lazily build one CountryDaoImpl and one EncryptDaoImpl per database instance.
 * clearAllTables empties both tables inside a single transaction.
 */
package com.solvavex.core.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.CountryDao;
import app.dao.CountryDaoImpl;
import app.dao.EncryptDao;
import app.dao.EncryptDaoImpl;

/**
 * The tables that CountryDaoImpl and EncryptDaoImpl read and write, in the form Room looks up by
 * name (AppDatabase + "_Impl").
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the double-checked lazy initialisation in the getters publishes a fully built
   * DAO to other threads.
   */
  private volatile CountryDao _countryDao;

  private volatile EncryptDao _encryptDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new SupportSQLiteOpenHelper.Callback(1) {
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // tableid is the local auto-incremented key, separate from the id column. IF NOT EXISTS
        // makes a repeated onCreate harmless.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `country` (`tableid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `isd_code` TEXT, `code` TEXT, `icon` TEXT, `fars_name` TEXT, `arab_name` TEXT, `country_type` TEXT, `isoCode` TEXT)");
        // Holds one row per _id, with an encrypt blob and its iv blob.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Encrypt` (`_id` INTEGER NOT NULL, `encrypt` BLOB, `iv` BLOB, PRIMARY KEY(`_id`))");
      }

      @Override
      public void onUpgrade(SupportSQLiteDatabase _db, int oldVersion, int newVersion) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The tracker needs the opened database before it can observe changes to the tables listed
        // in createInvalidationTracker.
        internalInitInvalidationTracker(_db);
      }
    };
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "country", "Encrypt");
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // endTransaction in the finally block rolls back unless setTransactionSuccessful was
      // reached, so a failed delete leaves both tables as they were.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `country`");
      _db.execSQL("DELETE FROM `Encrypt`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public CountryDao getCountryDao() {
    if (_countryDao == null) {
      synchronized (this) {
        if (_countryDao == null) {
          _countryDao = new CountryDaoImpl(this);
        }
      }
    }
    return _countryDao;
  }

  @Override
  public EncryptDao getEncryptDao() {
    if (_encryptDao == null) {
      synchronized (this) {
        if (_encryptDao == null) {
          _encryptDao = new EncryptDaoImpl(this);
        }
      }
    }
    return _encryptDao;
  }
}
