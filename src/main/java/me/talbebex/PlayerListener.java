package me.talbebex;

import org.bukkit.event.Listener;

// Created by onEnable; nothing in the plugin says what it listens for yet.
public class PlayerListener implements Listener {
}
