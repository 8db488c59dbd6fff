/*
 * Bukkit plugin that shows players a staff roster built from three config strings ("title",
 * "staffmembers" and "endline") and lets senders with permission overwrite each of them. Every
 * command is handled in onCommand by matching the command name, and every branch checks its own
 * permission before it does anything. The setter commands join their arguments, write the result
 * into the config and save it to disk right away. /staff reads the config on every call, so a
 * change shows up the next time it runs. onEnable copies the default values first, so the keys
 * exist before any command reads them.
 */
package me.talbebex;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Staffviewer extends JavaPlugin{




/**
 * Copies the default config values into the live config and saves it, so the config file on disk
 * holds every default key from the first start.
 */
public void onEnable() {

    getLogger().info("Staffviewer plugin now enabled / plugin made by staffdev");
// Plugin startup logic
    this.getConfig().options().copyDefaults(true);
    this.saveConfig();
    // The new PlayerListener is created and the reference is thrown away; nothing in this class
    // keeps or uses it.
    new PlayerListener();
}

@Override
public void onDisable() {

    getLogger().info("Staffviewer as been disabled / plugin made by staffdev");
// Plugin shutdown logic
}

/**
 * Command names are compared without regard to case. Every path returns true, so Bukkit never
 * prints the command's usage text, even for unknown input.
 */
public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
    if (cmd.getName().equalsIgnoreCase("staff")) {
        // A sender that is not a player, such as the console, gets no output here, and the method
        // still returns true.
        if (sender instanceof Player) {

            if (!(sender.hasPermission("staffviewer.staff"))) {
                //no permission
                sender.sendMessage(ChatColor.GOLD + "[StaffViewer]" + ChatColor.AQUA + "You don't have permission");
                return true;
            }
            Player player = (Player) sender;
            player.sendMessage(ChatColor.AQUA + "================================");

            // The config is read again on each call, so values set by /stafftitle, /staffadd or
            // /staffedit appear without a reload.
            player.sendMessage(ChatColor.BOLD + this.getConfig().getString("title"));
            player.sendMessage(ChatColor.AQUA + "--------------------------------");

            player.sendMessage(ChatColor.YELLOW + "Staff members: " + ChatColor.GREEN + this.getConfig().getString("staffmembers"));

            player.sendMessage("");
            player.sendMessage(ChatColor.AQUA + "--------------------------------");
            player.sendMessage(ChatColor.BOLD + this.getConfig().getString("endline"));
            player.sendMessage(ChatColor.AQUA + "--------------------------------");

            return true;
        }
        return true;

    }
    // /stafftitle has no player check, so the console can also set the title, as long as it has
    // the permission.
    if (cmd.getName().equalsIgnoreCase("stafftitle")) {

        if (!(sender.hasPermission("staffviewer.title"))) {
            //no permission
            sender.sendMessage(ChatColor.GOLD + "[StaffViewer]" + ChatColor.AQUA + "You don't have permission");
            return true;
        }

        // With no arguments the stored title is left unchanged.
        if (args.length == 0) {
            sender.sendMessage(ChatColor.GOLD + "[StaffViewer]" + ChatColor.AQUA + "You need to put something");
            return true;

        }

        // Each argument is followed by one space, so the arguments "Our" and "Team" are stored as
        // "Our Team " with a trailing space.
        final StringBuilder str = new StringBuilder();
        for(int i =0; i<args.length; i++){
            str.append(args[i] + " ");
        }

        String stafftitle = str.toString();

        this.getConfig().set("title", stafftitle);
        // Writes the config to disk at once, so the new title survives a restart.
        this.saveConfig();

        sender.sendMessage(ChatColor.GOLD + "[StaffViewer]" + ChatColor.AQUA + "You have set the title for /staff");
        return true;

    }

    if (cmd.getName().equalsIgnoreCase("staffhelp")) {
        // For a sender that is not a player, this branch does nothing. Control then passes through
        // the later name checks, none of them match, and it reaches the final return.
        if (sender instanceof Player) {

            if (!(sender.hasPermission("staffviewer.help"))) {
                //no permission
                sender.sendMessage(ChatColor.GOLD + "[StaffViewer]" + ChatColor.AQUA + "You don't have permission");
                return true;
            }

            Player player = (Player) sender;

            player.sendMessage(ChatColor.GOLD + "[StaffViewer]" + ChatColor.AQUA + "Here is the list of commands");
            player.sendMessage(ChatColor.GOLD + "---------------------------------");
            player.sendMessage(ChatColor.AQUA + "/staff -> gives the list of staff");
            player.sendMessage(ChatColor.AQUA + "/staffadd -> adds staff to the list, using config allows for more design");
            player.sendMessage(ChatColor.AQUA + "/staffhelp ->   gets you to this page");
            player.sendMessage(ChatColor.AQUA + "/staffinfo ->  gives you information about the plugin");
            player.sendMessage(ChatColor.AQUA + "/staffedit -> Allows you to edit the message at the end");
            player.sendMessage(ChatColor.AQUA + "/stafftitle -> Allows you to change the title");
            player.sendMessage(ChatColor.GOLD + "---------------------------------");
            player.sendMessage(ChatColor.AQUA + "Thats it for now, enjoy the plugin");
            return true;

        }
    }
    // Works like /stafftitle but writes the "endline" key that /staff prints last. It also accepts
    // senders that are not players.
    if (cmd.getName().equalsIgnoreCase("staffedit")) {


        if (!(sender.hasPermission("staffviewer.edit"))) {
            //no permission
            sender.sendMessage(ChatColor.GOLD + "[StaffViewer]" + ChatColor.AQUA + "You don't have permission");
            return true;
        }

        if (args.length == 0) {
            sender.sendMessage(ChatColor.GOLD + "[StaffViewer]" + ChatColor.AQUA + "You need to add a message");
            return true;

        }
        // Joins the arguments the same way as /stafftitle, with one space after each word.
        final StringBuilder str = new StringBuilder();
        for(int i =0; i<args.length; i++){
            str.append(args[i] + " ");
        }

        String staffedit = str.toString();

        this.getConfig().set("endline", staffedit);
        this.saveConfig();

        sender.sendMessage(ChatColor.GOLD + "[StaffViewer]" + ChatColor.AQUA + "You have added a message at the end");
        return true;
    }
    // A sender that is not a player falls through to the final return with no message, the same as
    // for /staffhelp.
    if (cmd.getName().equalsIgnoreCase("staffinfo")) {
        if (sender instanceof Player) {

            if (!(sender.hasPermission("staffviewer.info"))) {
                //no permission
                sender.sendMessage(ChatColor.GOLD + "[StaffViewer]" + ChatColor.AQUA + "You don't have permission");
                return true;
            }

            Player player = (Player) sender;

            player.sendMessage(ChatColor.GOLD + "[StaffViewer]" + ChatColor.AQUA + "Here you will find information about the plugin");
            player.sendMessage(ChatColor.AQUA + "--------------------------------------------------------------------");
            player.sendMessage(ChatColor.GOLD + " This plugin was made by staffdev");
            player.sendMessage(ChatColor.GOLD + " If you find any bugs, please report as a ticked or comment on bukkit.dev");
            player.sendMessage(ChatColor.GOLD + " Thanks for downloading this plugin, from the team :)");
            player.sendMessage(ChatColor.AQUA + "--------------------------------------------------------------------");
            return true;
        }
    }
    // The joined arguments replace the whole "staffmembers" string rather than adding to it. For
    // example, "/staffadd Mod1 Mod2" stores "Mod1 Mod2 ", and any earlier list is lost.
    if(cmd.getName().equalsIgnoreCase("staffadd")){

if(!(sender.hasPermission("staffviewer.add"))){
    //no permission
    sender.sendMessage(ChatColor.GOLD + "[StaffViewer]" + ChatColor.AQUA + "You don't have permission");
    return true;
}

        if(args.length == 0 ){
            sender.sendMessage(ChatColor.GOLD + "[StaffViewer]" + ChatColor.AQUA + "You can't add know one");
            return true;

        }



final StringBuilder str = new StringBuilder();
        for(int i =0; i<args.length; i++){
    str.append(args[i] + " ");
        }

String staffmembers = str.toString();

         // /staff prints this value unchanged after the "Staff members:" label.
         this.getConfig().set("staffmembers", staffmembers);
         this.saveConfig();

        sender.sendMessage(ChatColor.GOLD + "[StaffViewer]" + ChatColor.AQUA + "You have added a staff member");
        return true;
    }
    // Reached for command names that no branch above handles, and after the player-only commands
    // when the console calls them.
    return true;
}

}
