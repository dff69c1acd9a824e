/*
 * Keeps the recipient list Warning.Array_op in step with joins, quits and op changes, and raises
 * alerts for watched bucket use and for commands. Join adds a permitted player through
 * controlla_op, quit removes through cancella_op, and the command handler adds or removes when an
 * operator runs /op or /deop. Alerts go to Warning.salva_evento with type 2 for emptying a bucket,
 * 1 for filling one and 3 for commands, which selects the deny map checked there.
 */
package me.Lordevex.warning;

import me.Lordevex.alerter.Alerter;
import me.Lordevex.alerter.Globali;
import me.Lordevex.alerter.readURL;
import me.Lordevex.language.Frasi;
import me.Lordevex.permissions.Permissions_main;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerQuitEvent;

public class WarningPlayerListener extends PlayerListener {

	public static Alerter plugin;
	public WarningPlayerListener(final Alerter instance) {
		plugin = instance;
	}
	/**
	 * Only players for whom the notification check passes are added to the recipient list; others
	 * are not added on join.
	 */
	public void onPlayerJoin(PlayerJoinEvent event) {		
		Player player = event.getPlayer();
		if(Alerter.permissions(event.getPlayer(), Warning.alerter_notification, Permissions_main.alerter_al_notification_op)){
			controlla_op(player);
			readURL.cerca_aggiornamento1(player);
		}
	}


	public void onPlayerQuit(PlayerQuitEvent event) {
		Player player=event.getPlayer();
		// Removed whatever the player holds now, so one who lost the permission is not kept.
		cancella_op(player);
	}
	/**
	 * Finds the player by identity among the first pos_op slots and shifts later entries left by
	 * one. For example, with A, B, C and pos_op 3, removing B gives A, C and pos_op 2; the old
	 * last slot still holds C but lies past pos_op and is not read. A player not in the list
	 * changes nothing.
	 */
	public void cancella_op(Player player) {
		int j=0;
		while(j<Warning.pos_op&&Warning.Array_op[j]!=player){
			j++;
		}
		if(j<Warning.pos_op){
			Warning.Array_op[j]=null;
			for (int i=j;i<Warning.pos_op-1;i++){
				Warning.Array_op[i]=Warning.Array_op[i+1];
			}
			Warning.pos_op--;
		}
	}
	/**
	 * Appends only when the player is not already among the first pos_op entries, so repeated
	 * joins or /op commands don't add duplicates.
	 */
	public void controlla_op(Player player) {
		int j=0;
		while(j<Warning.pos_op && Warning.Array_op[j]!=player){
			j++;
		}
		if(j==Warning.pos_op){
			Warning.Array_op[Warning.pos_op]=player;
			Warning.pos_op++;
		}
	}
	public void onPlayerBucketEmpty(PlayerBucketEmptyEvent event) {
		String oggetto="";
		String allarme = "";
		// 326 maps to 8 and 327 to 10. An entry matches on the bucket ID, liquid_id or liquid_id+1,
		// for example 8 or 9 for 326. For other buckets liquid_id stays -2, so only the bucket ID
		// itself can match.
		int liquid_id=-2;
		if (event.getBucket().getId()==326){
			liquid_id=8;
		}else if (event.getBucket().getId()==327){
			liquid_id=10;
		}
		Player player = event.getPlayer();
		int x=0;
		if (Warning.activate_place!=true || Globali.activate_alerter==false){
			x=1;
		}
		if(x==0){
			for (int i=0;i<Warning.pos_materiali;i++){
				oggetto=Globali.nome_ogetto((Warning.materiali[i]));
				if ((event.getBucket().getId()==Warning.materiali[i] || liquid_id==Warning.materiali[i]|| liquid_id+1==Warning.materiali[i]) && !oggetto.contains("ID not Found: 0")){
					// The message carries the ring index pos_al directly instead of an {ID}
					// placeholder; it is read before salva_evento runs, which still uses the same
					// value.
					allarme="["+Warning.pos_al+"] Detected "+Warning.colore_oggetto+oggetto+Warning.colore_default+" placing by: "+Warning.colore_nome+player.getDisplayName();
					Warning.salva_evento(player, allarme, "Blocks",2);
					break;
				}
			}
		}
	}
	public void onPlayerBucketFill(PlayerBucketFillEvent event) {
		int x=0;
		if (Warning.activate_breaking!=true || Globali.activate_alerter==false){
			x=1;
		}
		if(x==0){

			String oggetto="";
			String allarme = "";
			// The loop has no break, so each list entry equal to the clicked block's type ID
			// raises its own alert.
			for (int i=0;i<Warning.pos_materiali_rotti;i++){
				oggetto=Globali.nome_ogetto((Warning.materiali_rotti[i]));
				if (event.getBlockClicked().getTypeId()==Warning.materiali_rotti[i] && !oggetto.contains("ID not Found: 0")){
					Player player = event.getPlayer();
					allarme="["+Warning.pos_al+"] Detected "+Warning.colore_oggetto+oggetto+Warning.colore_default+" destroy caused by: "+Warning.colore_nome+player.getDisplayName();
					Warning.salva_evento(player, allarme, "Blocks",1);
				}
			}
		}
	}
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) {
		// Reporting is skipped when the sender passes the notification check or is an operator,
		// unless Alerter_op is set; with Alerter_op true every command is reported, including an
		// operator's.
		if((Alerter.permissions(event.getPlayer(), Warning.alerter_notification, Permissions_main.alerter_al_notification_op) ||event.getPlayer().isOp()) && !Warning.Alerter_op){
		}else{
			if(Warning.activate_commandi&& Globali.activate_alerter){
				String allarme = Frasi.warning_command.replace("{COMMAND}", Warning.colore_oggetto+event.getMessage()+Globali.colore_default).replace("{PLAYER}", Warning.colore_nome+event.getPlayer().getName()+Globali.colore_default);
				// hide the arguments of login/register commands behind asterisks
				if(event.getMessage().toLowerCase().contains("/login") ||event.getMessage().toLowerCase().contains("/register")){
					String temp=event.getMessage().toLowerCase().replace("/login", "").replace("/register", "");
					String temp2="";
					// The number of stars is the length left after removing the command word,
					// minus one for the separating space: /login abc leaves a four-character rest
					// and gives three stars.
					for(int i=1;i<temp.length();i++){
						temp2=temp2+"*";
					}
					if(event.getMessage().toLowerCase().contains("/login")){
						allarme = Frasi.warning_command.replace("{COMMAND}", Warning.colore_oggetto+"/login "+temp2+Globali.colore_default).replace("{PLAYER}", Warning.colore_nome+event.getPlayer().getName()+Globali.colore_default);
					}else if(event.getMessage().toLowerCase().contains("/register")){
						// Only this branch clears {ID}, so a register alert gets no index number
						// from salva_evento.
						allarme = Frasi.warning_command.replace("{COMMAND}", Warning.colore_oggetto+"/register "+temp2+Globali.colore_default).replace("{PLAYER}", Warning.colore_nome+event.getPlayer().getName()+Globali.colore_default).replace("{ID}", "");	
					}
				}
				Warning.salva_evento(event.getPlayer(), allarme, "Commands", 3);
			}
		}

		int message_length = event.getMessage().length();
		String message = event.getMessage().toLowerCase();
		// /op plus a space is four characters, so a length above four leaves at least one name
		// character. Only the first three characters are compared, and the sender must be an
		// operator; the text is lowercased, so the typed name is lowercase too.
		if(message_length > 4 && message.charAt(0) == '/' && message.charAt(1) == 'o' && message.charAt(2) == 'p' && (event.getPlayer().isOp())){
			Player victim = event.getPlayer().getServer().getPlayer(message.replace("/op ", ""));
			if(victim==null){
				return;
			}
			int name_length=victim.getName().length();
			int typed_length=message.replace("/op ","").length();
			// The typed length must equal the found name's length, since getPlayer may return a
			// player whose name only starts with the typed text: /op ste does not add Steve.
			if(victim != null && name_length==typed_length && (event.getPlayer().isOp())) {
				controlla_op(victim);
			}
		}
		// /deop plus a space is six characters, hence the length above six.
		if(message_length > 6 && message.charAt(0) == '/' && message.charAt(1) == 'd' && message.charAt(2) == 'e' && message.charAt(3) == 'o' && message.charAt(4) == 'p' && (event.getPlayer().isOp())){
			Player victim = event.getPlayer().getServer().getPlayer(message.replace("/deop ", ""));
			// As for op, a longer name that only begins with the typed one is not the victim.
			if(victim != null && victim.getName().length() != message.replace("/deop ","").length()) {
				return;
			}
			if(victim != null) {
				// Op is removed here, before the permission check below, so the check sees the
				// victim without op; the victim leaves Array_op only if that check fails.
				victim.setOp(false);
			}
			if(victim != null && !Alerter.permissions(victim, Warning.alerter_notification, Permissions_main.alerter_al_notification_op)) {
				cancella_op(victim); 
			}
		}
	}
}
