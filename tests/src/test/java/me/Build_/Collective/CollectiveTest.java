package me.Build_.Collective;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/** Starts the stand-in server with the three built plugins and types the given lines into it. */
class CollectiveTest {

	/**
	 * The lines are joined by newlines; main reads them until input ends and then disables every
	 * plugin, so the call returns only after the whole session. Output goes to an autoflushing
	 * buffer and is restored in finally, even when main throws.
	 */
	static String type(String... lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(UTF_8)));
		System.setOut(new PrintStream(out, true, UTF_8));
		try {
			// The jar order sets the order of enabling and disabling that the first test expects.
			Server.main(new String[] { jar(Eat.class), jar(Main.class), jar(Warn.class) });
		} finally {
			System.setOut(console);
		}
		// Each section sign and the one character after it, the form ChatColor gives a colour, is
		// removed: "§a[Eat]" becomes "[Eat]".
		return out.toString(UTF_8).replaceAll("\u00a7.", "");
	}

	static String jar(Class<?> plugin) throws Exception {
		// The location is the jar or class directory the plugin class came from; File.toURI ends a
		// directory with a slash, which URLClassLoader needs in order to read plugin.yml from a
		// directory.
		return new File(plugin.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
	}

	@Test
	void startEnablesEachPluginFromItsPluginYmlAndDisablesItWhenInputEnds() throws Exception {
		List<String> log = new ArrayList<>();
		Logger logger = Logger.getLogger("Minecraft");
		// The filter records each message and returns the result of List.add, which is true for an
		// ArrayList, so records are still logged.
		logger.setFilter(record -> log.add(record.getMessage()));
		// With no lines the input is empty, so readLine gives null at once and only the enable and
		// disable messages are logged.
		type();
		// Cleared so that later tests don't keep adding to this list.
		logger.setFilter(null);
		assertEquals(List.of("Eat Version 1.0 Tell your players to get hungry!", "OpMe Version 1.0 was successfully enabled!",
				"Warn Version 1.0 was successfully enabled!", "Eat was successfully disabled. Goodbye!",
				"OpMe was successfully disabled. Goodbye!", "Warn was successfully disabled. Goodbye!"), log);
	}

	// In each test below, no usage text follows a handled command.
	@Nested
	class EatCommand {

		@Test
		void eatKillsTheTargetAndTellsEveryone() throws Exception {
			// Lowercase bob still finds Bob, since players are stored and looked up by lowercased
			// name.
			assertEquals("""
					Bob's health is set to 0.0
					[Alice] [Eat] You've just successfully eaten Bob!
					[Alice] [Eat] Someone just took a byte of Bob!
					[Bob] [Eat] Someone just took a byte of Bob!
					""", type("join Alice op", "join Bob", "Alice /eat bob"));
		}

		@Test
		void eatRefusesAMissingNameAnOfflineNameAndASenderWithoutPermission() throws Exception {
			assertEquals("""
					[Alice] [Eat] Incorrect command syntax! /eat <player>
					[Alice] [Eat] Oops, Carl is offline. :c
					[Bob] [Eat] Either you don't have permission, or there's a bug. :c
					""", type("join Alice op", "join Bob", "Alice /eat", "Alice /eat Carl", "Bob /eat Alice"));
		}
	}

	@Nested
	class OpCommands {

		@Test
		void opmeAndForceopAreBroadcastAsATryInAnyCase() throws Exception {
			// Labels are looked up lowercased, so /OpMe and /FORCEOP both reach their plugin.
			assertEquals("""
					[Bob] [NO-OP] Tried to OP youself? Nice try.
					[Alice] [NO-OP]Bob Just tried to OP himself. #fail
					[Bob] [NO-OP]Bob Just tried to OP himself. #fail
					[Bob] [NO-OP] Tried to OP youself? Nice try.
					[Alice] [NO-OP]Bob Just tried to OP himself. #fail
					[Bob] [NO-OP]Bob Just tried to OP himself. #fail
					""", type("join Alice op", "join Bob", "Bob /OpMe", "Bob /FORCEOP"));
		}

		@Test
		void opMakesTheTargetAnOperator() throws Exception {
			assertEquals("""
					[Alice] [System] Success! You've just opped: Bob
					Bob is now an operator
					[Bob] [System] You've just been opped by: Alice
					[CONSOLE] [System] Success! You've just opped: Carl
					Carl is now an operator
					[Carl] [System] You've just been opped by: CONSOLE
					""", type("join Alice op", "join Bob", "join Carl", "Alice /op Bob", "CONSOLE /op Carl"));
		}

		@Test
		void opSendsTheUsageAfterAnOfflineNameAndNotAfterWrongArguments() throws Exception {
			// Only the false return for Carl makes the server send /op <player>, with <command>
			// replaced by the typed label.
			assertEquals("""
					[Alice] [System] Player not found: Carl
					[Alice] /op <player>
					[Alice] [System] Incorrect syntax! Usage: /op <player>
					""", type("join Alice op", "Alice /op Carl", "Alice /op"));
		}

		@Test
		void opWithoutPermissionKicksTheSender() throws Exception {
			// Once kicked, Bob is offline, so getPlayer gives null for him and the later /eat
			// finds no one.
			assertEquals("""
					[Bob] [NO-OP] Tried to OP yourself? Nice try.
					[Alice] [NO-OP] Bob Just tried to OP himself. #fail
					[Bob] [NO-OP] Bob Just tried to OP himself. #fail
					Bob was kicked: I sincerely hope you didn't think you could just OP yourself.
					[Alice] [Eat] Oops, Bob is offline. :c
					""", type("join Alice op", "join Bob", "Bob /op Bob", "Alice /eat Bob"));
		}
	}

	@Nested
	class WarnCommand {

		@Test
		void warnTellsTheTargetTheReason() throws Exception {
			assertEquals("""
					[Alice] [Warn] Successfully warned Bob!
					[Bob] [Warn] You have been warned for: spam!
					""", type("join Alice op", "join Bob", "Alice /warn Bob spam"));
		}

		@Test
		void warnRefusesAnOfflineNameAReasonOfManyWordsAndASenderWithoutPermission() throws Exception {
			// The \s escape keeps the trailing space that a text block would otherwise strip.
			assertEquals("""
					[Alice] [Warn] Player not found: Carl
					[Alice] [Warn] Incorrect Syntax! Usage: /warn <player> <reason>.
					[Alice] [Warn] Reason must be 1 word only, like 'spam' or 'grief'.\s
					[Bob] [Warn] Leave it to staff to warn people, please.
					""", type("join Alice op", "join Bob", "Alice /warn Carl spam", "Alice /warn Bob too much spam", "Bob /warn Alice spam"));
		}
	}
}
