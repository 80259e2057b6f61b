package com.solvavex.core.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.dao.CountryDao;
import app.dao.EncryptDao;

/**
 * The app's local database: the country list and the encrypted session key. Its tables and
 * DAOs are those of AppDatabase_Impl.
 */
public abstract class AppDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "dhowber.db";
    private static AppDatabase instance;
    private static Context instanceContext;

    public static synchronized AppDatabase getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // One database per application; a new application (a new test) opens its own.
        if (instance == null || instanceContext != appContext) {
            instance = Room.databaseBuilder(appContext, AppDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build();
            instanceContext = appContext;
        }
        return instance;
    }

    public abstract CountryDao getCountryDao();

    public abstract EncryptDao getEncryptDao();
}
