// Stand-in for a Bukkit server: a console host that loads one plugin jar, runs lines of standard input
// as commands (`CMD ARGS`, `NAME: CMD ARGS` for a player, `op NAME`, `stop`) and prints what senders get.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public class Host {
    private final Set<String> ops = new HashSet<>();
    private PrintStream out;
    private Map<String, Object> description;
    private JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        Host host = load(new File(args[0]), new File("plugins"), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!host.run(line)) {
                return;
            }
        }
        host.run("stop");
    }

    // Loads and enables the plugin in a jar or folder; its data folder is <name> inside plugins.
    public static Host load(File jar, File plugins, PrintStream out) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Host.class.getClassLoader());
        Host host = new Host();
        host.out = out;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            host.description = new Yaml().load(in);
        }
        String name = (String) host.description.get("name");
        host.plugin = (JavaPlugin) loader.loadClass((String) host.description.get("main")).getDeclaredConstructor().newInstance();
        host.plugin.folder = new File(plugins, name);
        host.plugin.logger = new Logger(name, null) {
            @Override
            public void log(LogRecord record) {
                out.println("[" + getName() + "] " + record.getMessage());
            }
        };
        host.plugin.onEnable();
        return host;
    }

    // Runs one line; false once the line was stop and the plugin is disabled.
    public boolean run(String line) {
        if (line.equals("stop")) {
            plugin.onDisable();
            return false;
        }
        if (line.startsWith("op ")) {
            ops.add(line.substring(3).trim());
            return true;
        }
        int colon = line.matches("[^ :]+:.*") ? line.indexOf(':') : -1;
        CommandSender sender = colon < 0 ? new Console("Console") : new User(line.substring(0, colon));
        String[] words = line.substring(colon + 1).trim().split(" +");
        String name = words[0].startsWith("/") ? words[0].substring(1) : words[0];
        if (!((Map<?, ?>) description.get("commands")).containsKey(name)) {
            sender.sendMessage("Unknown command");
            return true;
        }
        plugin.onCommand(sender, new Command(name), name, Arrays.copyOfRange(words, 1, words.length));
        return true;
    }

    private class Console implements CommandSender {
        final String name;

        Console(String name) {
            this.name = name;
        }

        public void sendMessage(String message) {
            out.println("[" + name + "] " + message);
        }

        public boolean hasPermission(String node) {
            return true;
        }
    }

    // A player holds a permission whose plugin.yml default is true, or op once made an operator.
    private class User extends Console implements Player {
        User(String name) {
            super(name);
        }

        @Override
        public boolean hasPermission(String node) {
            Map<?, ?> permission = (Map<?, ?>) ((Map<?, ?>) description.get("permissions")).get(node);
            Object value = permission == null ? null : permission.get("default");
            return Boolean.TRUE.equals(value) || "op".equals(value) && ops.contains(name);
        }
    }
}
