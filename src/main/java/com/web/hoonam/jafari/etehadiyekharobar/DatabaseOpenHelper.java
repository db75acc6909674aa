/*
 * Opens a database file shipped with the app through SQLiteAssetHelper and runs the app's
 * read-only queries against it. Each method opens the readable database, runs one SELECT and
 * returns the live cursor, so the caller must close it. The filtered variants build a WHERE clause
 * only from non-empty terms and bind each as a %term% LIKE argument. The id-based variants put the
 * int id straight into the query text.
 */
package com.web.hoonam.jafari.etehadiyekharobar;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseOpenHelper extends SQLiteAssetHelper{
    /**
     * SQLiteAssetHelper copies this database file from the app's assets the first time the
     * database is opened.
     */
    private static final String DATABASE_NAME = "database.db";
    /**
     * The version number passed to the helper.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public Cursor getHeyatModire(){
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "select * from HeyatModire order by _id";
        Cursor cursor=db.rawQuery(query, null);
        return cursor;
    }

    public Cursor getAza(){
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "select * from Members order by Family";
        Cursor cursor=db.rawQuery(query, null);
        return cursor;
    }

    public Cursor getRaste(){
        SQLiteDatabase db = this.getReadableDatabase();
        // GROUP BY Raste yields one row per distinct value, which Aza uses as autocomplete
        // suggestions.
        String query = "select Raste from Members GROUP BY Raste";
        Cursor cursor=db.rawQuery(query, null);
        return cursor;
    }
    /**
     * Null or empty terms add nothing. For name "ali" and address "x", the query gets " where Name
     * like ? and Address like ?" with arguments "%ali%" and "%x%".
     */
    public Cursor getAza(String name,String family,String raste,String address){
        SQLiteDatabase db = this.getReadableDatabase();
        String filter=null;
        // search terms are bound as arguments instead of being pasted into the SQL
        List<String> args=new ArrayList<>();
        // The first non-empty term opens the clause with "where", and each later one appends
        // "and", so every condition must match.
        if(name!=null && name.compareTo("")!=0){ filter=" where Name like ?"; args.add("%"+name+"%");}
        if(family!=null && family.compareTo("")!=0){
            if(filter==null)filter=" where Family like ?";
            else filter+=" and Family like ?";
            args.add("%"+family+"%");}
        if(raste!=null && raste.compareTo("")!=0){
            if(filter==null)filter=" where Raste like ?";
            else filter+=" and Raste like ?";
            args.add("%"+raste+"%");}
        if(address!=null && address.compareTo("")!=0){
            if(filter==null)filter=" where Address like ?";
            else filter+=" and Address like ?";
            args.add("%"+address+"%");}
        // With no terms there is no WHERE clause, so all members come back. This result is ordered
        // by _id, unlike the unfiltered getAza, which orders by Family.
        String query = "select * from Members "+(filter!=null?filter:"")+" order by _id";
        Cursor cursor=db.rawQuery(query, args.toArray(new String[0]));
        return cursor;
    }

    public Cursor getOthersEtehadiye(){
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "select * from list_asnaf order by etehadiye";
        Cursor cursor=db.rawQuery(query, null);
        return cursor;
    }
    public Cursor getOthersEtehadiye(String name){
        SQLiteDatabase db = this.getReadableDatabase();
        String filter=null;
        List<String> args=new ArrayList<>();
        // A null or empty name gives an unfiltered list ordered by etehadiye. Otherwise the name
        // is matched as a substring.
        if(name!=null && name.compareTo("")!=0){ filter=" where etehadiye like ?"; args.add("%"+name+"%");}
        String query = "select * from list_asnaf "+(filter!=null?filter:"")+" order by etehadiye";
        Cursor cursor=db.rawQuery(query, args.toArray(new String[0]));
        return cursor;
    }
    public Cursor getOthersEtehadiye(int _id){
        SQLiteDatabase db = this.getReadableDatabase();
        // _id is an int appended into the query text, and it is compared with the column named id.
        String query = "select * from list_asnaf where id="+_id+" order by etehadiye";
        Cursor cursor=db.rawQuery(query, null);
        return cursor;
    }
    public Cursor getQuiz(){
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "select * from quiz  order by _id";
        Cursor cursor=db.rawQuery(query, null);
        return cursor;
    }
    public Cursor getPangGane(int _id){
        SQLiteDatabase db = this.getReadableDatabase();
        // Returns the pangGane rows whose _id equals the given int, with no ordering clause.
        String query = "select * from pangGane  where _id="+_id;
        Cursor cursor=db.rawQuery(query, null);
        return cursor;
    }
    public Cursor getProduct(){
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "select * from Product order by name";
        Cursor cursor=db.rawQuery(query, null);
        return cursor;
    }
    public Cursor getProduct(String name){
        SQLiteDatabase db = this.getReadableDatabase();
        String filter=null;
        List<String> args=new ArrayList<>();
        // Same pattern as the other filters: one bound %name% argument, or no WHERE clause when
        // the name is empty.
        if(name!=null && name.compareTo("")!=0){ filter=" where name like ?"; args.add("%"+name+"%");}
        String query = "select * from Product "+(filter!=null?filter:"")+" order by name";
        Cursor cursor=db.rawQuery(query, args.toArray(new String[0]));
        return cursor;
    }
}
