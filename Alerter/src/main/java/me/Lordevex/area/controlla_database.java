/*
 * Brings the SQLite area database up to the plugin's current schema at startup. main first creates
 * the zone table with a seed row if it is missing. It then either sets up the version table,
 * migrating an install that has none as version 1.3, or reads the stored version. Next it runs
 * each step whose threshold is above that version and finally stores Globali.plugin_version.
 * calcola_area, trasferisci_eccezioni and trasferisci_coordinate read zone rows and write a
 * derived column back for each row, all through the shared Area_main.manageSQLite_area.
 */
package me.Lordevex.area;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Logger;

import me.Lordevex.alerter.Globali;

public class controlla_database 
{
	public static void main()
	{
		

		float version=1000000000;

		
		
		//Controllo tabella ZONE
		if (!Area_main.manageSQLite_area.checkTable(Area.Zone))
		{
		// A fresh table already has every later column (XZ, Area, exception, Tax_entry), so its
		// schema matches the one the migration steps below build up.
		String query = "CREATE TABLE " + Area.Zone + "( 'id' INTEGER PRIMARY KEY AUTOINCREMENT, 'AreaNome' VARCHAR(20),XZ  VARCHAR(10000), 'x1' Double , 'x2' Double , 'y1' Double , 'y2' Double , 'z1' Double , 'z2' Double , 'showwelcome' Byte DEFAULT 1, 'showleave' Byte DEFAULT 1, 'protected' Byte DEFAULT 0, 'prevententry' Byte DEFAULT 0, 'preventexit' Byte DEFAULT 0, 'welcomemsg' VARCHAR(50) ,'leavemsg' VARCHAR(50) , 'owner' VARCHAR(30) , 'healthenabled' Byte DEFAULT 1 , 'exceptions' Byte DEFAULT 0 , 'movementfactor' DOUBLE DEFAULT 1 , 'pvp'  Byte DEFAULT 0 , 'healthregen' Byte DEFAULT 0 , 'prohibitedmobs' Byte DEFAULT 1 , 'world' VARCHAR(50) , 'lsps' Byte DEFAULT 0, 'warps' VARCHAR(200), 'warning' Byte DEFAULT 1, worldID INT DEFAULT 0 , Area Int DEFAULT -1, exception VARCHAR(500), Tax_entry Double DEFAULT 0, N INT DEFAULT 2 );";
			Area_main.manageSQLite_area.createTable(query);
			 
			// Seeds one catch-all row named default with zeroed corners, Area 999999 and an XZ
			// string in the same x1,z1!x2,z2 form that trasferisci_coordinate writes.
			query = "INSERT INTO " + Area.Zone + " (x1, x2, y1, y2, z1, z2, AreaNome,owner, welcomemsg ,leavemsg, showwelcome, showleave, protected, prevententry, preventexit, healthenabled, exceptions ,movementfactor, pvp, healthregen, prohibitedmobs, world,worldID, lsps, warning,Area,XZ ) VALUES ('" + "0" + "', '" + "0"  + "', '" + "0"  + "', '" + "0" + "', '" + "0" + "', '" + "0" + "', '" + "default" + "', '" + "default" + "', '" + " " + "', '" + " " + "', '" + 0 + "', '" + 0 + "', '" + 0 + "', '" + 0 + "', '" + 0 + "', '" + 1 + "', '" + 0 + "', '" + 1.0 + "', '" + 1 + "', '" + 0 + "', '" + 0 + "', '" + " " + "', '" + "0" + "', '" + 0 + "', '" + 0 + "', '" + "999999" + "', '" + "0.0,0.0!0.0,0.0" + "');";
			Area_main.manageSQLite_area.query(query);
			 
			
		 }
		
		
		
		//Controllo tabella version
		
		if (!Area_main.manageSQLite_area.checkTable("Alerter_database"))
		{
			
			// With no version table the install has no stored version, and a table still named
			// Zone is renamed before any column is added.
			if (Area_main.manageSQLite_area.checkTable("Zone"))
			{
				String query = "ALTER TABLE Zone RENAME TO Alerter_Area;";
				Area_main.manageSQLite_area.query(query);
			}
			log.info("[Alerter] Updating database to version "+Globali.plugin_version+" ...(maybe during few second)");
			
			String query = "CREATE TABLE Alerter_database( 'id' INTEGER PRIMARY KEY AUTOINCREMENT, 'Name' VARCHAR(20), 'Version' Float , 'Author' VARCHAR(20) );";
			Area_main.manageSQLite_area.createTable(query);
			// The version stored here is 1.30; the UPDATE at the end of main overwrites it with
			// the running plugin version.
			query = "INSERT INTO Alerter_database (Name, Version, Author) VALUES ('Area', '1.30', 'SampleAuthor');";
			Area_main.manageSQLite_area.query(query);
			
			
			//Controllo se esiste il campo Area
			ResultSet result5 = null;
			// A null result from this probe is taken to mean the column does not exist, and only
			// then is the column added.
			query = "SELECT * FROM " + Area.Zone + " WHERE Area";
			result5 = Area_main.manageSQLite_area.query(query);
			if(result5==null)//se non esiste crealo
			{
				query = "ALTER TABLE " + Area.Zone + " ADD Area Int DEFAULT -1;";
				Area_main.manageSQLite_area.query(query);
			}		
			

			//Controllo se esiste il campo exception
			ResultSet result8 = null;
			
			query = "SELECT * FROM " + Area.Zone + " WHERE exception";
			result8 = Area_main.manageSQLite_area.query(query);
			if(result8==null)//se non esiste crealo
			{
				query = "ALTER TABLE " + Area.Zone + " ADD exception VARCHAR(500);";
				Area_main.manageSQLite_area.query(query);
			}
			
			// Area and exception must exist before these helpers run, because both write into
			// those columns.
			calcola_area();
			trasferisci_eccezioni();
			// Treating this install as version 1.3 makes both later threshold steps run, since 1.3
			// < 1.34 and 1.3 < 1.354.
			version=1.3F;
			
		}
		else
		{
			
			String query="";
			
			//Controllo la versione del database
			ResultSet result1 = null;
			query = "SELECT * FROM Alerter_database WHERE id = '1';";
			result1 = Area_main.manageSQLite_area.query(query);
			// If the read fails, no step runs and the stored version stays as it is, so the steps
			// still run on a later start that reads it.
			try {
				version=result1.getFloat("Version");
			} catch (SQLException e2) {
				e2.printStackTrace();
				return;
			}
			
			
			
			//Se la versione nel database è minore di quella indicata in globali devo convertirlo
			if(version<Float.parseFloat(Globali.plugin_version))
			{
				// This only logs; the threshold checks below run whatever this comparison gives.
				log.info("[Alerter] Updating database to version "+Globali.plugin_version+" ...");
			}
		}
		String query="";
			
			// Each step compares against the version found at start, so one run can apply several,
			// e.g. a stored 1.33 runs both the Tax_entry step and the XZ step.
			if(version<1.34)
			{
				query = "ALTER TABLE " + Area.Zone + " ADD Tax_entry Double DEFAULT 0;";
				Area_main.manageSQLite_area.query(query);
			}
			
			if(version<1.354F)
			{
				//Controllo se esiste il campo XZ
				ResultSet result12 = null;
				query = "SELECT * FROM " + Area.Zone + " WHERE XZ";
				result12 = Area_main.manageSQLite_area.query(query);
				if(result12==null)//se non esiste crealo
				{
					log.info("[Alerter] [SQLite] creating column 'XZ'");
					query = "ALTER TABLE " + Area.Zone + " ADD XZ  VARCHAR(10000);";
					Area_main.manageSQLite_area.query(query);
				}
				// Rebuilds XZ for every row from the old corner columns, including rows that
				// already had a value.
				trasferisci_coordinate();
			}
			
			//Devo aggiornare la versione del database
					query= "UPDATE Alerter_database SET Version= " + Globali.plugin_version + " WHERE id='"+"1"+"';";
					Area_main.manageSQLite_area.query(query);
		
	}

	
/**
 * Stores each zone's footprint on the x-z plane; each side is truncated to int before multiplying,
 * so x from 0 to 10.7 and z from 0 to 5.9 give 10 * 5 = 50, not 63.
 */
static void calcola_area()
{
	int a;
	String query="";
	ResultSet result5 = null;
	// WHERE Area keeps rows whose Area is non-zero, which includes rows still holding the default
	// -1.
	query = "SELECT * FROM " + Area.Zone + " WHERE Area";
	result5 = Area_main.manageSQLite_area.query(query);
	try {
		while (result5 != null&&result5. next())
		{
			a = (int) Math.abs(result5.getDouble("x2")-result5.getDouble("x1"))*(int) Math.abs(result5.getDouble("z2")-result5.getDouble("z1"));
			query= "UPDATE "+Area_main.Zone+" SET Area= " + a + " WHERE id='"+result5.getInt("id")+"';";
			Area_main.manageSQLite_area.query(query);
		}
	} catch (SQLException e)
	{
		e.printStackTrace();
	}
	
	
}


public static Logger log = Logger.getLogger("Minecraft");

/**
 * For each zone whose name is also a table name, joins column 2 of every row of that table with
 * commas into exception, so rows 12 and 46 give '12,46' and an empty table writes an empty string.
 */
static void trasferisci_eccezioni()
{
	String query="";
	ResultSet result3 = null;
	
	query = "SELECT * FROM " + Area.Zone + " WHERE Area";
	result3 = Area_main.manageSQLite_area.query(query);
	try {
		while (result3 != null&&result3. next())
		{
			if(Area_main.manageSQLite_area.checkTable(result3.getString("AreaNome"))) 
			{
				String query1;
				ResultSet result = null;
				String proibizioni="";
				query1 = "SELECT * FROM "+result3.getString("AreaNome");
				result=Area_main.manageSQLite_area.query(query1);
				while (result. next())
				{	
					proibizioni=proibizioni+result.getString(2)+",";		
				}
				if(proibizioni.length()>0)
				{
					// Drops the trailing comma left by the loop.
					proibizioni=proibizioni.substring(0, proibizioni.length()-1);
				}
					query1= "UPDATE "+Area.Zone+" SET exception= '"+ proibizioni + "' WHERE id='"+result3.getInt("id")+"';";
					Area_main.manageSQLite_area.query(query1);
			}
		}
	} catch (SQLException e)
	{
		e.printStackTrace();
	}
	
	
}

/**
 * Writes each zone's corners into XZ as x1,z1!x2,z2, e.g. 0.0,0.0!10.0,5.0, using Java's
 * double-to-string form.
 */
static void trasferisci_coordinate()
{
	String query="";
	ResultSet result3 = null;
	
	query = "SELECT * FROM " + Area.Zone;
	result3 = Area_main.manageSQLite_area.query(query);
	try {
		while (result3 != null&&result3. next())
		{
			String cordi;
			cordi = result3.getDouble("x1")+","+result3.getDouble("z1")+"!"+result3.getDouble("x2")+","+result3.getDouble("z2");
			query= "UPDATE "+Area.Zone+" SET XZ= '"+ cordi + "' WHERE id='"+result3.getInt("id")+"';";
			Area_main.manageSQLite_area.query(query);
		}
	} catch (SQLException e)
	{
		e.printStackTrace();
	}
	
	
}

}
