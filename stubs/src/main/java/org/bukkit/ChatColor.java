// Stand-in for the Bukkit server API: only what Staffviewer calls.
package org.bukkit;

public enum ChatColor {
    GOLD('6'), AQUA('b'), BOLD('l'), YELLOW('e'), GREEN('a');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
