/*
 * Checks the two commands through console lines, where a line such as "Alice /grant Bob" is sent
 * by Alice and a bare one by the console, against what the server printed.
 */
package com.dalnozo.godgamegrants;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class CommandsTest extends ServerTest {

    private static final String CREDIT = "Rank and permission GUI manager created by";

    @Test
    public void startWritesTheDefaultConfig() throws Exception {
        // Compares bytes, so the file must be the jar's resource exactly as shipped.
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), Files.readAllBytes(config.toPath()));
    }

    @Test
    public void creditLineUnderNameAndAlias() {
        run("join Alice");
        assertTrue(run("Alice /godgamegrants").contains(CREDIT));
        assertTrue(run("Alice /ggg").contains(CREDIT));
    }

    @Test
    public void reloadReadsTheEditedConfigOnlyWithPermission() throws Exception {
        run("join Alice", "join Bob", "pex user Alice add godgamegrants.grant");
        assertTrue(run("Alice /ggg reload").contains("You do not have permission to do that."));
        // Only the file changes: the next assertion still expects VIP, so what the plugin read
        // before stays in use until a reload.
        editConfig("&6VIP", "&6Gold");
        assertTrue(run("Alice /grant Bob", "Alice click 12").contains("\"§6VIP\""));
        run("pex user Alice add godgamegrants.reload");
        assertTrue(run("Alice /ggg reload").contains("Config reloaded."));
        assertTrue(run("Alice /grant Bob", "Alice click 12").contains("\"§6Gold\""));
    }

    @Test
    public void otherArgumentsShowTheUsageLine() {
        run("join Alice");
        // CommandBase prints its usage, "/" + name + " " + usage, whenever execute returns false.
        assertTrue(run("Alice /ggg foo").contains("Usage: /godgamegrants [reload]"));
    }

    @Test
    public void grantRefusesWithoutPermissionFromConsoleAndForBadTargets() {
        run("join Alice", "join Bob", "join Carolyn");
        assertTrue(run("Alice /grant Bob").contains("You do not have permission to do that."));
        assertTrue(run("grant Bob").contains("Only players can use this command."));
        run("pex user Alice add godgamegrants.grant");
        assertTrue(run("Alice /grant").contains("Usage: /grant <player>"));
        assertTrue(run("Alice /grant Bob Carol").contains("Usage: /grant <player>"));
        // Carolyn is online but Carol is not, so a name that only begins another player's name
        // does not pick that player.
        String offline = run("Alice /grant Carol");
        assertTrue(offline.contains("That player is not online."));
        assertFalse(offline.contains("sees inventory"));
    }

    @Test
    public void grantOpensTheMainMenuWithTheTargetsHead() {
        run("join Alice", "join Bob", "op Alice");
        String menu = run("Alice /grant Bob");
        assertTrue(menu.contains("sees inventory \"§lRank or Permission\""));
        // Damage 3 on the skull item is the player head, which sits between the rank button at 12
        // and the permission button at 14.
        assertTrue(menu.contains("13: SKULL_ITEM:3 \"§7Grant for §aBob\" head of Bob"));
    }
}
