/*
 * Player whose messages and menus are printed to the server's output, with permissions kept in a
 * plain map.
 */
package standin;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/** Stand-in for a server's player: name, op status, the permissions set on it, and its open inventory. */
class StandInPlayer implements Player {

    private final StandInServer server;
    private final String name;
    private final UUID id;
    boolean online;
    boolean op;
    Inventory open;
    /** Permission nodes set on this player; a node that is not set falls back to op status. */
    final Map<String, Boolean> permissions = new HashMap<>();

    StandInPlayer(StandInServer server, String name, UUID id) {
        this.server = server;
        this.name = name;
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return id;
    }

    @Override
    public Server getServer() {
        return server;
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public boolean hasPermission(String node) {
        return permissions.getOrDefault(node.toLowerCase(), op);
    }

    @Override
    public void sendMessage(String message) {
        server.out.println("[" + name + "] " + message);
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        open = inventory;
        server.out.println("[" + name + "] sees inventory \"" + inventory.getTitle() + "\"");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                server.out.println("  " + slot + ": " + StandInServer.describe(inventory.getItem(slot)));
            }
        }
        return new InventoryView() {
        };
    }

    /**
     * Only clears the open menu and prints a line; unlike Bukkit, no InventoryCloseEvent reaches
     * the listeners.
     */
    @Override
    public void closeInventory() {
        open = null;
        server.out.println("[" + name + "] closes the inventory");
    }
}
