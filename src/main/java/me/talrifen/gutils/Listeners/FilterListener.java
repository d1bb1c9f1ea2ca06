/*
 * Blocks chat messages that contain any configured word, unless the sender has the bypass
 * permission. The sender gets a warning, and the message is forwarded to every online holder of
 * the admin permission. Matching is case-insensitive substring matching, so a word also matches
 * inside longer words.
 */
package me.talrifen.gutils.Listeners;

import me.talrifen.gutils.gUtilsPlugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

    public class FilterListener implements Listener {
        private gUtilsPlugin plugin;

        public FilterListener(gUtilsPlugin plugin) {
            this.plugin = plugin;
        }

        @EventHandler
        public void onChat(AsyncPlayerChatEvent event) {
            Player player = event.getPlayer();

            // Players with gutils.filter.bypass skip the check entirely.
            if (!player.hasPermission("gutils.filter.bypass")) {

                for (String word : plugin.getConfig().getStringList("words")) {

                    // Both sides are lower-cased, so the word "bad" also catches "BADGE". Words
                    // are tried in config order and the first match wins.
                    if (event.getMessage().toLowerCase().contains(word.toLowerCase())) {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("warnmessage")));
                        event.setCancelled(true);

                        for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {

                            if (onlinePlayer.hasPermission("gutils.filter.admin")) {

                                // Each admin line is the prefix, a space, then filtermessage with
                                // %message% replaced by the message text and %player% by the
                                // sender's name.
                                onlinePlayer.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().get("prefix") + " " + plugin.getConfig().getString("filtermessage").replace("%message%", event.getMessage()).replace("%player%", player.getName())));

                            }
                        }
                        // One warning per message is enough, even if several words match
                        break;
                    }
                }
            }
        }
    }
