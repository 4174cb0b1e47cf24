/*
 * Walks Alice through the menus for Bob by raw slot: in the main menu 12 opens the rank list and
 * 14 the permission list, in a list 0 goes back and 20 or 24 picks an entry, and in the confirm
 * menu 14 confirms while 12 returns to the main menu. Each test then checks the printed output or
 * Bob's permissions.
 */
package com.dalnozo.godgamegrants;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class MenusTest extends ServerTest {

    /** Alice may grant, Bob is online, and Alice has the main menu for Bob open. */
    private void openMainMenu(String... grants) {
        // godgamegrants.grant lets Alice open the menu; each node passed in lets her act on one
        // entry, such as grant.rank.vip for the VIP rank.
        run("join Alice", "join Bob", "pex user Alice add godgamegrants.grant");
        for (String grant : grants) {
            run("pex user Alice add " + grant);
        }
        run("Alice /grant Bob");
    }

    @Test
    public void mainMenuLeadsToTheRankAndPermissionLists() {
        openMainMenu();
        assertTrue(run("Alice click 12").contains("sees inventory \"§lGrant Rank\""));
        assertTrue(run("Alice click 0").contains("sees inventory \"§lRank or Permission\""));
        assertTrue(run("Alice click 14").contains("sees inventory \"§lGrant Permission\""));
        run("Alice click 0");
        assertFalse(run("Alice click 13", "Alice click 5").contains("sees inventory"));
    }

    @Test
    public void rankIsGivenThenRemovedThroughConfirm() {
        openMainMenu("grant.rank.vip");
        String ranks = run("Alice click 12");
        // Entries print as slot, material:damage, name and lore; the give lore shows that Bob
        // lacks the rank.
        assertTrue(ranks.contains("20: GOLD_INGOT:0 \"§6VIP\" [§7Click to §a§lgive §7the rank §6VIP]"));
        assertTrue(run("Alice click 20").contains("sees inventory \"§lConfirm Selection\""));
        String confirmed = run("Alice click 14");
        // Confirming closes Alice's menu, runs the pex command as the console and reports the
        // result to Alice.
        assertTrue(confirmed.contains("[Alice] closes the inventory"));
        assertTrue(confirmed.contains("CONSOLE issued server command: /pex group vip user add Bob"));
        assertTrue(confirmed.contains("[Alice] §aGave Bob the rank vip."));
        assertTrue(server.getPlayer("Bob").hasPermission("group.vip"));

        assertTrue(run("Alice /grant Bob", "Alice click 12").contains("[§7Click to §c§lremove §7the rank §6VIP]"));
        assertTrue(run("Alice click 20").contains("§7Grant §aRemove Rank vip §7for §aBob"));
        // Slot 12 of the confirm menu goes back to the main menu, and the next line shows that
        // nothing changed.
        assertTrue(run("Alice click 12").contains("sees inventory \"§lRank or Permission\""));
        assertTrue(server.getPlayer("Bob").hasPermission("group.vip"));
        assertTrue(run("Alice click 12", "Alice click 20", "Alice click 14").contains("[Alice] §aRemoved the rank vip from Bob."));
        assertFalse(server.getPlayer("Bob").hasPermission("group.vip"));
    }

    @Test
    public void permissionIsGivenThenRemovedThroughConfirm() {
        openMainMenu("grant.perm.fly");
        assertTrue(run("Alice click 14").contains("20: FEATHER:0 \"§fFly\" [§7Click to §a§lgive §7the permission §fFly]"));
        String confirmed = run("Alice click 20", "Alice click 14");
        assertTrue(confirmed.contains("CONSOLE issued server command: /pex user Bob add essentials.fly"));
        assertTrue(confirmed.contains("[Alice] §aGave Bob the permission fly."));
        assertTrue(server.getPlayer("Bob").hasPermission("essentials.fly"));

        assertTrue(run("Alice /grant Bob", "Alice click 14").contains("[§7Click to §c§lremove §7the permission §fFly]"));
        String removed = run("Alice click 20", "Alice click 14");
        assertTrue(removed.contains("CONSOLE issued server command: /pex user Bob remove essentials.fly"));
        assertFalse(server.getPlayer("Bob").hasPermission("essentials.fly"));
    }

    @Test
    public void entriesTheOwnerMayNotGrantDoNothing() {
        openMainMenu("grant.rank.vip");
        // Alice has grant.rank.vip but no node for Moderator, so the entry at 24 carries the
        // refusal lore and its click opens nothing.
        assertTrue(run("Alice click 12").contains("24: DIAMOND:0 \"§bModerator\" [§cYou do not have permission to give this rank!]"));
        assertFalse(run("Alice click 24").contains("sees inventory"));
        run("Alice click 0");
        assertTrue(run("Alice click 14").contains("[§cYou do not have permission to give this permission!]"));
        assertFalse(run("Alice click 20").contains("sees inventory"));
    }

    @Test
    public void targetGoneOfflineGetsTheGiveLore() {
        openMainMenu("grant.rank.vip");
        // Bob holds the rank but has left, and the list still offers to give it rather than remove
        // it.
        run("pex group vip user add Bob", "quit Bob");
        assertTrue(run("Alice click 12").contains("[§7Click to §a§lgive §7the rank §6VIP]"));
    }

    @Test
    public void oppedTargetChoosesAddOrRemove() {
        openMainMenu("grant.rank.vip", "grant.perm.fly");
        // With Bob opped, the entry is expected to show a configure lore, and its click to open
        // the Add or Remove menu.
        run("op Bob");
        assertTrue(run("Alice click 12").contains("[§7Click to configure the rank §6VIP]"));
        assertTrue(run("Alice click 20").contains("sees inventory \"§lAdd or Remove\""));
        assertTrue(run("Alice click 0").contains("sees inventory \"§lRank or Permission\""));
        run("Alice click 12", "Alice click 20");
        // In Add or Remove, 12 leads to the removal and 14 to the adding, each then confirmed with
        // 14.
        assertTrue(run("Alice click 12", "Alice click 14").contains("issued server command: /pex group vip user remove Bob"));
        run("Alice /grant Bob", "Alice click 14");
        assertTrue(run("Alice click 20", "Alice click 14", "Alice click 14").contains("issued server command: /pex user Bob add essentials.fly"));
    }

    @Test
    public void badConfigEntryIsLoggedAndTheMenuStillOpens() throws Exception {
        // No material matches the new name, so reading that entry fails; the edit comes before any
        // menu opens, and no reload is run.
        editConfig("item: diamond", "item: not_a_material");
        openMainMenu("grant.rank.vip");
        String ranks = run("Alice click 12");
        assertTrue(ranks.contains("[GodGameGrants] SEVERE: Unknown error reading config!"));
        assertTrue(ranks.contains("sees inventory \"§lGrant Rank\""));
    }

    @Test
    public void menuItemsCannotBeTakenButOtherInventoriesAreLeftAlone() {
        openMainMenu();
        // Head, rank button, then slot 4 of the rank list: each click is cancelled, so nothing is
        // taken.
        assertFalse(run("Alice click 13", "Alice click 12", "Alice click 4").contains("takes"));
        Player alice = server.getPlayer("Alice");
        // A holder of null is not a GUI, so GUIManager leaves the click alone and the arrow is
        // taken.
        Inventory chest = Bukkit.createInventory(null, 9, "Chest");
        chest.setItem(3, new ItemStack(Material.ARROW, 1));
        alice.openInventory(chest);
        assertTrue(run("Alice click 3").contains("[Alice] takes ARROW:0"));
    }
}
