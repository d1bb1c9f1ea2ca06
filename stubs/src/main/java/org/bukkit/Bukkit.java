// Stand-in for the Bukkit API and a Minecraft server, played from console lines.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
    private static Bukkit server;
    private final Map<String, Player> players = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final JavaPlugin plugin;

    public Bukkit(File dataFolder) throws Exception {
        server = this;
        plugin = (JavaPlugin) Class.forName(YamlConfiguration.loadConfiguration(new InputStreamReader(Bukkit.class.getResourceAsStream("/plugin.yml"))).getString("main")).getDeclaredConstructor().newInstance();
        plugin.configFile = new File(dataFolder, "config.yml");
        plugin.onEnable();
    }

    public static Bukkit getServer() {
        return server;
    }

    /**
     * Returns the stub server itself acting as plugin manager; in Bukkit this gives a separate
     * PluginManager.
     */
    public static Bukkit getPluginManager() {
        return server;
    }

    public static Iterable<Player> getOnlinePlayers() {
        return server.players.values();
    }

    /**
     * Builds a new sender on each call, so its messages do not carry over, unlike Bukkit's single
     * console sender.
     */
    public CommandSender getConsoleSender() {
        return new CommandSender("CONSOLE");
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // The plugin argument is ignored here, while Bukkit refuses to register listeners for a
        // disabled plugin.
        listeners.add(listener);
    }

    public boolean handle(String line) throws Exception {
        if (line.startsWith("op ")) {
            player(line.substring(3)).op = true;
            return true;
        }
        String[] parts = line.split(": ", 2);
        Player player = player(parts[0]);
        String text = parts[1];
        boolean chat = !text.startsWith("/");
        if (cancelled(chat ? new AsyncPlayerChatEvent(player, text) : new PlayerCommandPreprocessEvent(player, text))) {
            return false;
        }
        if (chat) {
            System.out.println("<" + parts[0] + "> " + text);
            return true;
        }
        String[] args = text.substring(1).split(" ");
        Command command = plugin.commands.get(args[0].toLowerCase());
        if (command == null) {
            player.sendMessage("Unknown command.");
        } else {
            command.executor.onCommand(player, command, args[0], Arrays.copyOfRange(args, 1, args.length));
        }
        return true;
    }

    public Player player(String name) {
        return players.computeIfAbsent(name, Player::new);
    }

    private boolean cancelled(AsyncPlayerChatEvent event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                    method.invoke(listener, event);
                }
            }
        }
        return event.cancelled;
    }

    public static void main(String[] args) throws Exception {
        Bukkit server = new Bukkit(new File("plugins/gUtils"));
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) {
            server.handle(line);
        }
        server.plugin.onDisable();
    }
}
