// Stand-in for the Bukkit server API: only what Staffviewer calls.
package org.bukkit.event;

public interface Listener {
}
