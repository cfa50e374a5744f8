package net.selvalor.showcase;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.StandInServer;
import standin.StandInServer.StandInInventory;

/** One stand-in server loads the plug-in through plugin.yml; each test has its own players. */
class ShowcasePluginTest {

	/**
	 * Static because JUnit makes a new instance for each test, while the server must outlive them
	 * all.
	 */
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
		// With no lines this only reads the current screen. getPlayer gives null for a name that
		// never joined, so this throws for such a name.
		return server.getPlayer(name).getOpenInventory();
	}

	/** Every click in these screens must come back cancelled. */
	private static StandInInventory click(String name, boolean top, int slot, boolean right) {
		assertTrue(server.click(server.getPlayer(name), top, slot, right).isCancelled());
		return run(name);
	}

	private static StandInInventory addDiamond(String name) {
		run(name, "join " + name, "give " + name + " diamond", name + " /showcase");
		// Clicking the diamond in inventory slot 0 opens the confirm screen. Top slot 0 of that
		// screen adds the diamond and goes back to the showcase.
		click(name, false, 0, false);
		return click(name, true, 0, false);
	}

	@Test
	void showcaseOpensOwnShowcase() {
		StandInInventory screen = run("Alice", "join Alice", "Alice /showcase");
		assertEquals("Alice's Showcase", screen.getTitle());
		assertEquals(Material.ARROW, screen.getItem(45).getType());
		assertEquals(Material.ARROW, screen.getItem(53).getType());
		// Slots 45 and 53 hold the page arrows, and slots 46 to 52 hold black panes whose colour
		// is kept in the durability.
		for (int slot = 46; slot < 53; slot++) {
			assertEquals(DyeColor.BLACK.getWoolData(), screen.getItem(slot).getDurability());
		}
	}

	@Test
	void showcaseOtherAndAliasOpenOthersShowcase() {
		addDiamond("Bob");
		assertEquals("Bob's Showcase", run("Cody", "join Cody", "Cody /showcase Bob").getTitle());
		assertEquals(Material.DIAMOND, run("Cody", "Cody /showcase", "Cody /showcases Bob").getItem(0).getType());
	}

	@Test
	void consoleIsRefused() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out));
		server.handle("/showcase");
		System.setOut(console);
		assertTrue(out.toString().contains("[to CONSOLE] \u00a7cCommand can't be executed"));
	}

	@Test
	void addTakesOnlyOneStack() {
		run("Dana", "join Dana", "give Dana dirt", "give Dana dirt", "Dana /showcase");
		assertEquals(Material.DIRT, click("Dana", false, 1, false).getItem(4).getType());
		// The dirt clicked in slot 1 shows in slot 4 of the confirm screen, and confirming adds
		// one stack. Removal takes the first similar stack, so slot 0 empties while slot 1 keeps
		// its dirt.
		assertEquals(2, click("Dana", true, 0, false).getItem(0).getItemMeta().getLore().size());
		assertNull(server.getPlayer("Dana").getInventory().getItem(0));
		assertEquals(Material.DIRT, server.getPlayer("Dana").getInventory().getItem(1).getType());
	}

	@Test
	void deleteRemovesTheItem() {
		addDiamond("Emma");
		assertEquals("Showcase Confirm", click("Emma", true, 0, true).getTitle());
		assertNull(click("Emma", true, 0, false).getItem(0));
	}

	@Test
	void otherClicksDoNothingAndCancelKeepsAll() {
		addDiamond("Finn");
		run("Gus", "join Gus", "give Gus dirt", "Gus /showcase Finn");
		click("Gus", false, 0, false);
		assertEquals("Finn's Showcase", click("Gus", true, 0, true).getTitle());
		click("Finn", true, 0, false);
		assertEquals("Finn's Showcase", click("Finn", true, 10, true).getTitle());
		run("Finn", "give Finn dirt");
		click("Finn", false, 0, false);
		// Top slot 8 of the confirm screen cancels, so showcase slot 1 stays empty and the dirt
		// stays in inventory slot 0.
		assertNull(click("Finn", true, 8, false).getItem(1));
		assertEquals(Material.DIRT, server.getPlayer("Finn").getInventory().getItem(0).getType());
	}

	@Test
	void arrowsPageThroughMoreThan45Items() {
		run("Hal", "join Hal", "Hal /showcase");
		// Amounts 1 to 46 make every stack distinct. Each add empties inventory slot 0 for the
		// next give.
		for (int amount = 1; amount <= 46; amount++) {
			run("Hal", "give Hal dirt " + amount);
			click("Hal", false, 0, false);
			click("Hal", true, 0, false);
		}
		// Page one shows items 1 to 45 in slots 0 to 44. The right arrow then shows item 46 first,
		// and the left arrow brings back item 1.
		assertEquals(45, run("Hal", "Hal /showcase").getItem(44).getAmount());
		assertEquals(46, click("Hal", true, 53, false).getItem(0).getAmount());
		assertEquals(1, click("Hal", true, 45, false).getItem(0).getAmount());
	}

	@Test
	void showcasesSurviveARestart() throws Exception {
		ItemStack saved = addDiamond("Ida").getItem(0);
		// Ida stays joined across the restart because players belong to the server, not the
		// plug-in.
		server.disable();
		server.enable();
		ItemStack loaded = run("Ida", "Ida /showcase").getItem(0);
		assertEquals(saved.getType(), loaded.getType());
		assertEquals(saved.getItemMeta().getLore(), loaded.getItemMeta().getLore());
	}

	@Test
	void timedSaveWritesWithoutDisable() throws Exception {
		server.disable();
		server.enable();
		addDiamond("Jon");
		File file = new File(ShowcasePlugin.getInstance().getDataFolder(), "data/" + server.getPlayer("Jon").getUniqueId() + ".json");
		// Jon appears in no other test, and the server is not disabled after his add, so only the
		// timed save can write his file. The loop waits up to 50 × 100 ms.
		for (int wait = 0; wait < 50 && !file.exists(); wait++) {
			Thread.sleep(100);
		}
		assertTrue(file.exists());
	}
}
