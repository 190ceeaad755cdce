/*
 * Loads the plug-in from target/classes into the stub server, with its data folder in a temporary
 * plugins folder, kills mobs by console-style lines and compares the distinct stacks dropped. Each
 * start() builds a new server and plug-in instance, so a config.yml edited between starts is read
 * afresh.
 */
package com.bw2801.plugins.monsterdrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

public class MonsterdropTest {
    private static final String[] MOBS = {"enderman", "zombie", "creeper", "poweredcreeper", "skeleton", "spider", "cavespider",
            "blaze", "ghast", "giant", "magmacube", "pigzombie", "silverfish", "slime", "wolf"};

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private Server server;

    /** Starts a server that loads the plug-in through its plugin.yml, as a server does. */
    private void start() throws Exception {
        server = new Server();
        server.enable(new File("target/classes"), plugins.getRoot());
    }

    private File configFile() {
        return new File(plugins.getRoot(), "Monsterdrop/config.yml");
    }

    /** What 200 deaths of the mob that the console line names dropped, as "id:data xamount". */
    private Set<String> drops(String line) throws Exception {
        // A set keeps each distinct stack once, so the exact-set checks rely on 200 deaths showing
        // every stack that can drop.
        Set<String> drops = new HashSet<>();
        for (int i = 0; i < 200; i++) {
            for (ItemStack stack : server.kill(line)) {
                drops.add(stack.toString());
            }
        }
        return drops;
    }

    @Test
    public void enablingWritesEveryMobAndTheNextEnableUsesTheEditedConfig() throws Exception {
        start();
        Map<String, Object> config;
        try (Reader reader = new FileReader(configFile())) {
            config = new Yaml().load(reader);
        }
        for (String mob : MOBS) {
            assertEquals(mob, true, ((Map<?, ?>) config.get("config")).get(mob));
            assertTrue(mob, !((List<?>) config.get(mob)).isEmpty());
        }
        assertEquals(Set.of("268:0 x1", "269:0 x1", "270:0 x1", "271:0 x1", "290:0 x1"), drops("ZOMBIE"));

        // Replaces the whole file, so every key not written here, such as spider, must come back
        // from the plug-in's defaults, as the spider check shows.
        Files.writeString(configFile().toPath(), "config:\n  skeleton: false\nzombie:\n- '35:14'\n");
        start();
        assertEquals(Set.of("35:14 x1"), drops("ZOMBIE"));
        assertEquals(Set.of(), drops("ZOMBIE nokiller"));
        assertEquals(Set.of(), drops("SKELETON"));
        assertEquals(Set.of("283:0 x1", "284:0 x1", "285:0 x1", "286:0 x1", "294:0 x1"), drops("SPIDER"));
    }

    @Test
    public void eachMobKeepsItsOwnRules() throws Exception {
        configFile().getParentFile().mkdirs();
        // No config section is written, so each mob here drops only through the plug-in's default
        // switches.
        Files.writeString(configFile().toPath(), "slime: ['1']\nwolf: ['2']\nenderman: ['3']\ncreeper: ['4', '5']\npoweredcreeper: ['6']\n");
        start();
        // Size 3 drops nothing and size 4 drops, so the slime rule depends on its size.
        assertEquals(Set.of(), drops("SLIME 3"));
        assertEquals(Set.of("1:0 x1"), drops("SLIME 4"));
        assertEquals(Set.of(), drops("WOLF"));
        assertEquals(Set.of("2:0 x1"), drops("WOLF angry"));
        // The carried block adds its own id in amounts 1 to 3 on top of the enderman's list, whose
        // amount can be 0.
        assertEquals(Set.of("3:0 x0", "3:0 x1"), drops("ENDERMAN"));
        assertEquals(Set.of("3:0 x0", "3:0 x1", "12:0 x1", "12:0 x2", "12:0 x3"), drops("ENDERMAN 12"));
        assertEquals(Set.of("4:0 x1", "5:0 x1"), drops("CREEPER"));
        // A powered creeper uses the poweredcreeper list in place of the creeper one.
        assertEquals(Set.of("6:0 x1"), drops("CREEPER powered"));
    }
}
