/*
 * Holds static boolean flags, all starting true, that Warning and WarningPlayerListener pass as
 * the third argument of Alerter.permissions, and fills them from
 * plugins/Alerter/Alerter_permissions.dat. onEnable calls carica_impostazioni, which reads one key
 * per flag and overwrites the field of the same name. If the file can't be opened or read, the
 * stack trace is printed and every field keeps its current value. The last three flags have no key
 * and stay true.
 */
package me.Lordevex.permissions;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class Permissions_main {

	public static boolean alerter_al_id_op = true;
	/**
	 * Passed with the node alerter.al.notification in Warning.salva_evento, where together with
	 * Warning.Alert_op it also decides whether an operator's own actions are reported, and in the
	 * join and command handlers.
	 */
	public static boolean alerter_al_notification_op = true;
	
	public static boolean alerter_al_reload_op = true;
	public static boolean alerter_al_help_op = true;
	public static boolean alerter_altp_to_op = true;
	public static boolean alerter_altp_player_op = true;
	public static boolean alerter_al_update_op = true;
	
	public static boolean alerter_area_exceptions_op = true;
	public static boolean alerter_area_create_op = true;
	public static boolean alerter_area_protect_op = true;
	public static boolean alerter_area_expand_op = true;
	public static boolean alerter_area_add_op = true;
	public static boolean alerter_area_modify_op = true;
	public static boolean alerter_area_settings_op = true;
	
	public static boolean alerter_protect_object_op = true;
	public static boolean alerter_object_bypass_op = true;
	
	public static boolean alerter_blockforbidden_bypass_op = true;
	
	public static boolean Alerter_inventory_all_op = true;
	public static boolean Alerter_inventory_open_op = true;
    
    public static boolean alerter_tax_bypass_op = true;
    
    /**
     * carica_impostazioni doesn't assign these three flags, so they keep their initial true unless
     * other code sets them.
     */
    public static boolean alerter_area_air = true;
    public static boolean alerter_area_trasform = true;
    public static boolean alerter_area_delete = true;

	/**
	 * Package-private instance method that only forwards to carica_impostazioni; onEnable does the
	 * same statically.
	 */
	void main(){
		carica_impostazioni();
	}

		/**
		 *  legge i seguenti file:<br>
		 * \plugins\<br>
		 * \Alerter\<br>
		 * \Alerter_permissions.dat <br>
		 */
	static void carica_impostazioni() {

		// The path is relative to the working directory of the server process, so the file is
		// looked for under plugins/Alerter wherever the server was started.
		String mainDirectory = "plugins/Alerter";
		File permissionsFile = new File(mainDirectory + File.separator + "Alerter_permissions.dat");
		Properties prop = new Properties();
		try {
			FileInputStream in = new FileInputStream(permissionsFile);
			// prop.load completes before the first assignment, so a failure while opening or
			// loading leaves every flag as it was instead of half updated.
			prop.load(in);
			
			// Each block below follows the same rule: the key defaults to true, and a value counts
			// as true when it contains the lowercase text true anywhere, so false, no or TRUE all
			// clear the flag.
			String b =(prop.getProperty("alerter_al_id_op", "true"));
			if(b.contains("true")){
				alerter_al_id_op=true;
			}else{
				alerter_al_id_op=false;            
			}
			b =(prop.getProperty("alerter_al_notification_op", "true"));
			if(b.contains("true")){
				alerter_al_notification_op=true;
			}else{
				alerter_al_notification_op=false;            
			}
			
			b =(prop.getProperty("alerter_al_reload_op", "true"));
			if(b.contains("true")){
				alerter_al_reload_op=true;
			}else{
				alerter_al_reload_op=false;            
			}
			
			b =(prop.getProperty("alerter_al_help_op", "true"));
			if(b.contains("true")){
				alerter_al_help_op=true;
			}else{
				alerter_al_help_op=false;            
			}
			
			b =(prop.getProperty("alerter_altp_to_op", "true"));
			if(b.contains("true")){
				alerter_altp_to_op=true;
			}else{
				alerter_altp_to_op=false;            
			}
			
			b =(prop.getProperty("alerter_altp_player_op", "true"));
			if(b.contains("true")){
				alerter_altp_player_op=true;
			}else{
				alerter_altp_player_op=false;            
			}

			b =(prop.getProperty("alerter_al_update_op", "true"));
			if(b.contains("true")){
				alerter_al_update_op=true;
			}else{
				alerter_al_update_op=false;            
			}
			
			b =(prop.getProperty("alerter_area_exceptions_op", "true"));
			if(b.contains("true")){
				alerter_area_exceptions_op=true;
			}else{
				alerter_area_exceptions_op=false;            
			}
			
			b =(prop.getProperty("alerter_area_create_op", "true"));
			if(b.contains("true")){
				alerter_area_create_op=true;
			}else{
				alerter_area_create_op=false;            
			}
			
			b =(prop.getProperty("alerter_area_protect_op", "true"));
			if(b.contains("true")){
				alerter_area_protect_op=true;
			}else{
				alerter_area_protect_op=false;            
			}
			
			b =(prop.getProperty("alerter_area_expand_op", "true"));
			if(b.contains("true")){
				alerter_area_expand_op=true;
			}else{
				alerter_area_expand_op=false;            
			}
			
			b =(prop.getProperty("alerter_area_add_op", "true"));
			if(b.contains("true")){
				alerter_area_add_op=true;
			}else{
				alerter_area_add_op=false;            
			}
			
			b =(prop.getProperty("alerter_area_modify_op", "true"));
			if(b.contains("true")){
				alerter_area_modify_op=true;
			}else{
				alerter_area_modify_op=false;            
			}
			
			b =(prop.getProperty("alerter_area_settings_op", "true"));
			if(b.contains("true")){
				alerter_area_settings_op=true;
			}else{
				alerter_area_settings_op=false;            
			}
			
			b =(prop.getProperty("alerter_protect_object_op", "true"));
			if(b.contains("true")){
				alerter_protect_object_op=true;
			}else{
				alerter_protect_object_op=false;            
			}
			
			b =(prop.getProperty("alerter_object_bypass_op", "true"));
			if(b.contains("true")){
				alerter_object_bypass_op=true;
			}else{
				alerter_object_bypass_op=false;            
			}
			
			b =(prop.getProperty("alerter_blockforbidden_bypass_op", "true"));
			if(b.contains("true")){
				alerter_blockforbidden_bypass_op=true;
			}else{
				alerter_blockforbidden_bypass_op=false;            
			}
			
			b =(prop.getProperty("Alerter_inventory_all_op", "true"));
			if(b.contains("true")){
				Alerter_inventory_all_op=true;
			}else{
				Alerter_inventory_all_op=false;            
			}
			
			b =(prop.getProperty("Alerter_inventory_open_op", "true"));
			if(b.contains("true")){
				Alerter_inventory_open_op=true;
			}else{
				Alerter_inventory_open_op=false;            
			}
            
            b =(prop.getProperty("alerter_tax_bypass_op", "true"));
            if(b.contains("true")){
                alerter_tax_bypass_op=true;
            }else{
                alerter_tax_bypass_op=false;            
            }
			

			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Runs the load on plugin enable; calling it again rereads the file, and any key removed since
	 * the last load puts its flag back to true through the default.
	 */
	public static void onEnable() {
		carica_impostazioni();	
	}
}
