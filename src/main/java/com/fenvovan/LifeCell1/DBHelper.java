package com.fenvovan.LifeCell1;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;

/** The user's own database: registration, verification and portal rows (the plan database is DataBaseClass). */
public class DBHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "UserData.db";

	public DBHelper(Context context) {
		// Version 1 with an empty onUpgrade: raising the version would change no table.
		super(context, DATABASE_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The columns have no declared types, so SQLite stores whatever value each insert gives.
		db.execSQL("CREATE TABLE IF NOT EXISTS UserBasicInfo (name,city,email,gcm_key)");
		db.execSQL("CREATE TABLE IF NOT EXISTS currentUserInfo (uid,mobile,imei,Idate,p_name,p_version,varify)");
		db.execSQL("CREATE TABLE IF NOT EXISTS NewApp (flag)");
		db.execSQL("CREATE TABLE IF NOT EXISTS login (type)");
		db.execSQL("CREATE TABLE IF NOT EXISTS portal (Type,portalId,portalPass,IMEI,Mobile,city)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Opens the database, creating its tables the first time; rows already there, such as country's, stay. */
	public void createDataBase() throws IOException {
		// SQLiteOpenHelper runs onCreate only when the file is new; later calls open the cached
		// database.
		getWritableDatabase();
	}

	/**
	 * The caller owns the returned cursor and has to close it.
	 */
	public Cursor getData(String sql) {
		return getWritableDatabase().rawQuery(sql, null);
	}

	public void dml(String sql) {
		getWritableDatabase().execSQL(sql);
	}
}
