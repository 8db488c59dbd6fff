/*
 * Each test loads the compiled plugin from target/classes into a fresh Host whose plugins folder
 * is a temporary directory and whose output goes to a byte buffer, so the plugin's data lands in
 * plugins/Staffviewer. Tests send command lines through run, where a bare line comes from the
 * console and a `NAME: CMD` line comes from a player. They then assert on the drained output and
 * on the config.yml the plugin wrote.
 */
package me.talbebex;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.plugin.java.Host;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Loads the built plugin through the stand-in host, as its main does, and reads what it prints.
class StaffviewerTest {
    @TempDir
    File plugins;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    Host host;

    @BeforeEach
    void load() throws Exception {
        // Loading enables the plugin at once, so the enable log line is already in the buffer
        // before a test first calls run.
        host = Host.load(new File("target/classes"), plugins, new PrintStream(printed, true));
    }

    // Runs the lines and gives what was printed since the last call.
    String run(String... lines) {
        for (String line : lines) {
            host.run(line);
        }
        String out = printed.toString();
        // Resetting after each read means each assertion sees only the output produced since the
        // previous run call.
        printed.reset();
        return out;
    }

    String config() throws IOException {
        return Files.readString(new File(plugins, "Staffviewer/config.yml").toPath());
    }

    @Test
    void enableWritesDefaultsAndBothLinesAreLogged() throws IOException {
        assertTrue(run().contains("[Staffviewer] Staffviewer plugin now enabled"));
        // No command has run yet, so this file can only come from enable saving the defaults.
        assertEquals("title: Staff\nstaffmembers: Nobody yet\nendline: Ask a staff member for help\n", config());
        assertTrue(run("stop").contains("[Staffviewer] Staffviewer as been disabled"));
    }

    @Test
    void staffListsForPlayersOnly() {
        String out = run("Player1: /staff");
        assertTrue(out.contains("[Player1] \u00a7lStaff\n"));
        assertTrue(out.contains("Staff members: \u00a7aNobody yet"));
        assertTrue(out.contains("Ask a staff member for help"));
        // The same command from the console prints nothing, which the empty result shows.
        assertEquals("", run("staff"));
    }

    @Test
    void settersChangeListingAndFileAndBareOnesChangeNothing() throws IOException {
        String out = run("stafftitle Our Team", "staffadd Anna Ben", "staffedit Be nice");
        assertTrue(out.contains("You have set the title for /staff"));
        assertTrue(out.contains("You have added a staff member"));
        assertTrue(out.contains("You have added a message at the end"));
        out = run("stafftitle", "staffadd", "staffedit");
        assertTrue(out.contains("You need to put something"));
        assertTrue(out.contains("You can't add know one"));
        assertTrue(out.contains("You need to add a message"));
        out = run("Player1: staff");
        assertTrue(out.contains("\u00a7lOur Team \n"));
        assertTrue(out.contains("\u00a7aAnna Ben \n"));
        assertTrue(out.contains("\u00a7lBe nice \n"));
        // Each value ends in a space, as the listing above also shows, so the YAML writer quotes
        // it, as in 'Our Team '.
        assertEquals("title: 'Our Team '\nstaffmembers: 'Anna Ben '\nendline: 'Be nice '\n", config());
    }

    @Test
    void nonOperatorCannotSetTitle() {
        // Player1 was never made an operator with an op line, and the next check shows the title
        // stayed Staff.
        assertTrue(run("Player1: stafftitle Hack").contains("[Player1] \u00a76[StaffViewer]\u00a7bYou don't have permission"));
        assertTrue(run("Player1: staff").contains("\u00a7lStaff\n"));
    }

    @Test
    void helpAndInfoGoToPlayersOnly() {
        String out = run("Player1: staffhelp", "Player1: staffinfo");
        assertTrue(out.contains("[Player1] \u00a76[StaffViewer]\u00a7bHere is the list of commands"));
        assertTrue(out.contains("[Player1] \u00a76[StaffViewer]\u00a7bHere you will find information about the plugin"));
        assertEquals("", run("staffhelp", "staffinfo"));
    }
}
