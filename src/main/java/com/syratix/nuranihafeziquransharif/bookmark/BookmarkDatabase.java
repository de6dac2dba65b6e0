package com.syratix.nuranihafeziquransharif.bookmark;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The Room database that holds the reader's bookmarks.
 */
@Database(entities = DataEntity.class, version = 1, exportSchema = false)
public abstract class BookmarkDatabase extends RoomDatabase {
    public abstract UserDao userDao();
}
