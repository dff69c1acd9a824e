package me.Lordevex.object;

import java.util.logging.Logger;

import me.Lordevex.alerter.Alerter;
import me.Lordevex.permissions.Permissions_main;
import me.Lordevex.alerter.Globali;
import me.Lordevex.language.Frasi;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.block.SignChangeEvent;

public class ObjectBlockListener extends BlockListener {

	
	 public static Alerter plugin;
		
		 /**
		  * plugin is static, so the last listener built sets it for all of them.
		  */
		 public ObjectBlockListener(Alerter instance){
			 plugin = instance;
		 }
		 
	            
        
        
        @Override
        public void onBlockBreak(BlockBreakEvent event){
            
        	 // 63 and 68 are the two sign ids used below. 54 goes to distruggi_cesta. When
        	 // protection is off, every break goes to distruggi_blocco.
        	 if(protect_object.protect_object_2 && (event.getBlock().getType().getId() ==68 || event.getBlock().getType().getId() ==63)){
            	 protect_object.distruggi_cartello(event);
            }
            else if(protect_object.protect_object_2 && event.getBlock().getType().getId() ==54){
            	protect_object.distruggi_cesta(event); 
            }
             
            else{
            	protect_object.distruggi_blocco(event);
            	
            }
           
        }
        
        @Override
        public void onSignChange(SignChangeEvent event)
    	{
        	
        	// Only signs whose first line contains "[PRIVATE]", in any case, are handled.
        	if (event.getLine(0).toUpperCase().contains("[PRIVATE]"))
    		{
        		
        		 // controlla se il player ha i permessi
                 if(!protect_object.All_can_protect_object && !Alerter.permissions(event.getPlayer(), protect_object.permissions_protect, Permissions_main.alerter_protect_object_op)){
	      				
	      				//scrive sul cartello il errore
        			event.getPlayer().sendMessage(Frasi.lock_no);
      				Globali.errore_cartello(event,Frasi.sign_permissions_no,(Sign) event.getBlock().getState());
      				return;
      				
      			
                 }
        		
        		// ############### CONTROLLA SE L'ALERTER E' ATTIVO ####################
  				if(!protect_object.protect_object_2 || !Globali.activate_alerter){
  					
  					// If the alerter is off, that error is written before the protect-off error.
  					if(!Globali.activate_alerter){
  						//scrive sul cartello il errore
  	      				Globali.errore_cartello(event,Frasi.sign_alerter_no,(Sign) event.getBlock().getState());
  					}
  					else{
  						
  						// se non e' attivo il protect object
  						if(!protect_object.protect_object_2){
  							
  							//scrive sul cartello il errore
  	      				
  	      				Globali.errore_cartello(event,Frasi.sign_protect_no,(Sign) event.getBlock().getState());
  						}
  					}
  	      			return;
  				}
  				
  				
  				
  				 //###########PRENDE I VALORI DEL CARTELLO ####################
      			
      		
      				
      				// Invio i dati del cartello nella func e' della posizione 
  				
      				Location loc = event.getBlock().getLocation();
      				
      				// The typed lines are kept before the block is cleared, because they are
      				// rewritten onto the rebuilt sign later.
      				String[] txtArray = event.getLines();
      				
      				// #############
      				// preleva l'id del blocco del cartello
      				int block_id=event.getPlayer().getWorld().getBlockTypeIdAt((int) loc.getX(), (int)loc.getY(), (int)loc.getZ());
      				// preleva il data del blocco e lo toglie temporaneamente
      				byte original_data = event.getPlayer().getWorld().getBlockAt((int) loc.getX(), (int)loc.getY(), (int)loc.getZ()).getData();
      				// Id and data were saved above because the block becomes air here. Both
      				// branches below restore them.
      				event.getPlayer().getWorld().getBlockAt((int) loc.getX(), (int)loc.getY(), (int)loc.getZ()).setTypeId(0);
     				
      			
      				// When an object is found, the block is restored and turned into a wall sign
      				// (68).
      				if(protect_object.find_object(loc,event.getPlayer().getWorld())){
      					//ridà l'id al blocco	
      					
      					
      					event.getPlayer().getWorld().getBlockAt((int) loc.getX(), (int)loc.getY(), (int)loc.getZ()).setTypeId(block_id);
      					
      					//ridà il data al blocco
    					event.getPlayer().getWorld().getBlockAt((int) loc.getX(), (int)loc.getY(), (int)loc.getZ()).setData(original_data);
    					
  				// ############### PAGAMENTO ####################
  				// The tax is taken only once an object to protect is found.
  				if(protect_object.protect_object_2){
		      			
		      			
		      			//controlla il denaro	
      					
	      				if(!Globali.pagamento(event.getPlayer(), event.getPlayer().getName(), protect_object.economy_tax_private_object, true,"",event.getPlayer().getServer())){
	  	      				 
	      					// On failed payment, the error goes both to chat and to the sign, and
	      					// the block is back as it was placed.
	      					event.getPlayer().sendMessage(Frasi.sign_money_no);
	      					Globali.errore_cartello(event,Frasi.sign_money_no,(Sign) event.getBlock().getState());
	      					return;
	      				}
  				}
    					
    					// Ora cambia l'id al cartello in quello a muro
	    				
	    				if(event.getPlayer().getWorld().getBlockTypeIdAt((int) loc.getX(), (int)loc.getY(), (int)loc.getZ()) ==63)
	    				{
	    					
	    					
	    					// A sign post (63) becomes a wall sign, with its data taken from
	    					// find_object_byte.
	    					event.getPlayer().getWorld().getBlockAt((int) loc.getX(), (int)loc.getY(), (int)loc.getZ()).setTypeId(68);
	    					
	    					// Ora gli assegna il data in base all'oggetto trovato
	            				byte data =protect_object.find_object_byte(loc,event.getPlayer().getWorld());
	            				event.getPlayer().getWorld().getBlockAt((int) loc.getX(), (int)loc.getY(), (int)loc.getZ()).setData(data);
	    				}
	    				else{
	    					// salva il data del cartello
	    					byte a_byte = event.getPlayer().getWorld().getBlockAt((int) loc.getX(), (int)loc.getY(), (int)loc.getZ()).getData();
	    					// An existing wall sign passes through 63 and back to 68. It ends with
	    					// its saved data a_byte, not the computed one.
	    					event.getPlayer().getWorld().getBlockAt((int) loc.getX(), (int)loc.getY(), (int)loc.getZ()).setTypeId(63);
	    				
	    					// Ora assegna il data in base all'oggetto trovato
	        				byte data =protect_object.find_object_byte(loc,event.getPlayer().getWorld());
	            			event.getPlayer().getWorld().getBlockAt((int) loc.getX(), (int)loc.getY(), (int)loc.getZ()).setData(data);
	        				// ###########
	    					
	    					// ora lo setta come cartello a muro
	    				
	        				event.getPlayer().getWorld().getBlockAt((int) loc.getX(), (int)loc.getY(), (int)loc.getZ()).setTypeId(68);
	    				// ############
	    					data =protect_object.find_object_byte(loc,event.getPlayer().getWorld());
	    					
	    					// rimette il data salvato del cartello
	        				event.getPlayer().getWorld().getBlockAt((int) loc.getX(), (int)loc.getY(), (int)loc.getZ()).setData(a_byte);
	        				
	        				// ########
	    					
	    				}
												
	       		      	     
							 	// The Sign state is fetched only after the type changes, so it
							 	// refers to the final block.
							 	Sign signBlock1 = (Sign) event.getPlayer().getWorld().getBlockAt((int) loc.getX(), (int)loc.getY(), (int)loc.getZ()).getState();
							 	
	        				//recupera i dati del cartello
	        				for (int i = 0; i < 4; i++) {
	        					// A sign has four lines, 0 to 3.
	        					signBlock1.setLine(i, txtArray[i]);
	        				
	        				}
		                 
		    				
		    				// Line 0 is always rewritten as blue "[PRIVATE]", whatever case was
		    				// typed.
		    				signBlock1.setLine(0, ChatColor.BLUE+"[PRIVATE]");
		    				
		    				// inserisce il nome del player se non vi sono players specificati
		    				if(txtArray[1].length() <= 0){
		    					// An empty line 1 defaults to the placer's name. txtArray is
		    					// updated too, so the player list below includes it.
		    					signBlock1.setLine(1,event.getPlayer().getName());
		    					txtArray[1] = event.getPlayer().getName();
		    				}
		    				
	    					// The list keeps a trailing separator; lines "Bob" and "Ann" give
	    					// "Bob, Ann, ".
	    					String players = "";
		    					
		    					for (int i = 1; i < 4; i++) {
	                    					if(txtArray[i].length() > 0)
	                    					players+= txtArray[i]+", ";
	                    				// le righe con "[" vengono colorate in verde e in maiuscolo
	                    				if(txtArray[i].contains("[")){
	                    					
	                    					signBlock1.setLine(i, ChatColor.GREEN+txtArray[i].toUpperCase());
	                    						
	                    					
	                    				}
	                    			}
		    				signBlock1.update();
		    					
		    					
		    					
		    				
		    				// oggetto is reset to -1 after the message, so a later sign does not
		    				// report a stale object.
		    				if(protect_object.oggetto > 0){
		    					event.getPlayer().sendMessage( Frasi.frase_create_sign.replace("{OBJECT}",ChatColor.GOLD+Globali.nome_ogetto(protect_object.oggetto)+protect_object.Colore_green).replace("{PLAYER}",protect_object.Colore_avviso+players));
		    					
		    					
		    					protect_object.oggetto=-1;
		    				}
		    				return;	        				
		    			}
	        			
         			
     				
		      			
		      			
		      			// scrive sul cartello che non e' stato trovato un oggetto
		      			event.setLine(0,ChatColor.DARK_RED+"[?]");
	    				
	    				// rimette il id del blocco che aveva ora
	    				
	    					event.getPlayer().getWorld().getBlockAt((int) loc.getX(), (int)loc.getY(), (int)loc.getZ()).setTypeId(block_id);
	    					//ridà il data al blocco
	    					event.getPlayer().getWorld().getBlockAt((int) loc.getX(), (int)loc.getY(), (int)loc.getZ()).setData(original_data);
	    			
	    				
	    			
	    				// errore_cartello 1 and 2 pick the sign message. It is reset to 0 so the
	    				// code does not carry over to the next sign.
	    				if(protect_object.errore_cartello==1){
	    					//scrive sul cartello il errore
		      				Globali.errore_cartello(event,Frasi.sign_conflict_no,(Sign) event.getBlock().getState());
	    				}
	    				else if(protect_object.errore_cartello==2){
	    					Globali.errore_cartello(event,Frasi.sign_found_no ,(Sign) event.getBlock().getState());
	    				}
	    				protect_object.errore_cartello=0;
      					
      		
      				
         		}
         	}
     
     
     public Logger log = Logger.getLogger("Minecraft"); 
        @Override
        public void onBlockRedstoneChange(BlockRedstoneEvent event){
			
		   if(protect_object.protect_object_2 && Globali.activate_alerter){
				      	// ###########  E ATTIVA ####################
			   			if(!protect_object.Plessure_plate_for_areas_activate){ 
						   Location location = event.getBlock().getLocation();
						   
						   
					   		   
						   // blocca la corrente se l'oggetto e' protetto da un cartello
					   		   
						   if(protect_object.oggetti_da_proteggere(event.getBlock().getTypeId())){
					   			 
				   				
							    // blockk is the same block as event.getBlock(), fetched again from
							    // its location.
							    Block blockk = event.getBlock().getWorld().getBlockAt((int)location.getX(),(int)location.getY(),(int)location.getZ()  );
							    
								String_multy cartello = protect_object.cartello_presente1(blockk,event.getBlock().getWorld());
								
								if(cartello.riga0.toUpperCase().contains("[PRIVATE]")){
									   // Setting the new current to the old one leaves the
									   // protected object's power unchanged.
									   event.setNewCurrent(event.getOldCurrent());
								}
			       				
					   			
					   		          
								   
						   }
				   }
				  
		   }
		   
        }
        
    	
     
        /**
         * Retraction is never checked.
         */
        @Override
        public void onBlockPistonRetract(BlockPistonRetractEvent event){
     	   
		         
		         
		}
        
    	@Override
    	public void onBlockPistonExtend(BlockPistonExtendEvent event){
    		
    		if(protect_object.protect_object_2 && Globali.activate_alerter){
    		 
			   
			   
			   // Every moved block id is logged. The sign is looked up around each moved block.
			   for (int i = 0; i < event.getBlocks().size(); i++)
			   {
				   log.info(event.getBlocks().get(i).getTypeId()+"");
				 
				   
				   // se il pistone sposta un oggetto protetto annulla l'evento
				  
				   if(protect_object.oggetti_da_proteggere(event.getBlocks().get(i).getTypeId())){
					   Block blockk = event.getBlocks().get(i);
					   String_multy cartello = protect_object.cartello_presente1(blockk,event.getBlock().getWorld());
					   if(cartello.riga0.toUpperCase().contains("[PRIVATE]")){
						   // One protected block under a [PRIVATE] sign cancels the whole push.
						   event.setCancelled(true);
						   return;
					   }
				   }
			   
			   }
			   
 	
    		}
    		
    		
    		
    		
    		
        }
        
}
