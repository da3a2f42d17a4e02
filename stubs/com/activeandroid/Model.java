// Stand-in for ActiveAndroid's Model (refused by the registry): a row saved to and deleted from SQLite.
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;

public abstract class Model {
    private Long mId;

    public Model() {
    }

    public final Long getId() {
        return mId;
    }

    final void setId(long id) {
        mId = id;
    }

    /** Inserts the row while it has no id, else updates the row with its id. */
    public final Long save() {
        TableInfo table = TableInfo.of(getClass());
        SQLiteDatabase db = table.open();
        if (mId == null) {
            mId = db.insert(table.name, null, table.values(this));
        } else {
            db.update(table.name, table.values(this), table.idName + " = ?", new String[]{mId.toString()});
        }
        return mId;
    }

    public final void delete() {
        TableInfo table = TableInfo.of(getClass());
        table.open().delete(table.name, table.idName + " = ?", new String[]{String.valueOf(mId)});
    }

    /** Saved rows are equal when they are the same row of the same table. */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Model && mId != null) {
            Model other = (Model) obj;
            return mId.equals(other.mId)
                    && TableInfo.of(getClass()).name.equals(TableInfo.of(other.getClass()).name);
        }
        return this == obj;
    }

    @Override
    public int hashCode() {
        return mId == null ? super.hashCode() : 31 * TableInfo.of(getClass()).name.hashCode() + mId.hashCode();
    }
}
