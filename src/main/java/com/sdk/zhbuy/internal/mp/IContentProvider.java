/*
 * Declares the lifecycle, query, insert, update, delete and MIME-type operations of a
 * content-provider contract, with the same parameters as Android's ContentProvider methods.
 */
package com.sdk.zhbuy.internal.mp;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public interface IContentProvider {

    Cursor query(Uri uri, String[] projection, String selection,
                 String[] selectionArgs, String sortOrder);

    Uri insert(Uri uri, ContentValues values);

    int delete(Uri uri, String selection, String[] selectionArgs);

    int update(Uri uri, ContentValues values, String selection, String[] selectionArgs);

    boolean onCreate();

    String getType(Uri uri);
}
