// Stand-in for ActiveAndroid (refused by the registry): one SQLite database holding the @Table models.
package com.activeandroid;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashSet;
import java.util.Set;

public final class ActiveAndroid {
    private static Context sContext;
    private static SQLiteOpenHelper sHelper;
    private static final Set<String> sCreatedTables = new HashSet<>();

    private ActiveAndroid() {
    }

    /**
     * Opens the database named by the manifest meta-data AA_DB_NAME ("Application.db" without it).
     * A second call for the same application keeps the open database.
     */
    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app == sContext) {
            return;
        }
        if (sHelper != null) {
            sHelper.close();
        }
        sCreatedTables.clear();
        sContext = app;
        // Fixed version 1 with empty onCreate and onUpgrade, so each table is created only when
        // first opened; ActiveAndroid also reads AA_DB_VERSION and creates all tables and runs
        // migration scripts in these callbacks.
        sHelper = new SQLiteOpenHelper(app, databaseName(app), null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static void beginTransaction() {
        database().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        database().setTransactionSuccessful();
    }

    public static void endTransaction() {
        database().endTransaction();
    }

    private static String databaseName(Context app) {
        try {
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString("AA_DB_NAME") != null) {
                return info.metaData.getString("AA_DB_NAME");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "Application.db";
    }

    private static synchronized SQLiteDatabase database() {
        if (sHelper == null) {
            throw new IllegalStateException("ActiveAndroid.initialize(Context) was not called");
        }
        return sHelper.getWritableDatabase();
    }

    /** The database with the model's table created on first use. */
    static synchronized SQLiteDatabase open(TableInfo table) {
        SQLiteDatabase db = database();
        if (sCreatedTables.add(table.name)) {
            db.execSQL(table.createSql());
        }
        return db;
    }
}
