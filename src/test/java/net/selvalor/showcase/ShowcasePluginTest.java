package net.selvalor.showcase;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.StandInServer;
import standin.StandInServer.StandInInventory;

/** One stand-in server loads the plug-in through plugin.yml; each test has its own players. */
class ShowcasePluginTest {

	private static StandInServer server;

	@BeforeAll
	static void start() throws Exception {
		server = new StandInServer(Files.createTempDirectory("showcase").toFile());
		server.enable();
	}

	/** Runs console lines; returns the screen that NAME has open. */
	private static StandInInventory run(String name, String... lines) {
		for (String line : lines) {
			server.handle(line);
		}
		return server.getPlayer(name).getOpenInventory();
	}

	@Test
	void showcaseOpensOwnShowcase() {
		StandInInventory screen = run("Alice", "join Alice", "Alice /showcase");
		assertEquals("Alice's Showcase", screen.getTitle());
		assertEquals(Material.ARROW, screen.getItem(45).getType());
		assertEquals(Material.ARROW, screen.getItem(53).getType());
		for (int slot = 46; slot < 53; slot++) {
			assertEquals(DyeColor.BLACK.getWoolData(), screen.getItem(slot).getDurability());
		}
	}
}
