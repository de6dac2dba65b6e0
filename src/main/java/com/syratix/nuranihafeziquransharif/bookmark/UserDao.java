package com.syratix.nuranihafeziquransharif.bookmark;

import androidx.room.Dao;
import androidx.room.Insert;

@Dao
public interface UserDao {
    /**
     * Stores the bookmark and returns its new row id.
     */
    @Insert
    long insert(DataEntity dataEntity);
}
