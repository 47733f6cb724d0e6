package me.Build_.Collective;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

/** Starts the stand-in server with the three built plugins and types the given lines into it. */
class CollectiveTest {

	static String type(String... lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(UTF_8)));
		System.setOut(new PrintStream(out, true, UTF_8));
		try {
			Server.main(new String[] { jar(Eat.class), jar(Main.class), jar(Warn.class) });
		} finally {
			System.setOut(console);
		}
		// Colour codes are left out, so that the lines read as the player sees them.
		return out.toString(UTF_8).replaceAll("\u00a7.", "");
	}

	static String jar(Class<?> plugin) throws Exception {
		return new File(plugin.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
	}

	@Test
	void startEnablesEachPluginFromItsPluginYmlAndDisablesItWhenInputEnds() throws Exception {
		List<String> log = new ArrayList<>();
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				log.add(record.getMessage());
			}
			public void flush() {
			}
			public void close() {
			}
		};
		Logger.getLogger("Minecraft").addHandler(handler);
		type();
		Logger.getLogger("Minecraft").removeHandler(handler);
		assertEquals(List.of("Eat Version 1.0 Tell your players to get hungry!", "OpMe Version 1.0 was successfully enabled!",
				"Warn Version 1.0 was successfully enabled!", "Eat was successfully disabled. Goodbye!",
				"OpMe was successfully disabled. Goodbye!", "Warn was successfully disabled. Goodbye!"), log);
	}
}
