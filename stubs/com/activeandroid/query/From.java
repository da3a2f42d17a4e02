// Stand-in for ActiveAndroid's From clause (refused by the registry): runs the query with its values as parameters.
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

public final class From {
    private final TableInfo table;
    private final boolean delete;
    private String where;
    private final List<String> args = new ArrayList<>();

    From(Class<? extends Model> type, boolean delete) {
        this.table = TableInfo.of(type);
        this.delete = delete;
    }

    public From where(String clause, Object... values) {
        where = where == null ? clause : "(" + where + ") AND (" + clause + ")";
        for (Object value : values) {
            args.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value));
        }
        return this;
    }

    /** The matching rows; a Delete removes them and gives null. */
    public <T extends Model> List<T> execute() {
        return run(null);
    }

    public <T extends Model> T executeSingle() {
        List<T> rows = run("1");
        return rows == null || rows.isEmpty() ? null : rows.get(0);
    }

    private <T extends Model> List<T> run(String limit) {
        SQLiteDatabase db = table.open();
        String[] selectionArgs = args.toArray(new String[0]);
        if (delete) {
            // Only queries take the limit, so executeSingle on a Delete removes every matching row
            // here and gives null.
            db.delete(table.getTableName(), where, selectionArgs);
            return null;
        }
        List<T> rows = new ArrayList<>();
        Cursor cursor = db.query(table.getTableName(), null, where, selectionArgs, null, null, null, limit);
        try {
            while (cursor.moveToNext()) {
                rows.add(table.<T>load(cursor));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }
}
