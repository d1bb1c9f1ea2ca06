/*
 * Cancels player commands whose first word, lowercased, is one of the op command forms, before the
 * server runs them.
 */
package me.talrifen.gutils.Listeners;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class DisableOPListener implements Listener {

    /**
     * Entries keep the leading slash because the event message is the raw typed line, e.g. "/OP
     * Steve" splits to "/OP", lowercases to "/op" and matches.
     */
    private List<String> banned = Arrays.asList("/op", "/minecraft:op", "/bukkit:op");

    @EventHandler
    public void onProcess(PlayerCommandPreprocessEvent event) {
        // Command labels are matched case-insensitively by the server
        if (banned.contains(event.getMessage().split(" ")[0].toLowerCase(Locale.ENGLISH))) {
            event.setCancelled(true);
        }
    }

}
