package standin;

import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for the PermissionsEx plug-in's /pex, not PermissionsEx: "pex user NAME add|remove NODE"
 * sets or unsets NODE on that player; "pex group GROUP user add|remove NAME" gives or takes group.GROUP.
 */
class PexCommand extends Command {

    private final StandInServer server;

    PexCommand(StandInServer server) {
        super("pex", "PermissionsEx stand-in", "/pex user <name> add|remove <node> or /pex group <group> user add|remove <name>", new ArrayList<>());
        this.server = server;
    }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean user = args.length == 4 && args[0].equals("user");
        boolean group = args.length == 5 && args[0].equals("group") && args[2].equals("user");
        String action = user ? args[2] : group ? args[3] : "";
        if (!sender.hasPermission("permissions.manage")) {
            sender.sendMessage("You don't have enough permissions.");
        } else if (!action.equals("add") && !action.equals("remove")) {
            sender.sendMessage("Usage: " + getUsage());
        } else {
            String name = user ? args[1] : args[4];
            String node = (user ? args[3] : "group." + args[1]).toLowerCase();
            StandInPlayer player = server.players.get(name.toLowerCase());
            if (player == null) {
                sender.sendMessage("User " + name + " has never joined");
            } else if (action.equals("add")) {
                player.permissions.put(node, true);
                sender.sendMessage("Permission " + node + " added to " + player.getName());
            } else {
                player.permissions.remove(node);
                sender.sendMessage("Permission " + node + " removed from " + player.getName());
            }
        }
        return true;
    }
}
