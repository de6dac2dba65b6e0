package com.syratix.nuranihafeziquransharif.bookmark;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One bookmark: the title the reader typed and the page shown when it was saved.
 */
@Entity
public class DataEntity {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String title;
    public int page;

    public DataEntity(String title, int page) {
        this.title = title;
        this.page = page;
    }
}
