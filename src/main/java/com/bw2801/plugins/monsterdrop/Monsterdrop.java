/*
 * Adds random item drops when a player kills certain mobs, with one configurable pool of item ids
 * and one on/off switch per mob type. On enable, default pools and switches are written into the
 * plugin config and then read back into the public list and boolean fields. Only after that is the
 * class registered as its own event listener. Each death event picks a random entry from the
 * matching pool, turns "id" or "id:data" into an item stack of 0 or 1 items, and drops it where
 * the mob died. Some mobs add conditions: slime size, wolf anger, a separate pool for powered
 * creepers, and the block an enderman carries.
 */
package com.bw2801.plugins.monsterdrop;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Wolf;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Monsterdrop extends JavaPlugin implements Listener
{
 
    //Lists for different mob
    public List<String> enderman;
    public List<String> zombie;
    public List<String> skeleton;
    public List<String> magmacube;
    public List<String> blaze;
    public List<String> giant;
    public List<String> ghast;
    public List<String> pigzombie;
    public List<String> spider;
    public List<String> cavespider;
    public List<String> creeper;
    public List<String> poweredcreeper;
    public List<String> silverfish;
    public List<String> slime;
    public List<String> wolf;
    /**
     * These switches come from the "config.<mob>" keys; when one is false, that mob's branch in
     * the handler does nothing. bpoweredcreeper has no branch of its own: it only decides whether
     * powered creepers draw from the poweredcreeper pool instead of the creeper pool.
     */
    public boolean benderman;
    public boolean bzombie;
    public boolean bskeleton;
    public boolean bmagmacube;
    public boolean bblaze;
    public boolean bgiant;
    public boolean bghast;
    public boolean bpigzombie;
    public boolean bspider;
    public boolean bcavespider;
    public boolean bcreeper;
    public boolean bpoweredcreeper;
    public boolean bsilverfish;
    public boolean bslime;
    public boolean bwolf;
   
    public void onDisable()
    {
        System.out.println(this + " disabled!");
    }

    public void onEnable()
    {
    	// loadConfig must run first so every key exists before initAll reads it. Registering the
    	// listener last means no death event reaches the handler while the pool fields are still
    	// null.
    	loadConfig();
    	initAll();
        getServer().getPluginManager().registerEvents(this, this);
        System.out.println(this + " enabled!");
    }
    
    @EventHandler
    public void onEntityDeath(EntityDeathEvent event) {
    	// A new generator is made for each death and drives the pool index, the amount and the
    	// enderman's carried-block count.
    	Random ran = new Random();
    	// getKiller gives null when no player caused the death, and instanceof is false for null,
    	// so kills by the environment or by other mobs drop nothing extra.
    	if (!(event.getEntity().getKiller() instanceof Player))
    	{
    		return;
    	}
    	if(event.getEntityType() == EntityType.ENDERMAN) { //if entity type = enderman
    		if(benderman) { //if drop is enable
    			// nextInt(size) picks an index from 0 to size-1. An empty pool makes nextInt throw
    			// IllegalArgumentException.
    			int position = ran.nextInt(enderman.size()); //random position
    			String[] split=null;
				try {
					split = enderman.get(position).split(":"); //get the string on this position in the config lists and split it later
				}
				catch(Exception e) {
					
				}
    			// For the entry "35:14", split is {"35","14"}, so item becomes 35. A non-numeric
    			// id throws NumberFormatException here.
    			int item = Integer.parseInt(split[0]); //parse first split as int into variable item 
    			int amount = ran.nextInt(2); //random amount from 0 to 1
    			Location loc = event.getEntity().getLocation(); //get current location of the mob to drop items
    			ItemStack stack = new ItemStack(item,amount); //create new itemstack with every variable we found out before
    			try {
    				// When the entry has no colon, split has length 1 and split[1] throws, so the
    				// two-argument stack built above is kept. The byte cast wraps data values
    				// above 127; for example, 300 becomes 44.
    				byte type = (byte) Integer.parseInt(split[1]); //check if there is a itemtype in the split
    				stack = new ItemStack(item,amount,type); //also get itemtype
    			}
    			catch(Exception e) {
    				
    			}
    			// Unlike the other mobs, this drop is made whatever the amount, so it also runs
    			// when amount is 0.
    			loc.getWorld().dropItem(loc,stack); //finally drop the item
    			int itemInHand = ((Enderman)event.getEntity()).getCarriedMaterial().getItemTypeId(); //get item the enderman carries
    			// The carried block drops as a stack of 1 to 3, independent of the pool amount.
    			int amountInHand = ran.nextInt(3) + 1;
    			// An id of 0 is treated as carrying nothing, so no second stack is built.
    			if (itemInHand == 0) {
    				//nothing
    			}
    			else {
    				ItemStack stackInHand;
    				stackInHand = new ItemStack(itemInHand,amountInHand);
    				// The carried blocks drop only when the rolled amount was 1, so they share the
    				// even odds of the pool drop.
    				if(amount == 0) {
    					
    				}
    				else {
    					loc.getWorld().dropItem(loc,stackInHand);
    				}
    			}
    		}
    	}
    	else if(event.getEntityType() == EntityType.SLIME) {
    		if(bslime) {
    			// Same selection and parsing steps as the enderman branch, with the slime pool.
    			int position = ran.nextInt(slime.size());
    			String[] split = null;
				try {
					split = slime.get(position).split(":");
				}
				catch(Exception e) {
					
				}
    			int item = Integer.parseInt(split[0]);
    			int amount = ran.nextInt(2);
    			Location loc = event.getEntity().getLocation();
    			ItemStack stack = new ItemStack(item,amount);
    			try {
    				byte type = (byte) Integer.parseInt(split[1]);
    				stack = new ItemStack(item,amount,type);
    			}
    			catch(Exception e) {
    				
    			}
    			// Slimes of size 0, 1, 2 or 3 drop nothing from the pool. Only other sizes, such
    			// as 4, reach the amount check, and then drop with even odds.
    			if(((Slime)event.getEntity()).getSize() == 1) {
    				
    			}
    			else if(((Slime)event.getEntity()).getSize() == 2) {
    				
    			}
    			else if(((Slime)event.getEntity()).getSize() == 3) {
    				
    			}
    			else if(((Slime)event.getEntity()).getSize() == 0) {
    				
    			}
    			else if(amount == 0) {
    				
    			}
    			else {
    				loc.getWorld().dropItem(loc,stack);
    			}
    		}
    	}
    	else if(event.getEntityType() == EntityType.ZOMBIE) {
    		if(bzombie) {
    			int position = ran.nextInt(zombie.size());
    			String[] split = null;
				try {
					split = zombie.get(position).split(":");
				}
				catch(Exception e) {
					
				}
    			int item = Integer.parseInt(split[0]);
    			// An amount of 0 or 1 decides whether anything drops, since the check below skips
    			// the drop for 0.
    			int amount = ran.nextInt(2);
    			Location loc = event.getEntity().getLocation();
    			ItemStack stack = new ItemStack(item,amount);
    			try {
    				byte type = (byte) Integer.parseInt(split[1]);
    				stack = new ItemStack(item,amount,type);
    			}
    			catch(Exception e) {
    				
    			}
    			// A zero amount means no drop, so each kill of an enabled mob drops one item half
    			// the time. The same check ends every later branch except the wolf branch, which
    			// tests anger first.
    			if(amount == 0) {
    				
    			}
    			else {
    				loc.getWorld().dropItem(loc,stack);
    			}
    		}
    	}
    	else if(event.getEntityType() == EntityType.GIANT) {
    		if(bgiant) {
    			// The giant, ghast, skeleton, spider, cave spider, pig zombie, silverfish, blaze
    			// and magma cube branches repeat the zombie steps, differing only in which pool
    			// and switch they use.
    			int position = ran.nextInt(giant.size());
    			String[] split = null;
				try {
					split = giant.get(position).split(":");
				}
				catch(Exception e) {
					
				}
    			int item = Integer.parseInt(split[0]);
    			int amount = ran.nextInt(2);
    			Location loc = event.getEntity().getLocation();
    			ItemStack stack = new ItemStack(item,amount);
    			try {
    				byte type = (byte) Integer.parseInt(split[1]);
    				stack = new ItemStack(item,amount,type);
    			}
    			catch(Exception e) {
    				
    			}
    			if(amount == 0) {
    				
    			}
    			else {
    				loc.getWorld().dropItem(loc,stack);
    			}
    		}
    	}
    	else if(event.getEntityType() == EntityType.GHAST) {
    		if(bghast) {
    			int position = ran.nextInt(ghast.size());
    			String[] split = null;
				try {
					split = ghast.get(position).split(":");
				}
				catch(Exception e) {
					
				}
    			int item = Integer.parseInt(split[0]);
    			int amount = ran.nextInt(2);
    			Location loc = event.getEntity().getLocation();
    			ItemStack stack = new ItemStack(item,amount);
    			try {
    				byte type = (byte) Integer.parseInt(split[1]);
    				stack = new ItemStack(item,amount,type);
    			}
    			catch(Exception e) {
    				
    			}
    			if(amount == 0) {
    				
    			}
    			else {
    				loc.getWorld().dropItem(loc,stack);
    			}
    		}
    	}
    	else if(event.getEntityType() == EntityType.SKELETON) {
    		if(bskeleton) {
    			int position = ran.nextInt(skeleton.size());
    			String[] split = null;
				try {
					split = skeleton.get(position).split(":");
				}
				catch(Exception e) {
					
				}
    			int item = Integer.parseInt(split[0]);
    			int amount = ran.nextInt(2);
    			Location loc = event.getEntity().getLocation();
    			ItemStack stack = new ItemStack(item,amount);
    			try {
    				byte type = (byte) Integer.parseInt(split[1]);
    				stack = new ItemStack(item,amount,type);
    			}
    			catch(Exception e) {
    				
    			}
    			if(amount == 0) {
    				
    			}
    			else {
    				loc.getWorld().dropItem(loc,stack);
    			}
    		}
    	}
    	else if(event.getEntityType() == EntityType.SPIDER) {
    		if(bspider) {
    			int position = ran.nextInt(spider.size());
    			String[] split = null;
				try {
					split = spider.get(position).split(":");
				}
				catch(Exception e) {
					
				}
    			int item = Integer.parseInt(split[0]);
    			int amount = ran.nextInt(2);
    			Location loc = event.getEntity().getLocation();
    			ItemStack stack = new ItemStack(item,amount);
    			try {
    				byte type = (byte) Integer.parseInt(split[1]);
    				stack = new ItemStack(item,amount,type);
    			}
    			catch(Exception e) {
    				
    			}
    			if(amount == 0) {
    				
    			}
    			else {
    				loc.getWorld().dropItem(loc,stack);
    			}
    		}
    	}
    	else if(event.getEntityType() == EntityType.CAVE_SPIDER) {
    		if(bcavespider) {
    			int position = ran.nextInt(cavespider.size());
    			String[] split = null;
				try {
					split = cavespider.get(position).split(":");
				}
				catch(Exception e) {
					
				}
    			int item = Integer.parseInt(split[0]);
    			int amount = ran.nextInt(2);
    			Location loc = event.getEntity().getLocation();
    			ItemStack stack = new ItemStack(item,amount);
    			try {
    				byte type = (byte) Integer.parseInt(split[1]);
    				stack = new ItemStack(item,amount,type);
    			}
    			catch(Exception e) {
    				
    			}
    			if(amount == 0) {
    				
    			}
    			else {
    				loc.getWorld().dropItem(loc,stack);
    			}
    		}
    	}
    	else if(event.getEntityType() == EntityType.PIG_ZOMBIE) {
    		if(bpigzombie) {
    			int position = ran.nextInt(pigzombie.size());
    			String[] split = null;
				try {
					split = pigzombie.get(position).split(":");
				}
				catch(Exception e) {
					
				}
    			int item = Integer.parseInt(split[0]);
    			int amount = ran.nextInt(2);
    			Location loc = event.getEntity().getLocation();
    			ItemStack stack = new ItemStack(item,amount);
    			try {
    				byte type = (byte) Integer.parseInt(split[1]);
    				stack = new ItemStack(item,amount,type);
    			}
    			catch(Exception e) {
    				
    			}
    			if(amount == 0) {
    				
    			}
    			else {
    				loc.getWorld().dropItem(loc,stack);
    			}
    		}
    	}
    	else if(event.getEntityType() == EntityType.WOLF) {
    		if(bwolf) {
    			int position = ran.nextInt(wolf.size());
    			String[] split = null;
				try {
					split = wolf.get(position).split(":");
				}
				catch(Exception e) {
					
				}
    			int item = Integer.parseInt(split[0]);
    			int amount = ran.nextInt(2);
    			Location loc = event.getEntity().getLocation();
    			ItemStack stack = new ItemStack(item,amount);
    			try {
    				byte type = (byte) Integer.parseInt(split[1]);
    				stack = new ItemStack(item,amount,type);
    			}
    			catch(Exception e) {
    				
    			}
    			// Only angry wolves can drop anything; a wolf that is not angry is skipped even
    			// when bwolf is true.
    			if(((Wolf)event.getEntity()).isAngry() == true) {
    				if(amount == 0) {
        				
        			}
        			else {
        				loc.getWorld().dropItem(loc,stack);
        			}
    			}
    			else {
    				
    			}
    		}
    	}
    	else if(event.getEntityType() == EntityType.SILVERFISH) {
    		if(bsilverfish) {
    			int position = ran.nextInt(silverfish.size());
    			String[] split = null;
				try {
					split = silverfish.get(position).split(":");
				}
				catch(Exception e) {
					
				}
    			int item = Integer.parseInt(split[0]);
    			int amount = ran.nextInt(2);
    			Location loc = event.getEntity().getLocation();
    			ItemStack stack = new ItemStack(item,amount);
    			try {
    				byte type = (byte) Integer.parseInt(split[1]);
    				stack = new ItemStack(item,amount,type);
    			}
    			catch(Exception e) {
    				
    			}
    			if(amount == 0) {
    				
    			}
    			else {
    				loc.getWorld().dropItem(loc,stack);
    			}
    		}
    	}
    	else if(event.getEntityType() == EntityType.CREEPER) {
    		if(bcreeper) {
    			int position = ran.nextInt(creeper.size());
    			String[] split = null;
				try {
					split = creeper.get(position).split(":");
				}
				catch(Exception e) {
					
				}
    			int item = Integer.parseInt(split[0]);
    			int amount = ran.nextInt(2);
    			Location loc = event.getEntity().getLocation();
    			ItemStack stack = new ItemStack(item,amount);
    			try {
    				byte type = (byte) Integer.parseInt(split[1]);
    				stack = new ItemStack(item,amount,type);
    			}
    			catch(Exception e) {
    				
    			}
    			// A powered creeper, when bpoweredcreeper is on, swaps in an entry from the
    			// poweredcreeper pool but keeps the amount already rolled. With the switch off, it
    			// draws from the creeper pool like any other creeper.
    			if(((Creeper)event.getEntity()).isPowered() == true && bpoweredcreeper == true) {
    				try {
    					// If this lookup throws, split keeps the creeper-pool entry picked above,
    					// and that entry's item is used.
    					split = poweredcreeper.get(ran.nextInt(poweredcreeper.size())).split(":");
    				}
    				catch(Exception e) {
    					
    				}
	    			item = Integer.parseInt(split[0]);
	    			// The stack is rebuilt from the new item first, so an entry without a data
	    			// value still replaces the creeper-pool stack.
	    			stack = new ItemStack(item,amount);
	    			try {
	    				byte type = (byte) Integer.parseInt(split[1]);
	    				stack = new ItemStack(item,amount,type);
	    			}
	    			catch(Exception e) {
	    				
	    			}
    			}
    			// Both the plain and the powered stack pass through this check, so powered
    			// creepers have the same even odds of dropping.
    			if(amount == 0) {
    				
    			}
    			else {
    				loc.getWorld().dropItem(loc,stack);
    			}
    		}
    	}
    	else if(event.getEntityType() == EntityType.BLAZE) {
    		if(bblaze) {
    			int position = ran.nextInt(blaze.size());
    			String[] split = null;
				try {
					split = blaze.get(position).split(":");
				}
				catch(Exception e) {
					
				}
    			int item = Integer.parseInt(split[0]);
    			int amount = ran.nextInt(2);
    			Location loc = event.getEntity().getLocation();
    			ItemStack stack = new ItemStack(item,amount);
    			try {
    				byte type = (byte) Integer.parseInt(split[1]);
    				stack = new ItemStack(item,amount,type);
    			}
    			catch(Exception e) {
    				
    			}
    			if(amount == 0) {
    				
    			}
    			else {
    				loc.getWorld().dropItem(loc,stack);
    			}
    		}
    	}
    	else if(event.getEntityType() == EntityType.MAGMA_CUBE) {
    		if(bmagmacube) {
    			int position = ran.nextInt(magmacube.size());
    			String[] split = null;
				try {
					split = magmacube.get(position).split(":");
				}
				catch(Exception e) {
					
				}
    			int item = Integer.parseInt(split[0]);
    			int amount = ran.nextInt(2);
    			Location loc = event.getEntity().getLocation();
    			ItemStack stack = new ItemStack(item,amount);
    			try {
    				byte type = (byte) Integer.parseInt(split[1]);
    				stack = new ItemStack(item,amount,type);
    			}
    			catch(Exception e) {
    				
    			}
    			if(amount == 0) {
    				
    			}
    			else {
    				loc.getWorld().dropItem(loc,stack);
    			}
    		}
    	}
    }
    
    /**
     * Builds default pools as id strings and registers them, along with a true switch for every
     * mob, as config defaults. It then copies the defaults into the live config and saves it, so
     * the file gains any key it lacks while values already set there stay.
     */
    public void loadConfig() {
    	// The default entries carry no data value, so every default drop is built with the
    	// two-argument ItemStack constructor.
    	String[] enderman = {"267","292","256","257","258"};
    	String[] zombie = {"268","269","270","271","290"};
    	String[] creeper = {"283","284","285","286","294"};
    	String[] poweredcreeper = {"310","311","312","313"};
    	String[] skeleton = {"283","284","285","286","294"};
    	String[] spider = {"283","284","285","286","294"};
    	String[] cavespider = {"267","292","256","257","258"}; 
    	String[] blaze = {"267","292","256","257","258"}; 
    	String[] ghast = {"276","277","278","279","293"}; 
    	String[] giant = {"276","277","278","279","293"}; 
    	String[] magmacube = {"267","292","256","257","258"}; 
    	String[] pigzombie = {"283","284","285","286","294"}; 
    	String[] silverfish = {"276","277","278","279","293"}; 
    	String[] slime = {"268","269","270","271","290"}; 
    	String[] wolf = {"268","269","270","271","290"}; 
    	
    	// The switches live under the "config." section while the pools sit at the top level under
    	// the bare mob names. initAll must read exactly these keys, or it gets empty lists and
    	// false switches.
    	getConfig().addDefault("config.enderman", true); //create boolean variable for each mob
    	getConfig().addDefault("config.zombie", true);
    	getConfig().addDefault("config.creeper", true);
    	getConfig().addDefault("config.poweredcreeper", true);
    	getConfig().addDefault("config.skeleton", true);
    	getConfig().addDefault("config.spider", true);
    	getConfig().addDefault("config.cavespider", true);
    	getConfig().addDefault("config.blaze", true);
    	getConfig().addDefault("config.ghast", true);
    	getConfig().addDefault("config.giant", true);
    	getConfig().addDefault("config.magmacube", true);
    	getConfig().addDefault("config.pigzombie", true);
    	getConfig().addDefault("config.silverfish", true);
    	getConfig().addDefault("config.slime", true);
    	getConfig().addDefault("config.wolf", true);
    	
    	// Arrays.asList wraps each array as a list, which the config stores as a string list that
    	// getStringList can read back.
    	getConfig().addDefault("enderman", Arrays.asList(enderman));
    	getConfig().addDefault("zombie", Arrays.asList(zombie));
    	getConfig().addDefault("creeper", Arrays.asList(creeper));
    	getConfig().addDefault("poweredcreeper", Arrays.asList(poweredcreeper));
    	getConfig().addDefault("skeleton", Arrays.asList(skeleton));
    	getConfig().addDefault("spider", Arrays.asList(spider));
    	getConfig().addDefault("cavespider", Arrays.asList(cavespider));
    	getConfig().addDefault("blaze", Arrays.asList(blaze));
    	getConfig().addDefault("ghast", Arrays.asList(ghast));
    	getConfig().addDefault("giant", Arrays.asList(giant));
    	getConfig().addDefault("magmacube", Arrays.asList(magmacube));
    	getConfig().addDefault("pigzombie", Arrays.asList(pigzombie));
    	getConfig().addDefault("silverfish", Arrays.asList(silverfish));
    	getConfig().addDefault("slime", Arrays.asList(slime));
    	getConfig().addDefault("wolf", Arrays.asList(wolf));
    	
    	// copyDefaults(true) makes the registered defaults part of the config, so saveConfig
    	// writes them into the file instead of only the values already set.
    	getConfig().options().copyDefaults(true);
    	saveConfig();
    }
    
	/**
	 * Reads each pool and switch back from the config into the fields, so edits to the config file
	 * take effect at the next enable. A pool key that does not hold a list comes back as an empty
	 * list from getStringList.
	 */
	public void initAll() { //load the config in global variables
    	enderman = getConfig().getStringList("enderman");
    	zombie = getConfig().getStringList("zombie");
    	spider = getConfig().getStringList("spider");
    	cavespider = getConfig().getStringList("cavespider");
    	creeper = getConfig().getStringList("creeper");
    	poweredcreeper = getConfig().getStringList("poweredcreeper");
    	slime = getConfig().getStringList("slime");
    	blaze = getConfig().getStringList("blaze");
    	giant = getConfig().getStringList("giant");
    	ghast = getConfig().getStringList("ghast");
    	silverfish = getConfig().getStringList("silverfish");
    	pigzombie = getConfig().getStringList("pigzombie");
    	wolf = getConfig().getStringList("wolf");
    	skeleton = getConfig().getStringList("skeleton");
    	magmacube = getConfig().getStringList("magmacube");
    	
    	// getBoolean gives false for a missing or non-boolean value, so a mistyped switch turns
    	// that mob's drops off rather than on.
    	benderman = getConfig().getBoolean("config.enderman");
    	bzombie = getConfig().getBoolean("config.zombie");
    	bspider = getConfig().getBoolean("config.spider");
    	bcavespider = getConfig().getBoolean("config.cavespider");
    	bcreeper = getConfig().getBoolean("config.creeper");
    	bpoweredcreeper = getConfig().getBoolean("config.poweredcreeper");
    	bslime = getConfig().getBoolean("config.slime");
    	bblaze = getConfig().getBoolean("config.blaze");
    	bgiant = getConfig().getBoolean("config.giant");
    	bghast = getConfig().getBoolean("config.ghast");
    	bsilverfish = getConfig().getBoolean("config.silverfish");
    	bpigzombie = getConfig().getBoolean("config.pigzombie");
    	bwolf = getConfig().getBoolean("config.wolf");
    	bskeleton = getConfig().getBoolean("config.skeleton");
    	bmagmacube = getConfig().getBoolean("config.magmacube");
    }
}
