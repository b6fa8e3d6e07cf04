package com.fenvovan.LifeCell1;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/*Class allows to manage database*/
public class DataBaseClass extends SQLiteOpenHelper {

	private static String _dbPath = ""; 
    // Database Version
    private static int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "DataBase.db";
	public static SQLiteDatabase _db = null;
	private final Context myContext;
	private File _file = null;
	/**
	* Constructor
	* Takes and keeps a reference of the passed context in order to access to the application assets and resources.
	* @param context
	*/
	public DataBaseClass(Context context)
	{
		// The helper's schema version follows the app's version code, so every new app release
		// counts as a database upgrade and triggers a fresh copy from assets.
		super(context, DATABASE_NAME, null, MyApplication.versionCode);
		DATABASE_VERSION = MyApplication.versionCode;
		// The context's own database folder; copyDataBase and checkDataBase both rely on it.
		_dbPath = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
		myContext = context;
	}
	 
	/**
     * Open the database, so we can query it
     * @return this helper
    */
    public DataBaseClass open() throws Exception
    {
            // Failures are shown as a toast and swallowed, so callers always get this helper back
            // even when _db was never opened.
            try{
                    createDataBase();
            }
            catch(Exception e)
            {
                    String ex = e + " - " + e.getMessage();
                    Toast.makeText(myContext, ex, Toast.LENGTH_LONG).show();
            }
            return this;
    }
    
    /**
    * Creates a empty database on the system and rewrites it with your own database.
    * */
   	public void createDataBase() throws IOException
   	{
	   	// Opening succeeds only if a readable database file already exists; any exception there
	   	// counts as "not present".
	   	boolean dbExist = checkDataBase();
	   	if(dbExist)
	   	{
	   		//database already exists - open it
	   		openDataBase();
	   	}
	   	else
	   	{
	   		//By calling this method and empty database will be created into the default system path of your application
	   		//so we are going to be able to overwrite that database with our database.
	   		_db = this.getWritableDatabase();
	   		// getWritableDatabase must run first so the databases folder and an empty file exist
	   		// before the asset bytes overwrite them.
	   		try {
	   			copyDataBase();//Copy the database from assets
	   			// The version is stamped after the copy so the next openDataBase sees a current
	   			// version and does not copy again.
	   			_db.setVersion(DATABASE_VERSION);
	   		} catch (Exception e) {
	   			String ex = "Error in Copying Data Base - " + e + " - " + e.getMessage();
				Toast.makeText(myContext, ex, Toast.LENGTH_LONG).show();
	   		}
	   	}
   	}
   	 
   	/**
   	 * Check if the database already exist to avoid re-copying the file each time you open the application.
   	 * @return true if it exists, false if it doesn't
   	 */
   	private boolean checkDataBase()
   	{
   		SQLiteDatabase chkDB = null;
   		try
   		{
   			String myPath = _dbPath + DATABASE_NAME;
   			_file = new File(myPath);
   			// Opening read-write, not just testing the file, means a corrupt or unreadable file
   			// also reads as missing and gets replaced.
   			chkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
   		}
   		catch(Exception e) {}
   		if(chkDB != null) chkDB.close();
   		return chkDB != null;
   	}
   	/**
   	 * Delete database if the version is upgraded
   	 */
   	private void deleteDataBase()
   	{
   		try{
   			// Only the file is removed; an open _db handle is not closed here.
   			_file.delete();
   		}
   		catch(Exception e){}
   	}
	/**
	* Copies your database from your local assets-folder to the first created, empty database in your system,
	* it is done by reading your own database into a InputStream and push that bytes into the OutputStream of the created empty database. 
	**/
	private void copyDataBase() throws IOException
	{
		//Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open("Sample.wav");
		// Path to the just created empty DB
		String outFileName = _dbPath + DATABASE_NAME;
		//Open the empty DB as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);
		//transfer bytes from the input file to the output file
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream and can return 0 only for a zero-length buffer, so the
		// loop stops at end of input.
		while ((length = myInput.read(buffer))>0){myOutput.write(buffer, 0, length);}
		//Close the streams
		myOutput.flush();
		// Streams are not closed when a read or write throws, because there is no finally block.
		myOutput.close();
		myInput.close();
	}
	
	public void openDataBase() throws SQLException
	{
		//Open the database
		String myPath = _dbPath + DATABASE_NAME;
		_db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        // Runs the upgrade check on every open; with equal versions onUpgrade does nothing.
        onUpgrade(_db, _db.getVersion(), DATABASE_VERSION);
	}
	 
	@Override
	public synchronized void close()
    {
		if(_db != null)
		    _db.close();
		// _db is static and shared by all instances, so closing one helper closes the connection
		// the others use.
		super.close();
	}

 	@Override  
 	public void onCreate(SQLiteDatabase db) {
 	}
 	/** 
     * onUpgrade method controls the upgrading the database file.
     * If the database version is upgraded then it will copy new database from assets folder
     */
 	@Override
 	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
 	{
 		// A downgrade or equal version leaves the file as is. An upgrade deletes and re-copies it,
 		// so any local changes to the database are lost.
 		if(oldVersion < newVersion)
 		{
	 		try
	 		{
	 			deleteDataBase();
	 			// This calls back into createDataBase, which opens the database again and may call
	 			// onUpgrade again; the loop ends once the copy stamps the new version.
	 			createDataBase();
	 		}
	 		catch(Exception e){}
 		}
 	}
 	
 	private static String quoteName(String name)
 	{
 		// Table names cannot be bound as parameters, so they are wrapped in double quotes with
 		// inner quotes doubled, e.g. ab"c becomes "ab""c". A null name becomes the table "null".
 		return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
 	}
 	
 	public Cursor getdisperm(String plno,String noofpremium,String mode)
 	{
 		String sql = "select * from " + quoteName(plno) + " where mode = ? and noofpremium = ?";
 		return _db.rawQuery(sql, new String[] { mode, noofpremium });
 	}
 	
 	public Cursor getmatsett(String plno,String noofpremium,String mode,String advarr)
 	{
 		String sql = "select * from " + quoteName(plno) + " where mode = ? and noofinstallment = ?" +
 						" and advarr = ?";
 		return _db.rawQuery(sql, new String[] { mode, noofpremium, advarr });
 	}
 	
 	public Cursor getplan(String code)
 	{
 		String sql = "select * from plan where plno = ? and mobile = 'Y'";
 		return _db.rawQuery(sql, new String[] { code });
 	}
 	
 	public Cursor getplaninfo(String plno){
 		
 		String sql = "select * from " + quoteName(plno);
 		return _db.rawQuery(sql, null);
 	}
 	
 	public Cursor getplanname(){
 		String sql = "select plno,plannm from planname order by pnum";
 	  	return _db.rawQuery(sql, null);
 	}
 	
 	public Cursor getbon(){
 		String sql = "select id,bonyear from bon order by id";
 	  	return _db.rawQuery(sql, null);
 	}
 	
 	public Cursor getfullplanname(String code){
 		String sql = "select plannm from planname where plno=?";
 	  	Cursor c = _db.rawQuery(sql, new String[] { code });
 	  	// Falls back to the plan table when planname has no row for the code. The first cursor is
 	  	// replaced without being closed.
 	  	if (c.getCount() == 0) {
 	  		sql = "select plannm from plan where plno=?";
 	  		c = _db.rawQuery(sql, new String[] { code });
 	  	}
 	  	return c;
 	}
 	
 	public Cursor getBonusFactor3(String tableName,String planNo){
 		String sql = "select * from " + quoteName(tableName) + " where field1 = ?";
 		Cursor c =  _db.rawQuery(sql, new String[] { planNo });
 		// The cursor comes back already on its first row; with no matches moveToFirst returns
 		// false and reads will fail.
 		c.moveToFirst();
 		return c;
 	}

 	public Cursor getBonusFactor1(String tableName,String planNo){
 		String sql = "select * from " + quoteName(tableName) + " where field1 = ? and field6 = '0' and field7 = '0'";
 		Cursor c = _db.rawQuery(sql, new String[] { planNo });
 		c.moveToFirst();
 		return c;
 	}

 	public Cursor getValue(String sql){
 		return _db.rawQuery(sql, null);
 	}

 	public String getValue(String sql, String columnName) {
		Cursor c = getValue(sql);
		int iRows = c.getCount();
		// With no rows the result is the text "0", not null. With rows but no matching column it
		// is null.
		if (iRows != 0) {
			c.moveToFirst();
			int columnCount = c.getColumnCount();
			String value = null;
			for (int j = 0; j < columnCount; j++) {
				// If the same column name appears more than once, the last one wins; names match
				// without regard to case.
				if (c.getColumnName(j).equalsIgnoreCase(columnName)) {
					value = c.getString(j);
				}
			}
			return value;
		}
		return "0";
	}
 	
 	public Cursor getplandata(){
 		String sql = "select * from plan";
 		return _db.rawQuery(sql, null);
 	}
 	public Cursor getPlanData(String code){
 		String sql = "select * from plan where plno = ?";
 		return _db.rawQuery(sql, new String[] { code });
 	}
 	public Cursor getdisperm(String plno,int age,int sa)
 	{
 		String sql = "select disc from " + quoteName(plno) + " where minage <= ? and maxage >= ?" +
 				" and minsa <= ? and maxsa >= ?" ;
 		return _db.rawQuery(sql, new String[] { String.valueOf(age), String.valueOf(age),
 				String.valueOf(sa), String.valueOf(sa) });
 	}
 	
 	public Cursor getSerchFactor(String plno,String whereClause,String columns){
 		// The table name, column list and clause are joined as raw SQL with no quoting, so callers
 		// must pass well-formed fragments, including the leading space and "where" in whereClause.
 		String sql = "select " + columns + " from " + plno + whereClause;
 		return _db.rawQuery(sql, null);
 	}
 	
 	public Cursor getBonusFactor(String plno,String age,int sa){
 		String sql = "select * from " + quoteName(plno) + " where field1 = ? and field4 <= ?" +
 				" and field5 >= ?" ;
 		// sa is compared as text-bound parameters, so the range test depends on how field4 and
 		// field5 are stored.
 		return _db.rawQuery(sql, new String[] { age, String.valueOf(sa), String.valueOf(sa) });
 	}
 	
 	public Cursor AddBonusFactor(String tabname,int field2,int field3){
 		String  sql = "select field2 from " + quoteName(tabname) + " " + 
 					  "where field1 = ? and field3 <= ? and field4 >= ?";
 		return _db.rawQuery(sql, new String[] { String.valueOf(field2), String.valueOf(field3),
 				String.valueOf(field3) });
 	}
 	
 	public Cursor getComm(String tableName,String field,long mterm) {
		String sql = "select * from " + quoteName(tableName) + " where field1 = ? and field2 <= ?"
				+ " and field3 >= ?";
		return _db.rawQuery(sql, new String[] { field, String.valueOf(mterm), String.valueOf(mterm) });
	}
 	
 	public Cursor getPensionDetail(String tableName, long mterm,String mode) {
		String sql = "select * from " + quoteName(tableName) + " where mterm = ? and mode = ?";
		return _db.rawQuery(sql, new String[] { String.valueOf(mterm), mode });
	}
 	
 	public Cursor getPensionDetail(String tableName, String planNo, String age,String mterm,String pterm) {
		String sql = "select * from " + quoteName(tableName) + " where planno = ? and age = ? and mterm = ? and pterm = ?";
		return _db.rawQuery(sql, new String[] { planNo, age, mterm, pterm });
	}
 	
 	public Cursor getPlan904(String tableName, String age,String lifeOrJoint) {
		String sql = "select * from " + quoteName(tableName) + " where age = ? and lifecovered = ?";
		return _db.rawQuery(sql, new String[] { age, lifeOrJoint });
	}
 	
 	public Cursor getTR904(String tableName,String planNo){
 		String sql = "select * from " + quoteName(tableName) + " where field1 = ?";
 		return _db.rawQuery(sql, new String[] { planNo });
 	}
 	
 	public Cursor getPL386(String tableName,String factor){
 		String sql = "select * from " + quoteName(tableName) + " where field1 = ?";
 		return _db.rawQuery(sql, new String[] { factor });
 	}
 	
 	public Cursor getbondetails(String bonyear){
 		String sql = "select bondetails from bon where bonyear=?";
 	  	return _db.rawQuery(sql, new String[] { bonyear });
 	}
}
