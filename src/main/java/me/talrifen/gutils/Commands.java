/*
 * Handles the gutils command. With no argument or an unknown one it replies with an error, "help"
 * prints a colour-coded command list, and "reload" rereads the configuration for senders who hold
 * the reload permission. Replies use the configured prefix and '&' colour codes.
 */
package me.talrifen.gutils;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Commands implements CommandExecutor {

    private final gUtilsPlugin plugin;

    public Commands(gUtilsPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command cmd, String label, String[] args) {
        // Only the first argument is read and any others are ignored, so "/gutils reload now"
        // still reloads.
        if (args.length > 0) {
            if (args[0].equalsIgnoreCase("help")) {
                commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',"\n&6&l gUtils &7" + plugin.pluginVersion + "&e by Torvin" + "\n&7 \n&e  Commands:\n" +
                        "   -&e /gutils help (Shows this help page)\n" +
                        "   - &e/gutils reload (Reloads config)"));
            }
            else if(args[0].equalsIgnoreCase("reload")) {
                // Help needs no permission, but reload is checked here against gutils.reload.
                if(commandSender.hasPermission("gutils.reload")) {
                    plugin.reloadConfig();
                    // The prefix is read after reloadConfig, so a prefix changed in the file
                    // already shows in this reply.
                    commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getConfig().get("prefix") + " &aSuccessfully reloaded the configuration file"));
                } else {
                    commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getConfig().get("prefix") + " &cInsufficient permissions."));
                }
            }
            else {
                commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().get("prefix") + " &cUnknown argument. Use &e/gutils help &cfor a list of commands."));
            }
        } else {
            commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().get("prefix") + " &cNot enough arguments. Use &e/gutils help &cfor a list of commands."));
        }
        // Every branch returns true, which tells Bukkit the command was handled, so it never
        // prints the command's usage text itself.
        return true;
    }

}
