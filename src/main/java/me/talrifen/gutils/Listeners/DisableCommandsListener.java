/*
 * Cancels player commands listed under blocked-commands in the config and sends the player the
 * configured blocked message instead. The list is reread on every command, so a config reload
 * takes effect without registering the listener again.
 */
package me.talrifen.gutils.Listeners;

import java.util.List;

import me.talrifen.gutils.gUtilsPlugin;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class DisableCommandsListener implements Listener {
    private gUtilsPlugin plugin;
    private List<String> banned;

    public DisableCommandsListener(gUtilsPlugin plugin) {
        this.plugin = plugin;

    }

    @EventHandler
    public void onProcess(PlayerCommandPreprocessEvent event) {
        banned = plugin.getConfig().getStringList("blocked-commands");

        // The first word of the raw message, slash included. For "/minecraft:op x" it is
        // "/minecraft:op", and the unqualified form becomes "/op", so an entry of either form
        // blocks it.
        String command = event.getMessage().split(" ")[0];
        int colon = command.indexOf(':');
        String unqualified = colon >= 0 ? "/" + command.substring(colon + 1) : command;

        if (isBlocked(command) || isBlocked(unqualified)) {
            event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("blocked-command-message")));
            event.setCancelled(true);
        }

    }

    /**
     * Exact match, ignoring case, against the list read in onProcess, which must set banned before
     * this runs. "/OP" matches an "/op" entry, but "/op2" does not.
     */
    private boolean isBlocked(String command) {
        for (String entry : banned) {
            if (entry.equalsIgnoreCase(command)) {
                return true;
            }
        }
        return false;
    }
}
