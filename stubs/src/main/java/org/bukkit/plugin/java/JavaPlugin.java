// Stands in for the Bukkit API: a plug-in, its server, data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {
    private Server server;
    private File configFile;
    private String fullName;
    private YamlConfiguration config;

    /** Called by the server that loads the plug-in, before it enables it. */
    public void init(Server server, File dataFolder, String name, String version) {
        this.server = server;
        configFile = new File(dataFolder, "config.yml");
        fullName = name + " v" + version;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    /**
     * Unlike Bukkit, no defaults are read from a config.yml inside the jar.
     */
    public YamlConfiguration getConfig() {
        if (config == null) {
            config = new YamlConfiguration();
            if (configFile.exists()) {
                config.load(configFile);
            }
        }
        return config;
    }

    public void saveConfig() {
        getConfig().save(configFile);
    }

    @Override
    public String toString() {
        return fullName;
    }
}
