/*
 * Serves one SQLite table, push, in push.db through a ContentProvider reachable by a collection
 * URI (push) or a single-row URI (push/<number>). delete and update pass the URI and the caller's
 * selection to getTableAndWhere, which fills a shared static out-parameter object; both callers
 * hold that object's lock while filling and reading it. query builds its SQL with
 * SQLiteQueryBuilder, which takes optional limit and distinct URI parameters, and it returns null
 * unless selectionArgs is an array whose first element, if any, is non-null. insert, delete and
 * update (update only when rows changed) notify the content resolver on the URI passed in, which
 * refreshes cursors that query registered for that URI.
 */
package com.melvirex.aliyun.talvatia.mobilepush.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

public class MyProvider extends ContentProvider {
    /**
     * Match codes returned by URI_MATCHER. An unmatched URI gives UriMatcher.NO_MATCH (-1), and
     * each method handles that by throwing.
     */
    private static final int PUSH = 1;
    private static final int PUSH_ID = 2;
    private static final UriMatcher URI_MATCHER;
    private static final String DATABASE_NAME = "push.db";
    private static final int DATABASE_VERSION = 2;
    private DatabaseHelper mOpenHelper;

    private static final class GetTableAndWhereOutParameter {
        public String table;
        public String where;
    }

    /**
     * One instance is shared by every delete and update call. Each call writes table and where
     * into it and reads them back inside synchronized (out), so two concurrent calls cannot mix up
     * each other's values.
     */
    static final GetTableAndWhereOutParameter sGetTableAndWhereParam;

    static {
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        URI_MATCHER.addURI(MyStore.AUTHORITY, "push", PUSH);
        // The # wildcard only matches a numeric segment, so push/42 gives PUSH_ID while push/abc
        // gives NO_MATCH.
        URI_MATCHER.addURI(MyStore.AUTHORITY, "push/#", PUSH_ID);
        sGetTableAndWhereParam = new GetTableAndWhereOutParameter();
    }

    public MyProvider() {
    }

    @Override
    public int delete(Uri uri,String selection,String[] selectionArgs) {
        int count = 0;
        int code = URI_MATCHER.match(uri);
        SQLiteDatabase db = this.mOpenHelper.getWritableDatabase();
        GetTableAndWhereOutParameter out = sGetTableAndWhereParam;
        synchronized (out) {
            // For a code other than PUSH or PUSH_ID this throws UnsupportedOperationException
            // before anything is deleted. For the bare push URI with no selection the where is
            // empty, so the whole table is targeted.
            this.getTableAndWhere(uri, code, selection, out);
            count = db.delete(out.table, out.where, selectionArgs);
        }

        // This notifies even when count is 0, while update only notifies when rows changed.
        this.getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        int code = URI_MATCHER.match(uri);
        switch(code) {
            case PUSH:
                return MyStore.PUSHColumns.CONTENT_TYPE;
            case PUSH_ID:
                return MyStore.PUSHColumns.CONTENT_ITEM_TYPE;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        int code = URI_MATCHER.match(uri);
        SQLiteDatabase db = this.mOpenHelper.getWritableDatabase();
        // A null argument becomes an empty ContentValues, so the insert below never gets null
        // values.
        ContentValues values = initialValues == null?new ContentValues():initialValues;
        switch(code) {
            case PUSH:
                long rowId = db.insert("push", "push_id", new ContentValues(values));
                Uri newUri = rowId > 0L ? ContentUris.withAppendedId(MyStore.PUSHColumns.CONTENT_URI, rowId) : null;
                // Observers are notified whether or not the insert succeeded.
                this.getContext().getContentResolver().notifyChange(uri, null);
                return newUri;
            default:
                throw new UnsupportedOperationException("Invalid URI " + uri);
        }
    }

    public boolean onCreate() {
        // Only the helper is built here. The database file is opened, and created or upgraded, on
        // the first getWritableDatabase or getReadableDatabase call.
        this.mOpenHelper = new DatabaseHelper(this.getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri,String[] projection,String selection,String[] selectionArgs,String sortOrder) {
        // no result without selection arguments or when the first argument is null
        if(selectionArgs == null || (selectionArgs.length > 0 && selectionArgs[0] == null)) {
            return null;
        } else {
            // An empty array passes the guard above, so an unfiltered query must pass new
            // String[0] rather than null to get a cursor.
            int code = URI_MATCHER.match(uri);
            SQLiteDatabase db = this.mOpenHelper.getReadableDatabase();
            SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
            // The value of ?limit=10 is passed straight to the query as its LIMIT clause. With no
            // parameter it is null and all matching rows come back.
            String limit = uri.getQueryParameter("limit");
        switch(code) {
            case PUSH:
                qb.setTables("push");
                // Only whether distinct is present is checked, so ?distinct=false still turns
                // DISTINCT on.
                if(uri.getQueryParameter("distinct") != null) {
                    qb.setDistinct(true);
                }
                break;
            case PUSH_ID:
                qb.setTables("push");
                if(uri.getQueryParameter("distinct") != null) {
                    qb.setDistinct(true);
                }

                // For push/42 the path segments are push and 42, so index 1 is the id. The
                // matcher's # guarantees it is numeric before it is put into the SQL.
                qb.appendWhere("_id = " + uri.getPathSegments().get(1));
                break;
            default:
                throw new IllegalStateException("Unknown URL: " + uri.toString());
        }

        // There is no GROUP BY or HAVING. The caller's selection is ANDed with any where clause
        // appended above.
        Cursor cursor = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder, limit);
        if(cursor != null) {
            // Registering the URI lets this cursor's observers be notified when insert, delete or
            // update calls notifyChange on the same URI.
            cursor.setNotificationUri(this.getContext().getContentResolver(), uri);
        }

        return cursor;
        }
    }

    @Override
    public int update(Uri uri,ContentValues values,String selection,String[] selectionArgs) {
        int count = 0;
        int code = URI_MATCHER.match(uri);
        SQLiteDatabase db = this.mOpenHelper.getWritableDatabase();

        GetTableAndWhereOutParameter out = sGetTableAndWhereParam;
        synchronized (out) {
            this.getTableAndWhere(uri, code, selection, out);
            switch(code) {
                case PUSH:
                case PUSH_ID:
                    // For push/5 with no selection, out.where is "_id = 5", so only that row is
                    // updated. The values are copied before being handed to the database.
                    count = db.update("push", new ContentValues(values), out.where, selectionArgs);
                    break;
                default:
                    count = db.update(out.table, values, out.where, selectionArgs);
            }
        }

        // Observers are only woken when at least one row actually changed.
        if(count > 0) {
            this.getContext().getContentResolver().notifyChange(uri, null);
        }

        return count;
    }

    /**
     * Combines the row id from the URI with the caller's selection. For example, push/5 with
     * "is_broadcast=?" gives "_id = 5 AND (is_broadcast=?)". The parentheses stop an OR in the
     * selection from escaping the id restriction. With no id, the selection is used as given, and
     * with neither the where is empty.
     */
    private void getTableAndWhere(Uri uri, int code, String where, MyProvider.GetTableAndWhereOutParameter out) {
        String tmpWhere = "";
        switch(code) {
            case PUSH:
                out.table = "push";
                break;
            case PUSH_ID:
                out.table = "push";
                tmpWhere = tmpWhere + "_id = " + uri.getPathSegments().get(1);
                break;
            default:
                throw new UnsupportedOperationException("Unknown or unsupported URL: " + uri.toString());
        }

        if(!TextUtils.isEmpty(where)) {
            if(!TextUtils.isEmpty(tmpWhere)) {
                tmpWhere = tmpWhere + " AND (" + where + ")";
            } else {
                tmpWhere = where;
            }
        }

        out.where = tmpWhere;
    }



    public static class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context) {
            // The file name and schema version always come from the constants above. Raising
            // DATABASE_VERSION makes the next database open run onUpgrade.
            super(context,DATABASE_NAME,null,DATABASE_VERSION);
        }

        public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
                super(context,DATABASE_NAME,null,DATABASE_VERSION);

        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Every data column is TEXT, amounts and times included, so sorting or comparing them
            // in SQL is textual. _id as INTEGER PRIMARY KEY is the SQLite rowid.
            db.execSQL("CREATE TABLE IF NOT EXISTS push (_id           INTEGER PRIMARY KEY,mchnt_name      TEXT,mchnt_cd    TEXT,busi_cd      TEXT,amt      TEXT,tx_time      TEXT,txn_st      TEXT,order_no      TEXT,card_no      TEXT,txn_ssn      TEXT,term_id      TEXT,trace_no      TEXT,transaction_id      TEXT,goods_des      TEXT,busi_cd_desc      TEXT,term_name      TEXT,is_broadcast      TEXT,login_id      TEXT);");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // An upgrade keeps no data: every stored push row is dropped and the table is
            // recreated empty with the current schema.
            db.execSQL("DROP TABLE IF EXISTS push");
            this.onCreate(db);
        }

        }
    }
