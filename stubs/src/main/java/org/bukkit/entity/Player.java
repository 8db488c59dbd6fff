// Stand-in for the Bukkit server API: only what Staffviewer calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
}
