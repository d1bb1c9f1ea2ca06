/*
 * Opens a JDBC connection to MySQL built from the plugin's MySQL.host, port, database, username
 * and password settings, then creates the gutils_players table over that connection. Each step
 * catches any exception and only logs it to the console in yellow. If mysqlSetup fails, connection
 * stays null, and createTablesIfNotExists logs the resulting error instead of creating the table.
 */
package me.talrifen.gutils.MySQL;

import java.sql.Connection;
import java.sql.DriverManager;

import me.talrifen.gutils.gUtilsPlugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class MySQLConnector {
    private gUtilsPlugin plugin;
    private Connection connection;

    public MySQLConnector(gUtilsPlugin plugin) {
        this.plugin = plugin;
    }

    public void mysqlSetup() {
        try {
            connection = DriverManager.getConnection("jdbc:mysql://" + plugin.getConfig().get("MySQL.host") + ":" + plugin.getConfig().get("MySQL.port") + "/" + plugin.getConfig().get("MySQL.database"),
                    plugin.getConfig().getString("MySQL.username"), plugin.getConfig().getString("MySQL.password"));
            log("Connected to MySQL.");
        } catch (Exception e) {
            log("Could not connect to MySQL: " + e.getMessage());
        }
    }

    public void createTablesIfNotExists() {
        try {
            // The uuid column is the primary key, so each UUID gets at most one row; 36 characters
            // fits a hyphenated UUID string.
            connection.createStatement().executeUpdate("CREATE TABLE IF NOT EXISTS gutils_players (uuid VARCHAR(36) PRIMARY KEY, name VARCHAR(16))");
        } catch (Exception e) {
            log("Could not create the MySQL table: " + e.getMessage());
        }
    }

    private void log(String message) {
        Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "[gUtils] " + message);
    }

}
