/*
 * Lazily opens the bookmarks.db Room database on first request and returns that one instance
 * afterwards.
 */
package com.syratix.nuranihafeziquransharif.bookmark;

import android.content.Context;

import androidx.room.Room;

/**
 * Holds the app's one BookmarkDatabase.
 */
public class MyDatabase {
    private static BookmarkDatabase instance;

    /**
     * synchronized stops concurrent first calls from building two databases.
     */
    public static synchronized BookmarkDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    BookmarkDatabase.class, "bookmarks.db").build();
        }
        return instance;
    }
}
