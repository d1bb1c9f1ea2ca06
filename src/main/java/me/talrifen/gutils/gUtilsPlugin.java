/*
 * Plugin entry point. On enable it prepares the MySQL connector when the config turns it on,
 * registers the three event listeners and the gutils command executor, writes the default config
 * and logs to the console. On disable it only logs a goodbye.
 */
package me.talrifen.gutils;

import me.talrifen.gutils.Listeners.DisableCommandsListener;
import me.talrifen.gutils.Listeners.DisableOPListener;
import me.talrifen.gutils.Listeners.FilterListener;
import me.talrifen.gutils.MySQL.MySQLConnector;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class gUtilsPlugin extends JavaPlugin {

    /**
     * Assigned in onEnable whether or not MySQL is enabled; only the connector's setup and table
     * creation depend on the flag.
     */
    private MySQLConnector mySQLConnector;

    public MySQLConnector getMySQLConnector() {
        return mySQLConnector;
    }

    /**
     * Package-private so that Commands can show it on the help page; it is also printed to the
     * console at startup.
     */
    String pluginVersion = "2.4";

    @Override
    public void onEnable() {

        mySQLConnector = new MySQLConnector(this);

        // If MySQL.enabled is false or missing, getBoolean gives false and only a console notice
        // is sent.
        if (getConfig().getBoolean("MySQL.enabled")) {
            mySQLConnector.mysqlSetup();
            mySQLConnector.createTablesIfNotExists();
        } else {
            Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "[gUtils] MySQL is set to false in the configuration file.");
        }

        Bukkit.getPluginManager().registerEvents(new DisableCommandsListener(this), this);
        Bukkit.getPluginManager().registerEvents(new DisableOPListener(), this);
        Bukkit.getPluginManager().registerEvents(new FilterListener(this), this);

        // Binds the gutils command declared in the plugin description to the Commands executor.
        getCommand("gutils").setExecutor(new Commands(this));
        // saveDefaultConfig writes the bundled config only when no config file exists yet, so
        // existing edits are kept.
        saveDefaultConfig();
        getConfig().options().copyDefaults(true);
        Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "[gUtils] Enabling gUtils by Torvin");
        Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "[gUtils] Using version " + ChatColor.GREEN + pluginVersion);
    }

    @Override
    public void onDisable() {
        Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "[gUtils] Disabling gUtils. Goodbye!");
    }

}
