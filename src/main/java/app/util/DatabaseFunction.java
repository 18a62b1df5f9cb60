/*
 * Adapts a Room database to the arch-core Function interface: apply takes a SupportSQLiteDatabase
 * and returns whichever of two static RoomDatabase methods the kind selects, passing the stored
 * database first.
 */
package app.util;

import androidx.arch.core.util.Function;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DatabaseFunction implements Function {
    public final int kind;
    public final RoomDatabase database;

    public DatabaseFunction(RoomDatabase roomDatabase, int kind) {
        this.kind = kind;
        this.database = roomDatabase;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        RoomDatabase roomDatabase = this.database;
        // Only kind 0 is tested explicitly; every other value takes the second method.
        switch (kind) {
            case 0:
                return RoomDatabase.szZ0s1Bs(roomDatabase, (SupportSQLiteDatabase) obj);
            default:
                return RoomDatabase.bB8111S1IB5(roomDatabase, (SupportSQLiteDatabase) obj);
        }
    }
}
