/*
 * Console-driven server that routes each input line through handle to player joins, quits, clicks
 * or the command map, and keeps commands, listeners and players in its own maps.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Spigot 1.12.2 server, not a Minecraft server: it loads one plug-in jar as a server
 * does, reads console lines, and prints what players and the console are sent and each menu that
 * opens. Lines: "join NAME", "quit NAME", "NAME /command args", "NAME click SLOT", and any other
 * line as a console command ("op NAME", "pex ...", a plug-in's command).
 */
public class StandInServer implements Server, CommandMap, PluginManager {

    final PrintStream out;
    private final File root;
    /** Every player that has joined, online or not, by lower-case name. */
    final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final ConsoleCommandSender console = new Console();

    public StandInServer(File root, PrintStream out) {
        this.root = root;
        this.out = out;
        Bukkit.setServer(this);
        register("minecraft", new OpCommand());
        register("permissionsex", new PexCommand(this));
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."), System.out);
        server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                server.handle(line);
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            }
        }
    }

    /** Reads the jar's plugin.yml, creates its main class, hands it plugins/NAME/ and enables it. */
    public void load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        Logger logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                out.println("[" + name + "] " + record.getLevel() + ": " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        // Unlike a real server, onLoad is never called before onEnable, and the dependencies and
        // commands listed in plugin.yml are not read.
        plugin.init(this, new File(root, "plugins/" + name), logger);
        out.println("[Server] Enabling " + name + " v" + description.get("version"));
        plugin.onEnable();
    }

    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        if (words.length == 2 && words[0].equals("join")) {
            StandInPlayer player = players.computeIfAbsent(words[1].toLowerCase(), key -> new StandInPlayer(this, words[1],
                    UUID.nameUUIDFromBytes(("OfflinePlayer:" + words[1]).getBytes(StandardCharsets.UTF_8))));
            player.online = true;
            out.println("[Server] " + player.getName() + " joined the game");
        } else if (words.length == 2 && words[0].equals("quit") && getPlayerExact(words[1]) != null) {
            StandInPlayer player = (StandInPlayer) getPlayerExact(words[1]);
            player.online = false;
            player.open = null;
            out.println("[Server] " + player.getName() + " left the game");
        } else if (words.length > 1 && (words[1].equals("click") || words[1].startsWith("/"))) {
            StandInPlayer player = (StandInPlayer) getPlayerExact(words[0]);
            if (player == null) {
                out.println("[Server] " + words[0] + " is not online");
            } else if (words[1].equals("click")) {
                click(player, Integer.parseInt(words[2]));
            } else {
                dispatchCommand(player, line.substring(line.indexOf('/') + 1));
            }
        } else {
            dispatchCommand(console, line.trim());
        }
    }

    /** Fires the click at the listeners; where none cancelled it, the player takes the item. */
    private void click(StandInPlayer player, int slot) {
        Inventory inventory = player.open;
        if (inventory == null) {
            out.println("[" + player.getName() + "] has no inventory open");
            return;
        }
        InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot);
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Only InventoryClickEvent is delivered, and only to public methods; Bukkit also
                // finds non-public handlers, orders them by priority and honours ignoreCancelled,
                // none of which happens here.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException ex) {
                        throw new IllegalStateException("Could not pass the click to " + listener, ex);
                    }
                }
            }
        }
        ItemStack item = slot >= 0 && slot < inventory.getSize() ? inventory.getItem(slot) : null;
        if (!event.isCancelled() && item != null) {
            inventory.setItem(slot, null);
            out.println("[" + player.getName() + "] takes " + describe(item));
        }
    }

    static String describe(ItemStack item) {
        SkullMeta meta = (SkullMeta) item.getItemMeta();
        return item.getType() + ":" + item.getDurability() + " \"" + meta.getDisplayName() + "\""
                + (meta.getLore() == null ? "" : " " + meta.getLore())
                + (meta.getOwningPlayer() == null ? "" : " head of " + meta.getOwningPlayer().getName());
    }

    /** As a CraftServer has it: plug-ins that register their own commands find it by reflection. */
    public CommandMap getCommandMap() {
        return this;
    }

    @Override
    public boolean register(String fallbackPrefix, Command command) {
        String name = command.getName().toLowerCase();
        commands.put(fallbackPrefix + ":" + name, command);
        // Aliases get only the bare key, while Bukkit's SimpleCommandMap also adds a prefix:alias
        // entry.
        command.getAliases().forEach(alias -> commands.putIfAbsent(alias.toLowerCase(), command));
        return commands.putIfAbsent(name, command) == null;
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        // This line is printed for every dispatch, including commands that plug-ins dispatch
        // themselves, unlike Bukkit's dispatchCommand.
        out.println("[Server] " + sender.getName() + " issued server command: /" + commandLine);
        String[] words = commandLine.trim().split("\\s+");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // The plugin argument is ignored, and handler methods are only looked up when a click
        // fires, unlike Bukkit, which collects them here.
        listeners.add(listener);
    }

    /** Like the real server: the exact name, else the online name that starts with it and is closest in length. */
    @Override
    public Player getPlayer(String name) {
        Player found = getPlayerExact(name);
        if (found != null) {
            return found;
        }
        for (StandInPlayer player : players.values()) {
            if (player.online && player.getName().toLowerCase().startsWith(name.toLowerCase())
                    && (found == null || player.getName().length() < found.getName().length())) {
                found = player;
            }
        }
        return found;
    }

    @Override
    public Player getPlayerExact(String name) {
        StandInPlayer player = players.get(name.toLowerCase());
        return player != null && player.online ? player : null;
    }

    @Override
    public Player getPlayer(UUID id) {
        StandInPlayer player = (StandInPlayer) getOfflinePlayer(id);
        return player.online ? player : null;
    }

    @Override
    public OfflinePlayer getOfflinePlayer(UUID id) {
        for (StandInPlayer player : players.values()) {
            if (player.getUniqueId().equals(id)) {
                return player;
            }
        }
        // A player this server has never seen has no name.
        return new StandInPlayer(this, null, id);
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // Any size is accepted, while Bukkit's createInventory rejects sizes that are not a
        // multiple of 9.
        return new StandInInventory(owner, size, title);
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    private final class Console implements ConsoleCommandSender {

        @Override
        public void sendMessage(String message) {
            out.println("[CONSOLE] " + message);
        }

        @Override
        public Server getServer() {
            return StandInServer.this;
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }

        @Override
        public boolean isOp() {
            return true;
        }
    }

    /** The server's own /op: a known player becomes an operator. */
    private final class OpCommand extends Command {

        OpCommand() {
            super("op", "Makes a player a server operator", "/op <player>", new ArrayList<>());
        }

        @Override
        public boolean execute(CommandSender sender, String label, String[] args) {
            // Only players that have joined are found, and the sender is checked by op status
            // rather than by a permission node as on a real server.
            StandInPlayer player = args.length == 1 ? players.get(args[0].toLowerCase()) : null;
            if (!sender.isOp()) {
                sender.sendMessage("You do not have permission to use this command");
            } else if (player == null) {
                sender.sendMessage("Usage: /op <player who has joined>");
            } else {
                player.op = true;
                sender.sendMessage("Opped " + player.getName());
            }
            return true;
        }
    }

    private static final class StandInInventory implements Inventory {

        private final InventoryHolder holder;
        private final String title;
        private final ItemStack[] contents;

        StandInInventory(InventoryHolder holder, int size, String title) {
            this.holder = holder;
            this.title = title;
            this.contents = new ItemStack[size];
        }

        @Override
        public int getSize() {
            return contents.length;
        }

        @Override
        public ItemStack getItem(int index) {
            return contents[index];
        }

        @Override
        public void setItem(int index, ItemStack item) {
            contents[index] = item;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public InventoryHolder getHolder() {
            return holder;
        }
    }
}
