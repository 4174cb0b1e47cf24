package com.dalnozo.godgamegrants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

/**
 * Starts the stand-in server in a fresh folder with the built plug-in, as the README's start
 * command does, and feeds it console lines.
 */
public abstract class ServerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected StandInServer server;
    protected File config;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void start() throws Exception {
        server = new StandInServer(folder.getRoot(), new PrintStream(printed, true, "UTF-8"));
        server.load(new File("target/classes"));
        config = new File(folder.getRoot(), "plugins/GodGameGrants/config.yml");
    }

    /** What the server printed for these lines. */
    protected String run(String... lines) {
        printed.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return new String(printed.toByteArray(), StandardCharsets.UTF_8);
    }

    protected void editConfig(String from, String to) throws Exception {
        String text = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
        Files.write(config.toPath(), text.replace(from, to).getBytes(StandardCharsets.UTF_8));
    }
}
