package com.syratix.nuranihafeziquransharif.components;

/**
 * What a QuranDialog asks for: a bookmark title, or a page number to search for.
 */
public enum DialogType {
    BOOKMARK,
    SEARCH
}
