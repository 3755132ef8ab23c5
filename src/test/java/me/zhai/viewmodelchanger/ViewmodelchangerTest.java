/*
 * Launches the client through Knot.launch in a temporary game directory, optionally writing a
 * config JSON there first. Each test feeds console lines through System.in and captures everything
 * printed to standard output and error. It then checks that text for screen listings, log lines,
 * error messages and the pose printed for each rendered item or arm. All runs within one test
 * share the directory, so a later run reads what an earlier run saved.
 */
package me.zhai.viewmodelchanger;

import net.fabricmc.loader.impl.launch.knot.Knot;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertTrue;

/** Starts the stand-in client with the mod, as the README does, and reads what it prints. */
class ViewmodelchangerTest {
    private static final String SCREEN = "/viewmodelchanger\n";
    /**
     * The pose printed for the identity transform: no move, no turn and unit scale.
     */
    private static final String UNCHANGED = "translate (0.00, 0.00, 0.00) rotate (0.00, 0.00, 0.00) scale (1.00, 1.00, 1.00)\n";

    @TempDir
    Path gameDir;

    /**
     * A null config writes no file, so the mod starts from a missing file. Each launch loads the
     * mod's classes afresh, so a saved file is read again from disk.
     */
    private String run(String config, String input) throws Exception {
        Path file = gameDir.resolve("config/viewmodelchanger.json");
        if (config != null) {
            Files.createDirectories(file.getParent());
            Files.writeString(file, config);
        }
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        System.setOut(new PrintStream(buffer, true));
        // This runs after setOut, so System.out is already the buffer and error output lands in
        // the same text.
        System.setErr(System.out);
        try {
            Knot.launch(gameDir);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return buffer.toString();
    }

    private static void assertContains(String output, String... parts) {
        for (String part : parts) assertTrue(output.contains(part), part + " not in:\n" + output);
    }

    @Test
    void startInitializesAndChatCommandOpensTheScreen() throws Exception {
        // The dispatcher reports the index of the first space. That index is 16, the length of
        // viewmodelchanger without its slash. The bare command that follows then opens the screen.
        assertContains(run("{offsetX: 0.25}", "/viewmodelchanger extra\n" + SCREEN), "ViewModelChanger initialized!",
                "Incorrect argument for command at position 16\nViewModelChanger\n[General]\n1. Enabled: true\nPosition:\n2. Offset X: 0.25\n");
    }

    @Test
    void modMenuOpensTheScreenAndCloseReturnsToModMenu() throws Exception {
        // Closing prints the parent screen's title, Mods, right after the last option, 15.
        assertTrue(run(null, "modmenu\nclose\n").endsWith("15. Disable Equip Animation: false\nMods\n"));
    }

    @Test
    void malformedFileGivesDefaultsAndScreenSavesEditsRefusingBadValues() throws Exception {
        // The broken JSON logs the warning and gives Offset X 0.0. The values yes and abc are
        // refused, and the edit to option 4 after save is dropped on close.
        assertContains(run("{offsetX: [", SCREEN + "set 2 0.5\nset 14 true\nset 14 yes\nset 3 abc\nsave\nset 4 1\nclose\n"),
                "Could not read", "2. Offset X: 0.0\n", "Not true or false: yes\n", "For input string: \"abc\"\n");
        assertContains(Files.readString(gameDir.resolve("config/viewmodelchanger.json")), "\"offsetX\": 0.5,", "\"applyToHand\": true,");
        assertContains(run(null, SCREEN), "2. Offset X: 0.5\n3. Offset Y: 0.0\n4. Offset Z: 0.0\n", "14. Apply to Hand: true");
    }

    @Test
    void slidersKeepRangeAndStepAndResetGoesToTheDefault() throws Exception {
        // Offset X 5 is cut to 2.0, Scale Y -1 rises to 0.1 and 44.6 rounds to 45.0. Reset sets
        // Scale X to its default 1.0, not the 2.0 read from the file.
        String output = run("{scaleX: 2.0}", SCREEN + "set 2 5\nset 6 -1\nset 8 44.6\nreset 5\nreset 2\n");
        assertContains(output, "2. Offset X: 2.0\n");
        assertContains(output.substring(output.lastIndexOf("Position:")),
                "2. Offset X: 0.0\n", "5. Scale X: 1.0\n6. Scale Y: 0.1\n", "8. Rotation X: 45.0\n");
    }

    @Test
    void heldItemsAreMovedTurnedAndScaledUnlessDisabled() throws Exception {
        // Each render ends with an equip line, so splitting on it gives one frame per render. The
        // frames show both hands, then the hands swapped by mainhand, then an empty main hand,
        // then the mod disabled.
        String[] frames = run("{offsetX: 0.1, offsetY: 0.2, offsetZ: 0.3, rotationX: 10, rotationY: 20, rotationZ: 30,"
                + " scaleX: 2, scaleZ: 0.5, disableEquipAnimation: true}",
                "hold main stone\nhold off torch\nrender\nmainhand\nrender\nmainhand\nhold main empty\nrender\n" + SCREEN + "set 1 false\nsave\nrender\n").split("equip main");
        assertContains(frames[0], "item stone: translate (0.10, 0.20, 0.30) rotate (10.00, 20.00, 30.00) scale (2.00, 1.00, 0.50)\n"
                + "item torch: translate (-0.10, 0.20, 0.30) rotate (10.00, 20.00, 30.00) scale (2.00, 1.00, 0.50)\n");
        // After the swap, the X offset is mirrored for whichever item is on the left arm.
        assertContains(frames[1], "stone: translate (-0.10", "torch: translate (0.10");
        assertContains(frames[2], "arm right: " + UNCHANGED);
        assertContains(frames[3], "item torch: " + UNCHANGED);
    }

    @Test
    void emptyHandIsMovedTurnedAndScaledWithApplyToHand() throws Exception {
        // Offset twice: after the push in method_3228 and in method_3219.
        assertContains(run("{offsetY: 0.1, rotationY: 45, scaleX: 2, scaleY: 2, scaleZ: 2, applyToHand: true}", "render\n"),
                "arm right: translate (0.00, 0.20, 0.00) rotate (0.00, 45.00, 0.00) scale (2.00, 2.00, 2.00)\n");
    }

    @Test
    void swingTranslationIsScaledPerAxisUnlessDisabled() throws Exception {
        // At swing 0.5 the plain swing move is (-0.40, 0.20, -0.20). Multiplied by (2, 0, 0.5), it
        // becomes (-0.80, 0.00, -0.10).
        assertContains(run("{swingX: 2, swingY: 0, swingZ: 0.5, disableEquipAnimation: true}",
                        "hold main stone\nswing 0.5\nrender\n" + SCREEN + "set 1 false\nsave\nrender\n"),
                "item stone: translate (-0.80, 0.00, -0.10)", "item stone: translate (-0.40, 0.20, -0.20)");
    }

    @Test
    void equipAnimationDipsUnlessDisabled() throws Exception {
        String output = run(null, "hold main stone\nrender\nrender\nrender\n" + SCREEN + "set 15 true\nsave\nhold main torch\nrender\n");
        assertContains(output, "equip main 0.00 off 1.00\n");
        // With the dip disabled, a newly held torch is at full equip at once and drawn unchanged.
        assertTrue(output.endsWith("item torch: " + UNCHANGED + "equip main 1.00 off 1.00\n"));
    }

    @Test
    void dataGenerationCreatesThePack() throws Exception {
        System.setProperty("fabric-api.datagen", "true");
        try {
            assertTrue(run(null, SCREEN).endsWith("Data generation: 1 pack(s) created for viewmodelchanger\n"));
        } finally {
            // The property is JVM-wide, so it is cleared even on failure to keep other runs from
            // doing data generation.
            System.clearProperty("fabric-api.datagen");
        }
    }
}
