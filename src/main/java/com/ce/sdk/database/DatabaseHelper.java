/*
 * Keeps a SQLite table of catalog responses through ORMLite, each row holding one catalog
 * serialized to JSON under its store id and catalog id. getDbHelper hands out one shared instance
 * built on the application context, and the table's DAO is created on first use and reused after
 * that. saveStoreCatalogs replaces all of a store's rows, and hasStoreCatalog and getStoreCatalog
 * read them back. All three synchronize on the instance, so a save's delete and inserts never
 * interleave with a read made through it. Failures are logged, not thrown: readers answer false or
 * null.
 */
package com.ce.sdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ce.sdk.domain.mobilelist.CatalogResponse;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTable;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

/**
 * Local cache of the store catalogs fetched through the cached catalog endpoint, kept per store and
 * catalog id as the catalog's JSON. One instance per process.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String TAG = "DatabaseHelper";
    private static final String DATABASE_NAME = "sdk_catalogs.db";
    /**
     * Raising this makes onUpgrade drop and recreate the table, which discards every cached
     * catalog.
     */
    private static final int DATABASE_VERSION = 1;

    private static DatabaseHelper dbHelper;

    /**
     * Used for both save and read. Unknown properties are ignored when stored JSON is parsed, so
     * rows written while CatalogResponse had other fields still load.
     */
    private final ObjectMapper objectMapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);

    private Dao<StoreCatalog, Long> storeCatalogDao;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized DatabaseHelper getDbHelper(Context context) {
        if (dbHelper == null) {
            // The application context stops the process-wide singleton from holding an Activity
            // alive. Later calls ignore their context argument.
            dbHelper = new DatabaseHelper(context.getApplicationContext());
        }
        return dbHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Runs when the database file is first created. The checked SQLException is rethrown
            // unchecked because the override cannot declare it.
            TableUtils.createTableIfNotExists(connectionSource, StoreCatalog.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // Passing true ignores errors such as the table being absent, so the recreate below
            // still runs.
            TableUtils.dropTable(connectionSource, StoreCatalog.class, true);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        onCreate(database, connectionSource);
    }

    private synchronized Dao<StoreCatalog, Long> getStoreCatalogDao() throws SQLException {
        if (storeCatalogDao == null) {
            storeCatalogDao = getDao(StoreCatalog.class);
        }
        return storeCatalogDao;
    }

    /**
     * Replaces every catalog stored for the store with the given ones.
     */
    public synchronized void saveStoreCatalogs(String storeId, CatalogResponse[] catalogs) {
        try {
            Dao<StoreCatalog, Long> dao = getStoreCatalogDao();
            DeleteBuilder<StoreCatalog, Long> deleteBuilder = dao.deleteBuilder();
            // Deleting first leaves only this call's catalogs. Saving 3 where 5 were stored leaves
            // exactly 3, and a null array leaves none, so hasStoreCatalog then answers false. The
            // delete and inserts do not run in one transaction.
            deleteBuilder.where().eq(StoreCatalog.COLUMN_STORE_ID, storeId);
            deleteBuilder.delete();
            if (catalogs != null) {
                for (CatalogResponse catalog : catalogs) {
                    StoreCatalog row = new StoreCatalog();
                    row.storeId = storeId;
                    row.catalogId = catalog.getCatalogId();
                    // The whole catalog is kept as JSON so that getStoreCatalog can rebuild it
                    // with the same mapper.
                    row.catalogJson = objectMapper.writeValueAsString(catalog);
                    dao.create(row);
                }
            }
        } catch (Exception e) {
            // Any failure ends the save here, including a null element in the array or a JSON
            // error. Rows already deleted or created stay as they are.
            Log.d(TAG, "Could not store catalogs: " + e.getMessage());
        }
    }

    /**
     * @return whether any catalog is stored for the store.
     */
    public synchronized boolean hasStoreCatalog(String storeId) {
        try {
            return getStoreCatalogDao().queryBuilder()
                    .where().eq(StoreCatalog.COLUMN_STORE_ID, storeId)
                    .countOf() > 0;
        } catch (SQLException e) {
            Log.d(TAG, "Could not read catalogs: " + e.getMessage());
            return false;
        }
    }

    /**
     * @return the stored catalog of the store with the given id, or null if none is stored.
     */
    public synchronized CatalogResponse getStoreCatalog(String storeId, String catalogId) {
        try {
            List<StoreCatalog> rows = getStoreCatalogDao().queryBuilder()
                    .where().eq(StoreCatalog.COLUMN_STORE_ID, storeId)
                    .and().eq(StoreCatalog.COLUMN_CATALOG_ID, catalogId)
                    .query();
            // If one save held the same catalog id twice, only the first row the query returns is
            // parsed.
            if (rows != null && rows.size() > 0 && rows.get(0).catalogJson != null) {
                return objectMapper.readValue(rows.get(0).catalogJson, CatalogResponse.class);
            }
        } catch (Exception e) {
            Log.d(TAG, "Could not read catalog: " + e.getMessage());
        }
        // Reached when no row matches, when its JSON is null, or when the query or the parsing
        // failed.
        return null;
    }

    /**
     * One cached catalog of one store.
     */
    @DatabaseTable(tableName = "StoreCatalog")
    public static class StoreCatalog {

        /**
         * These constants are used both as column names in the annotations and in the where
         * clauses, so queries always name the real columns.
         */
        static final String COLUMN_STORE_ID = "storeId";
        static final String COLUMN_CATALOG_ID = "catalogId";

        @DatabaseField(generatedId = true)
        Long id;

        /**
         * Indexed because every query, and the delete in saveStoreCatalogs, filters on this
         * column.
         */
        @DatabaseField(columnName = COLUMN_STORE_ID, index = true)
        String storeId;

        @DatabaseField(columnName = COLUMN_CATALOG_ID)
        String catalogId;

        /**
         * LONG_STRING stores the JSON as long text instead of ORMLite's default length-limited
         * string column.
         */
        @DatabaseField(dataType = DataType.LONG_STRING)
        String catalogJson;

        /**
         * ORMLite builds rows reflectively and needs this no-arg constructor.
         */
        public StoreCatalog() {
        }
    }
}
