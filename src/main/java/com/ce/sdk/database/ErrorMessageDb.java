/*
 * Opens a separate SQLite file holding one ORMLite table of ErrorMessages rows, handed out as a
 * single process-wide instance built on the application context. Callers get the table's DAO from
 * getErrorMessagesDao, which creates it on the first call and returns the same one afterwards. All
 * reads and writes of the messages go through that DAO.
 */
package com.ce.sdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ce.sdk.domain.language.ErrorMessages;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Local store of the localised error messages ({@link ErrorMessages}), one row per error
 * scenario and language. One instance per process.
 */
public class ErrorMessageDb extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "sdk_error_messages.db";
    private static final int DATABASE_VERSION = 1;

    private static ErrorMessageDb errorMessageDb;

    private Dao<ErrorMessages, Long> errorMessagesDao;

    private ErrorMessageDb(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized ErrorMessageDb getErrorMessageDb(Context context) {
        if (errorMessageDb == null) {
            // The application context stops the singleton from keeping an Activity alive. Context
            // arguments passed on later calls are ignored.
            errorMessageDb = new ErrorMessageDb(context.getApplicationContext());
        }
        return errorMessageDb;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, ErrorMessages.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // A version change drops the table, ignoring a missing one, and recreates it empty, so
            // stored messages are lost.
            TableUtils.dropTable(connectionSource, ErrorMessages.class, true);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        onCreate(database, connectionSource);
    }

    public synchronized Dao<ErrorMessages, Long> getErrorMessagesDao() throws SQLException {
        // Created once and cached, so every caller shares the same DAO instance.
        if (errorMessagesDao == null) {
            errorMessagesDao = getDao(ErrorMessages.class);
        }
        return errorMessagesDao;
    }
}
