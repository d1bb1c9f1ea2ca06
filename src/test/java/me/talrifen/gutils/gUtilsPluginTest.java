/*
 * Drives the plugin through the console-line stub server. Each test writes a config.yml into
 * target/gUtils and starts a server on that folder, which loads and enables the plugin. It then
 * feeds chat and command lines and checks the messages players received and whether chat went
 * through.
 */
package me.talrifen.gutils;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.sql.DriverManager;
import java.sql.Statement;

import org.bukkit.Bukkit;
import org.junit.Test;

public class gUtilsPluginTest {
    /**
     * Every call overwrites the same config.yml, so a later call changes the file that an already
     * running server reads on reload.
     */
    private File folder(String config) throws Exception {
        File folder = new File("target/gUtils");
        folder.mkdirs();
        Files.write(new File(folder, "config.yml").toPath(), config.getBytes());
        return folder;
    }

    @Test
    public void commands() throws Exception {
        Bukkit server = new Bukkit(folder("{prefix: P, blocked-command-message: B}"));
        for (String command : new String[] {"gutils help", "gutils reload", "gutils", "gutils x", "PL", "plugins x", "bukkit:plugins", "op Steve", "OP Steve", "minecraft:op Steve", "version"}) {
            server.handle("Steve: /" + command);
        }
        // The server is not restarted, so the prefix Q and the empty blocked list only take effect
        // through the Admin's reload below.
        folder("{prefix: Q, blocked-commands: []}");
        server.handle("op Admin");
        server.handle("Admin: /gutils reload");
        server.handle("Admin: /pl");
        assertTrue(String.join("\n", server.player("Steve").messages).matches("(?s).*gUtils \u00a772\\.4.*\nP \u00a7cInsufficient permissions\\.\nP \u00a7cNot enough arguments.*\nP \u00a7cUnknown argument.*\nB\nB\nB\nUnknown command\\."));
        assertEquals("[Q \u00a7aSuccessfully reloaded the configuration file, Unknown command.]", server.player("Admin").messages.toString());
    }

    @Test
    public void filter() throws Exception {
        Bukkit server = new Bukkit(folder("{words: [bad, word], prefix: P, warnmessage: W, filtermessage: '%player% %message%'}"));
        server.handle("op Admin");
        // A false result means a listener cancelled the chat; here the lowercase words bad and
        // word are expected to match "BadWord".
        assertFalse(server.handle("Steve: you BadWord"));
        assertTrue(server.handle("Steve: hello"));
        assertEquals("[W]", server.player("Steve").messages.toString());
        // The op receives the filtermessage with %player% and %message% filled in, behind the
        // prefix.
        assertEquals("[P Steve you BadWord]", server.player("Admin").messages.toString());
    }

    @Test
    public void mysqlCreatesTable() throws Exception {
        // Needs a reachable MySQL server on localhost with a gutils database and user; the SELECT
        // throws if the plugin did not create the table.
        Statement db = DriverManager.getConnection("jdbc:mysql://localhost/gutils", "gutils", "gutils").createStatement();
        db.execute("DROP TABLE IF EXISTS gutils_players");
        new Bukkit(folder("MySQL: {enabled: true}"));
        db.execute("SELECT * FROM gutils_players");
    }
}
