// Stands in for a Minecraft server running Bukkit, which is not rebuilt here: it loads a plug-in
// jar through its plugin.yml and enables it, then kills the mobs typed at its console, one a line:
// an EntityType name, an optional detail (a slime's size, the id of the block an enderman
// carries, "angry" for a wolf, "powered" for a creeper), and "nokiller" at the end when no
// player killed it. At the end of input it disables the plug-in.
//   java -jar bukkit-stub-1.0.jar <plug-in jar>
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Creeper;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Wolf;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Loads the plug-in that plugin.yml in the jar (or folder) names, with its data folder in pluginsFolder, and enables it. */
    public JavaPlugin enable(File jar, File pluginsFolder) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        // With no plugin.yml this throws NullPointerException, unlike Bukkit, which reports an
        // invalid plug-in description.
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        // No check that main extends JavaPlugin, so a wrong class gives a ClassCastException.
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, name), name, String.valueOf(description.get("version")));
        plugin.onEnable();
        return plugin;
    }

    /** Kills the mob that a console line names and returns the stacks dropped. */
    public List<ItemStack> kill(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split("\\s+");
        EntityType type = EntityType.valueOf(words[0].toUpperCase());
        String detail = words.length > 1 ? words[1] : "";
        int number = detail.matches("\\d+") ? Integer.parseInt(detail) : 0;
        Player killer = words[words.length - 1].equals("nokiller") ? null : new Player();
        Location location = new Location(world);
        LivingEntity entity = type == EntityType.ENDERMAN ? new Enderman(location, killer, number)
                : type == EntityType.SLIME ? new Slime(location, killer, number)
                : type == EntityType.WOLF ? new Wolf(location, killer, detail.equals("angry"))
                : type == EntityType.CREEPER ? new Creeper(location, killer, detail.equals("powered"))
                : new LivingEntity(type, location, killer);
        world.drops.clear();
        pluginManager.callEvent(new EntityDeathEvent(entity));
        return new ArrayList<>(world.drops);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        JavaPlugin plugin = server.enable(new File(args[0]), new File("plugins"));
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null; ) {
            if (line.isBlank()) {
                continue;
            }
            try {
                List<ItemStack> drops = server.kill(line);
                System.out.println(line.trim() + ": " + (drops.isEmpty() ? "nothing dropped" : "dropped " + drops));
            } catch (IllegalArgumentException e) {
                System.out.println("No such mob: " + line.trim());
            } catch (ReflectiveOperationException e) {
                System.out.println("Could not pass the death to " + plugin + ": " + e.getCause());
            }
        }
        plugin.onDisable();
    }
}
