// Stand-in for the Bukkit server API: only what Staffviewer calls. The Host sets folder and logger.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    File folder;
    Logger logger;
    private Config config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public Logger getLogger() {
        return logger;
    }

    // The saved config.yml in the data folder over the defaults from config.yml in the jar.
    public Config getConfig() {
        if (config == null) {
            File file = new File(folder, "config.yml");
            try (InputStream defaults = getClass().getClassLoader().getResourceAsStream("config.yml");
                 InputStream saved = file.exists() ? new FileInputStream(file) : null) {
                config = new Config(new Yaml().load(defaults), saved == null ? new LinkedHashMap<>() : new Yaml().load(saved));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    public void saveConfig() {
        Map<String, Object> all = new LinkedHashMap<>();
        if (getConfig().copyDefaults) {
            all.putAll(config.defaults);
        }
        all.putAll(config.values);
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        folder.mkdirs();
        try (Writer out = new FileWriter(new File(folder, "config.yml"))) {
            new Yaml(options).dump(all, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class Config {
        final Map<String, Object> defaults;
        final Map<String, Object> values;
        boolean copyDefaults;

        Config(Map<String, Object> defaults, Map<String, Object> values) {
            this.defaults = defaults;
            this.values = values;
        }

        public Config options() {
            return this;
        }

        public Config copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }

        /**
         * Paths are flat keys in this stub, whereas Bukkit splits a path at dots into nested
         * sections.
         */
        public String getString(String path) {
            Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
            return value == null ? null : value.toString();
        }

        /**
         * Setting null stores a null that hides the default in this stub, whereas Bukkit removes
         * the key so the default shows again.
         */
        public void set(String path, Object value) {
            values.put(path, value);
        }
    }
}
