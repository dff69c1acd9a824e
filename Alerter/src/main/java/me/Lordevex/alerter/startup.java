/*
 * Creates, migrates and loads the plugin's two property files, Alerter.dat and
 * Alerter_permissions.dat, under plugins/Alerter, and copies the loaded settings into static
 * fields of Globali, readURL, Alerter and Warning. controllo_versione drives startup: it calls
 * crea_file, then salva_settings_universale when the stored File_version is below
 * Globali.plugin_version, then carica_solo. The static prop object is shared by crea_file and
 * carica_solo. The file also scans the plugins folder for jar names that match a fixed list of
 * conflicting plugins, and offers digit and list checks used when reading numeric settings.
 */
package me.Lordevex.alerter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.logging.Logger;

import me.Lordevex.warning.Warning;

public class startup
{
  /**
   * A relative path, so both files resolve against the server's working directory.
   */
  static String mainDirectory = "plugins/Alerter";
  static File alerterFile = new File(mainDirectory + File.separator + "Alerter.dat");
  static File permissionsFile = new File(mainDirectory + File.separator + "Alerter_permissions.dat");
  /**
   * Shared by crea_file and carica_solo; Properties.load adds to the entries already present, so
   * keys stored here persist across reloads rather than being reset.
   */
  static Properties prop = new Properties();
  /**
   * Every warning and info message in this file goes through this logger.
   */
  public static Logger log = Logger.getLogger("Minecraft");
 
  
  
  //Controlla versione dat
  static void controllo_versione ()
  {
	  // The directory and both files must exist before alerterFile is read below.
	  new File(mainDirectory).mkdir();
	    // crea_file creates whichever file is absent; if it just made the permissions file, it has
	    // already run salva_settings_universale, so that file is current before the version check.
	    crea_file();
		if (alerterFile.exists())
		  {
		    // This large starting value means that if the read below fails with an IOException,
		    // the comparison at the version check stays false and no migration runs.
		    float file_version_now = 999999.9F;
		    Properties prop3 = new Properties();
		    try {
			      FileInputStream in1 = new FileInputStream(alerterFile);
			      prop3.load(in1);
			      // A file with no File_version counts as 1.0. Because the value is compared as a
			      // float, "1.10" becomes 1.1, which is less than "1.9". A value that is not
			      // numeric throws NumberFormatException, which neither catch block handles.
			      file_version_now=Float.parseFloat(prop3.getProperty("File_version","1.0"));
			      in1.close();
		    }	catch (FileNotFoundException e) {
			      e.printStackTrace();
			    } catch (IOException e) {
			      e.printStackTrace();
			    }
		   // The migration rewrites both files before carica_solo reads them, so loading always
		   // sees the new layout.
		   if (file_version_now < Float.parseFloat(Globali.plugin_version))
			   {
			    	salva_settings_universale();
			   }
		carica_solo();}}
	 
	   
	/// carica i dati nel file
  static void carica_solo()
  {
    try {
      // Both Warning counters return to zero at each load, before any value is read.
      Warning.pos_materiali_rotti = 0;
      Warning.pos_materiali = 0;
      FileInputStream in = new FileInputStream(alerterFile);
      prop.load(in);
       
      // A flag counts as on when its value contains the text "true" anywhere. The test is
      // case-sensitive, so "TRUE" turns the feature off. A missing key falls back to the default
      // given here.
      if(prop.getProperty("Activate_Alerter", "true").contains("true"))
      { 
    	  Globali.activate_alerter = true;
      }else
      {
    	  Globali.activate_alerter = false; 
      }
      if(prop.getProperty("Search_upgrade","true").contains("true"))
      { 
    	  readURL.search_update = true;
      }else
      {
    	  readURL.search_update = false; 
      }
      if(prop.getProperty("Log_file","true").contains("true"))
      { 
    	  Globali.logxtxt = true;
      }else
      {
    	  Globali.logxtxt = false; 
      }
      if(prop.getProperty("Auto_update","true").contains("true"))
      { 
    	  Alerter.auto_update = true;
      }else
      {
    	  Alerter.auto_update = false; 
      }
      if(prop.getProperty("Activate_permissions","true").contains("true"))
      { 
    	  Alerter.Activate_permissions = true;
      }else
      {
    	  Alerter.Activate_permissions = false; 
      }
      // Unlike the flags above, this one defaults to off when the key is absent.
      if(prop.getProperty("Alerter_optimized","false").contains("true"))
      { 
    	  Globali.Alerter_optimized= true;
      }else
      {
    	  Globali.Alerter_optimized = false; 
      }
      // The value is upper-cased first, so "mysql" or "MySQL" gives type 1. Any other value,
      // including the default SQLite, gives 0.
      if(prop.getProperty("Database","SQLite").toUpperCase().contains("MYSQL"))
      { 
    	  Alerter.Database_type = 1;
      }else
      {
    	  Alerter.Database_type = 0; 
      }
      // Absent MySQL keys become empty strings rather than null.
      Alerter.hostname = prop.getProperty("MySQL_hostname","");
      Alerter.database = prop.getProperty("MySQL_database","");
      Alerter.username = prop.getProperty("MySQL_username","");
      Alerter.password = prop.getProperty("MySQL_password","");
      Alerter.portnumber = prop.getProperty("MySQL_portnumber","");
      
      
      // All spaces are stripped first, so "1 0" is read as 10.
      String f = prop.getProperty("Log_file_day","10").replaceAll(" ", "");
        // An empty or non-digit value such as "7d" logs a warning and leaves Globali.log_day
        // unchanged. The empty exception argument means the digit check is always performed.
        if (f!=null && f.length()>0 && controlla_settaggio_numero(f,"Log_file_day","")){
      Globali.log_day = Integer.parseInt(f);}
      
     
    in.close(); 
      }catch (IOException e) {
      e.printStackTrace();
    }
   }
   /// SALVA I DATI NEL FILE .DAT
  
  
  
  
  ////////SETTINGS IMPORT FROM ALERTER
   static void salva_settings_universale(){
	   try {
		    
		    // Every known key is read from both files with its default, then both files are
		    // deleted and rewritten in fixed sections. Existing values survive, new keys get
		    // defaults, and keys not listed here are dropped.
		    Properties prop2 = new Properties();
		    FileInputStream in1 = new FileInputStream(alerterFile);
		    prop2.load(in1);
		    Properties prop3 = new Properties();
		    FileInputStream in3 = new FileInputStream(permissionsFile);
		    prop3.load(in3);
		    
		    String Log_Breaking= prop2.getProperty ("Log_Breaking", "");
			String Log_Placing= prop2.getProperty ("Log_Placing", "");
			String Alerter_Command = prop2.getProperty ("Alerter_Command", "true");
			String Alerter_Placing = prop2.getProperty ("Alerter_Placing", "true");
			String Activate_Alerter = prop2.getProperty ("Activate_Alerter", "true");
			String Alerter_Breaking = prop2.getProperty ("Alerter_Breaking", "true");
			String Selection_tools = prop2.getProperty ("Selection_tools", "286");
			String Search_upgrade = prop2.getProperty ("Search_upgrade", "true");
			String Activate_Areas = prop2.getProperty ("Activate_Areas", "true");
			String Alerter_action_op = prop2.getProperty ("Alerter_action_op", "false");
			String Log_file = prop2.getProperty ("Log_file", "true");
			String Log_file_day = prop2.getProperty ("Log_file_day", "10");
			String Area_owner_settings = prop2.getProperty ("Area_owner_settings", "true");
			String Protect_object = prop2.getProperty ("Protect_object", "true");
			String Block_forbidden = prop2.getProperty ("Block_forbidden", "");
			String Area_autoprotect = prop2.getProperty ("Area_autoprotect", "false");
			String Area_autoexpandmax = prop2.getProperty ("Area_autoexpandmax", "false");
			String Alert_only_console = prop2.getProperty ("Alert_only_console", "false");
			String Alert_only_world = prop2.getProperty ("Alert_only_world", "");
			String Alert_to_all = prop2.getProperty ("Alert_to_all", "false");
			String Area_default_height = prop2.getProperty ("Area_default_height", "20");
			String Area_allplayer_create = prop2.getProperty ("Area_allplayer_create", "false");
			String Area_size_max = prop2.getProperty ("Area_size_max", "");
			String Activate_permissions = prop2.getProperty ("Activate_permissions", "true");
			String Auto_update = prop2.getProperty ("Auto_update", "true");
			String All_can_protect_object = prop2.getProperty ("All_can_protect_object", "true");
			// A few local names differ from their keys: this one comes from
			// Activate_lever_plate_in_area. Economy_tax_private_object and Alert_op also use other
			// keys. Each is written back under the same key it was read from.
			String Plessure_plate_for_areas_activate =prop2.getProperty ("Activate_lever_plate_in_area", "true");
			String Language = prop2.getProperty ("Language", "en");
			String Economy_tax_area_creation = prop2.getProperty ("Economy_tax_area_creation", "0");
			String Economy_tax_area_creation_size = prop2.getProperty ("Economy_tax_area_creation_size", "0");
			String Economy_tax_private_object = prop2.getProperty ("Economy_tax_private_creation", "0");
			String Default_show_welcomemsg = prop2.getProperty("Default_show_welcomemsg", "true");
			String Default_show_leavemsg = prop2.getProperty("Default_show_leavemsg", "true");
			String Players_can_tax_area_entry = prop2.getProperty("Players_can_tax_area_entry", "true");
			String Alerter_optimized = prop2.getProperty("Alerter_optimized", "false");
			String Player_Tax_max = prop2.getProperty("Player_Tax_max", "0");
			String Disable_expandmax_players = prop2.getProperty("Disable_expandmax_players", "false");
			String List_only_own_area = prop2.getProperty("List_only_own_area", "false");
			String Area_geometry = prop2.getProperty("Area_geometry", "polygonal");
			String Default_mob_spawn = prop2.getProperty("Default_mob_spawn", "true");
			String Default_prevent_entry= prop2.getProperty("Default_prevent_entry", "false");
			String Activate_Inventory_control= prop2.getProperty("Activate_Inventory_control", "true");
			String Max_polygon_point= prop2.getProperty("Max_polygon_point", "100");
			String Activate_warning= prop2.getProperty("Activate_warning", "true");
			String Activate_block_forbidden= prop2.getProperty("Activate_block_forbidden", "true");
			String Max_number_area_player= prop2.getProperty("Max_number_area_player", "0");
			String Alert_op= prop2.getProperty("Alerter_to_op", "true");
			String Player_can_create_subarea = prop2.getProperty("Player_can_create_subarea","false");

		 ////////////////////////////// SETTINGS PERMISSIONS FROM ALERTER_PERMISSIONS.DAT
			String alerter_al_id_op= prop3.getProperty("alerter_al_id_op", "true");
			String alerter_al_notification_op= prop3.getProperty("alerter_al_notification_op", "true");
			String alerter_al_reload_op= prop3.getProperty("alerter_al_reload_op", "true");
			String alerter_al_help_op= prop3.getProperty("alerter_al_help_op", "true");
			String alerter_altp_to_op= prop3.getProperty("alerter_altp_to_op", "true");
			String alerter_altp_player_op= prop3.getProperty("alerter_altp_player_op", "true");
			String alerter_al_update_op= prop3.getProperty("alerter_al_update_op", "true");
			String alerter_area_exceptions_op= prop3.getProperty("alerter_area_exceptions_op", "true");
			String alerter_area_create_op= prop3.getProperty("alerter_area_create_op", "true");
			String alerter_area_protect_op= prop3.getProperty("alerter_area_protect_op", "true");
			String alerter_area_expand_op= prop3.getProperty("alerter_area_expand_op", "true");
			String alerter_area_add_op= prop3.getProperty("alerter_area_add_op", "true");
			String alerter_area_modify_op= prop3.getProperty("alerter_area_modify_op", "true");
			String alerter_area_settings_op= prop3.getProperty("alerter_area_settings_op", "true");
			String alerter_protect_object_op= prop3.getProperty("alerter_protect_object_op", "true");
			String alerter_object_bypass_op= prop3.getProperty("alerter_object_bypass_op", "true");
			String alerter_blockforbidden_bypass_op= prop3.getProperty("alerter_blockforbidden_bypass_op", "true");
			String Alerter_inventory_all_op= prop3.getProperty("Alerter_inventory_all_op", "true");
			String Alerter_inventory_open_op= prop3.getProperty("Alerter_inventory_open_op", "true");
			String alerter_tax_bypass_op= prop3.getProperty("alerter_tax_bypass_op", "true");
			String deny_notification_place_players= prop3.getProperty("deny_notification_place_players", "");
			String deny_notification_break_players= prop3.getProperty("deny_notification_break_players", "");
			String deny_notification_commands_players= prop3.getProperty("deny_notification_commands_players", "");

		 ////////////////////////////// SETTINGS PERMISSIONS END
		    
		    in1.close();
		    in3.close();
		    Properties prop1 = new Properties();
		    Properties prop4 = new Properties();
		    // Both inputs are closed before the files are deleted. If a file survives deletion,
		    // the IOException thrown below goes to the catch at the end, and nothing is written.
		    alerterFile.delete();
		    permissionsFile.delete();
		    
		    if(alerterFile.exists())
		      {
                    throw new IOException("Could not delete " + alerterFile);
		      }
		    if(permissionsFile.exists())
		      {
                    throw new IOException("Could not delete " + permissionsFile);
		      } 
		      alerterFile.createNewFile();
		      permissionsFile.createNewFile();
		      FileOutputStream out1 = new FileOutputStream(alerterFile);
		      FileOutputStream out2 = new FileOutputStream(permissionsFile);
		      // Storing the empty prop1 writes only this header and a date comment. Each later
		      // store on the same open stream appends its own header, date line and entries.
		      // Within a section, the key order follows the map, not the order of the put calls.
		      prop1.store(out1, Globali.plugin_name + " version " + Globali.plugin_version + "\r\n" + "You can edit online: http://www.plugin-editor.example/php/Alerter/index.php");
	          prop1.clear();
		      // Writing the current plugin_version here keeps the next controllo_versione from
		      // migrating the same file again.
		      prop1.put("File_version",Globali.plugin_version);
		      prop1.put("Language",Language);
		      prop1.put("Search_upgrade",Search_upgrade);
		      prop1.put("Log_file",Log_file);
		      prop1.put("Log_file_day",Log_file_day);
		      prop1.put("Auto_update",Auto_update);
		      prop1.put("Alerter_optimized",Alerter_optimized);
		      prop1.store(out1, "\r\n" + "General Settings");
		      prop1.clear();
		      prop1.put("Activate_Alerter",Activate_Alerter); 
		      prop1.put("Activate_Alerter",Activate_Alerter); 
		      prop1.put("Activate_Areas",Activate_Areas); 
		      prop1.put("Activate_warning",Activate_warning); 
		      prop1.put("Protect_object",Protect_object); 
		      prop1.put("Activate_Inventory_control",Activate_Inventory_control);
		      prop1.put("Activate_block_forbidden",Activate_block_forbidden);
		      prop1.put("Activate_permissions",Activate_permissions);
		      prop1.store(out1, "\r\n" + "Activate Settings");
		      prop1.clear();
		      prop1.put("Area_geometry",Area_geometry); 
		      prop1.put("Selection_tools",Selection_tools);
		      prop1.put("Area_owner_settings",Area_owner_settings);
		      prop1.put("Area_autoprotect",Area_autoprotect);
		      prop1.put("Area_autoexpandmax",Area_autoexpandmax);
		      prop1.put("Area_allplayer_create",Area_allplayer_create);
		      prop1.put("Area_default_height",Area_default_height);
		      prop1.put("Area_size_max",Area_size_max);
		      prop1.put("Default_show_welcomemsg",Default_show_welcomemsg);
		      prop1.put("Default_show_leavemsg",Default_show_leavemsg);
		      prop1.put("Disable_expandmax_players",Disable_expandmax_players);
		      prop1.put("List_only_own_area",List_only_own_area);
		      prop1.put("Default_mob_spawn",Default_mob_spawn);
		      prop1.put("Default_prevent_entry",Default_prevent_entry);
		      prop1.put("Max_polygon_point",Max_polygon_point);
		      prop1.put("Max_number_area_player",Max_number_area_player);
		      prop1.put("Player_can_create_subarea",Player_can_create_subarea);
		      prop1.store(out1, "\r\n" + "Area Settings");
		      prop1.clear();
		      prop1.put("Alerter_Placing",Alerter_Placing); 
		      prop1.put("Log_Placing",Log_Placing); 
		      
		      prop1.put("Alerter_Breaking",Alerter_Breaking); 
		      prop1.put("Log_Breaking",Log_Breaking);
		      prop1.put("Alerter_Command",Alerter_Command);
		      prop1.put("Alerter_action_op",Alerter_action_op); 
		      prop1.put("Alert_only_console",Alert_only_console);
		      prop1.put("Alert_only_world",Alert_only_world);
		      prop1.put("Alert_to_all",Alert_to_all);
		      prop1.put("Alerter_to_op",Alert_op);
		      prop1.store(out1, "\r\n" + "Warning Settings");
		      prop1.clear();
		      // Protect_object is written in two sections with the same value, so either copy
		      // gives the same result when read.
		      prop1.put("Protect_object",Protect_object); 
		      prop1.put("Activate_lever_plate_in_area",Plessure_plate_for_areas_activate); 
		      prop1.put("All_can_protect_object",All_can_protect_object);
		      prop1.put("Block_forbidden",Block_forbidden);
		      prop1.store(out1, "\r\n" + "Other Settings");
		      prop1.clear();
              prop1.put("Economy_tax_area_creation",Economy_tax_area_creation);
              prop1.put("Economy_tax_area_creation_size",Economy_tax_area_creation_size);
              prop1.put("Economy_tax_private_creation",Economy_tax_private_object);
              prop1.put("Players_can_tax_area_entry",Players_can_tax_area_entry);
              prop1.put("Player_Tax_max",Player_Tax_max);
              prop1.store(out1, "\r\n" + "Economy Settings");
              prop1.clear();
		      prop1.clear();
		      out1.flush();
		      out1.close();
		      
		      
		  /////////////////////////////////////////////////////////////////Alerter permissions
		      
		      //settings universali:
		      prop4.store(out2, Globali.plugin_name + " permissions version " + Globali.plugin_version + "\r\n");
		      prop4.clear();
		      //op base
		      prop4.put("alerter_al_id_op",alerter_al_id_op);   
		      prop4.put("alerter_al_notification_op",alerter_al_notification_op);   
		      prop4.put("alerter_al_reload_op",alerter_al_reload_op);   
		      prop4.put("alerter_al_help_op",alerter_al_help_op);   
		      prop4.put("alerter_altp_to_op",alerter_altp_to_op);   
		      prop4.put("alerter_altp_player_op",alerter_altp_player_op);   
		      prop4.put("alerter_al_update_op",alerter_al_update_op);   
		      //area  op
		      prop4.put("alerter_area_exceptions_op",alerter_area_exceptions_op);   
		      prop4.put("alerter_area_create_op",alerter_area_create_op); 
		      prop4.put("alerter_area_protect_op",alerter_area_protect_op); 
		      prop4.put("alerter_area_expand_op",alerter_area_expand_op); 
		      prop4.put("alerter_area_add_op",alerter_area_add_op); 
		      prop4.put("alerter_area_modify_op",alerter_area_modify_op);   
		      prop4.put("alerter_area_settings_op",alerter_area_settings_op);  
		      prop4.put("alerter_protect_object_op",alerter_protect_object_op);   
		      prop4.put("alerter_object_bypass_op",alerter_object_bypass_op);   
		      prop4.put("alerter_blockforbidden_bypass_op",alerter_blockforbidden_bypass_op);  
		      prop4.put("Alerter_inventory_all_op",Alerter_inventory_all_op);  
		      prop4.put("Alerter_inventory_open_op",Alerter_inventory_open_op);
		      prop4.put("alerter_tax_bypass_op",alerter_tax_bypass_op);  
		      prop4.store(out2, "\r\n" + "Op permissions");
		      prop4.clear();
		      
		      //gruppi speciali:
		      prop4.put("deny_notification_place_players",deny_notification_place_players);  
		      prop4.put("deny_notification_break_players",deny_notification_break_players);  
		      prop4.put("deny_notification_commands_players",deny_notification_commands_players);  
		      prop4.store(out2, "\r\n" + "Notification deny permissions");
		      prop4.clear();
		      out2.flush();
		      out2.close();
		
	   }catch (IOException ex) {
	      // An exception thrown after the deletes can leave the files missing or partly written.
	      // It is only printed.
	      ex.printStackTrace();
	    }
   }
   
   
   
   /**
    * Loads the whole file, sets one key and stores it again. store writes one new header and drops
    * the section headings written by salva_settings_universale. The value must be non-null, since
    * Properties.put rejects null.
    */
   public static void aggiorna_propriety(String codice_univoco, String valore) {
	   // Cambia solo quella chiave in Alerter.dat, le altre restano come sono.
	   try {
		   Properties prop2 = new Properties();
		   FileInputStream in = new FileInputStream(alerterFile);
		   prop2.load(in);
		   in.close();
		   prop2.put(codice_univoco, valore);
		   FileOutputStream out = new FileOutputStream(alerterFile);
		   prop2.store(out, Globali.plugin_name + " version " + Globali.plugin_version);
		   out.close();
	   } catch (IOException ex) {
		   ex.printStackTrace();
	   }
   }	
   public static void crea_file()
  {
	  // mkdir does nothing if the folder already exists, so calling this again is harmless.
	  new File(mainDirectory).mkdir();
    // A new alerterFile gets only a header and one entry, with no File_version, so controllo_versione
    // treats it as version 1.0.
    if (!alerterFile.exists())
    {
      try {
        alerterFile.createNewFile();
        FileOutputStream out = new FileOutputStream(alerterFile);
        // This entry goes into the shared prop, so it stays there after the method and joins
        // whatever carica_solo later loads.
        prop.put("Log_Breaking1", "49,7");
        prop.store(out, Globali.plugin_name + " version " + Globali.plugin_version);
        out.flush();
        out.close();
      } catch (IOException ex) {
        ex.printStackTrace();
      }
    }
    if (!permissionsFile.exists())
    {
      try {
        permissionsFile.createNewFile();
        FileOutputStream out = new FileOutputStream(permissionsFile);
        // The same shared prop is stored here, so the new permissions file also gets Log_Breaking1
        // and any key prop already holds.
        prop.put("Log_Breaking1", "49,7");
        prop.store(out, Globali.plugin_name + " permissions version " + Globali.plugin_version);
        out.flush();
        out.close();
        // Runs only when the permissions file was just created. It reads both files, so alerterFile
        // must already exist, which the block above ensures.
        salva_settings_universale();
      } catch (IOException ex) {
        ex.printStackTrace();
      }
    }
  }
  
 /**
  * Holds the plugin names checked by controlla_conflitti; it is filled on each call to that
  * method.
  */
 static String[] array_conflitti = new String[2];
  
  public static void controlla_conflitti()
  {
    array_conflitti[0] = ("Lockette");
    array_conflitti[1] = ("Regios");
    File dir = new File("plugins");
    // Lists the entries of the plugins folder in no guaranteed order.
    String[] names = dir.list();
    int j = 0;
    String found = "";
    for (int i = 0; i < names.length; i++)
    {
      j += 1;
      // Only names containing ".jar" are checked; folders and other files are skipped.
      if(names[i].contains(".jar"))
      {
      // For example, "Lockette-1.0.jar" yields "Lockette, ". A name with no match yields the empty
      // string.
      String name_found = controlla_conflitti_nomi(names[i]);
      if (name_found!="")
      {
          // Matches accumulate, so two jars that both contain Regios add "Regios, " twice.
          found = found + name_found;
      }
     }
    }
    if(found!="")
    {  
    log.info("[Alerter]: WARNING Plugin conflicts detected: " + found);
    // conflitti keeps its default message unless at least one conflict was found.
    conflitti = found; 
    }
   }
  
  /**
   * Read after controlla_conflitti to report the result.
   */
  static String conflitti = "NO Plugin conflicts detected";
  
  /**
   * A case-sensitive substring test. Only the first listed name found is returned, followed by ",
   * ", so a file matching both reports just Lockette.
   */
  public static String controlla_conflitti_nomi(String fileName)
  {
	int count=array_conflitti.length;
	for (int i=0;i<count;i++)
	{
      if (fileName.contains(array_conflitti[i]))
      { 
        return array_conflitti[i] + ", ";
      }
   }
    return "";
  }
  
  	/**
  	 * Returns true at once when eccezione is non-empty and text contains it. Otherwise every
  	 * character must be a digit, a space or a comma: "1, 2,3" passes, while "1;2" logs a warning
  	 * and returns false. Empty text passes.
  	 */
  	public static boolean controlla_settaggi_lista(String text,String errore,String eccezione){	
		// Accetta solo cifre, spazi e virgole
		int pos=0;
		if(text.contains(eccezione) && eccezione.length()>0)
        { 
			return true;
	    }else{
		for (int i = 0; i < text.length(); i++) {
			if (controlla_numero(text.charAt(i)) == false && text.charAt(i)!=' ' && text.charAt(i)!=',' ) {
				pos=1;
			}
		}
		if (pos==0)
		{
			return true;
		}else{
			// The {1} placeholder becomes key=value, for example "Log_file_day=7d".
			log.warning("[ALERTER] {1} is invalid format and will be ignored".replace("{1}", errore + "=" + text));
			return false;
		}
	}
	}
	
/**
 * Same scheme as controlla_settaggi_lista, but spaces and commas are rejected too, so "-5" and
 * "1,5" fail. Empty text returns true, which is why carica_solo checks the length first. Length is
 * not bounded, so "99999999999" passes here and then makes the caller's Integer.parseInt throw
 * NumberFormatException.
 */
public static boolean controlla_settaggio_numero(String text,String errore,String eccezione){	
		// Accetta solo cifre
		int pos=0;
		if(text.contains(eccezione) && eccezione.length()>0)
        { 
			return true;
	    }else{
		for (int i = 0; i < text.length(); i++) {
			if (controlla_numero(text.charAt(i)) == false) {
				pos=1;
			}
		}
				if (pos==0)
		{
			return true;
		}else{
			log.warning("[ALERTER] {1} is invalid number format and will be ignored".replace("{1}", errore + "=" + text));
			return false;
		}
	}
	}
	
	
	/**
	 * True only for the ASCII characters '0' to '9', the same as c >= '0' && c <= '9'. Digits from
	 * other scripts return false.
	 */
	public static boolean controlla_numero(char c) {
		if (c=='0')
	       {
	           return true;
	       }
	     else if (c =='1')
	      {
	           return true;
	      }
	     else if (c == '2')
	     {
	            return true;
	     
	     }
	    else if(c =='3')
	     {
	            return true;
	     }
	    else if (c == '4')
	     {
	        return true;
	     }
	    else if(c == '5' )
	     {
	         return true;
	     }
	    else if(c =='6' )
	     {
	         return true;
	     }
	    else if (c == '7')
	     {
	         return true;
	     }
	    else if(c =='8')
	     {
	         return true;
	     }
	    else if (c == '9')
	     {
	         return true;
	     }
	    return false;
	}
	
}
