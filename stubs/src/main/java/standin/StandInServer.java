// Bukkit server stand-in: loads the plug-in that plugin.yml names and plays the host from console lines.
package standin;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Consumer;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.*;

public class StandInServer implements Server, PluginManager, BukkitScheduler, ConsoleCommandSender {
	private final File root;
	private final SimpleCommandMap commandMap = new SimpleCommandMap();
	private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
	private final List<Consumer<Event>> handlers = new CopyOnWriteArrayList<>();
	private ScheduledExecutorService clock;
	private JavaPlugin plugin;

	public StandInServer(File root) {
		this.root = root;
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."));
		server.enable();
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null && !line.trim().equals("stop"); ) {
			try {
				server.handle(line);
			} catch (RuntimeException e) {
				System.out.println(e);
			}
		}
		server.disable();
	}

	/**
	 * plugin.yml is read as Java properties, so only flat key: value lines such as name, main and
	 * version come through, while Bukkit parses it as YAML.
	 */
	public void enable() throws Exception {
		clock = Executors.newSingleThreadScheduledExecutor();
		Properties description = new Properties();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			description.load(in);
		}
		String name = description.getProperty("name");
		plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getDeclaredConstructor().newInstance();
		plugin.init(name, new File(root, "plugins/" + name));
		plugin.onEnable();
		System.out.println("Enabled " + name + " " + description.getProperty("version"));
	}

	/**
	 * Listeners stay registered here, so each later enable adds another set of handlers, while
	 * Bukkit unregisters a disabled plug-in's listeners.
	 */
	public void disable() {
		callEvent(new PluginDisableEvent(plugin));
		clock.shutdownNow();
		plugin.onDisable();
	}

	public synchronized void handle(String line) {
		String[] words = line.trim().split(" +");
		String command = line.substring(line.indexOf('/') + 1);
		if (line.startsWith("/")) {
			command(this, command, false);
		} else if (words[0].equals("join")) {
			players.put(words[1], new StandInPlayer(words[1]));
		} else if (words[0].equals("give")) {
			int amount = words.length > 3 ? Integer.parseInt(words[3]) : 1;
			getPlayer(words[1]).getInventory().addItem(new ItemStack(Material.valueOf(words[2].toUpperCase()), amount, (short) 0));
		} else if (words[0].equals("tab")) {
			command(getPlayer(words[1]), command, true);
		} else if (words[0].equals("click")) {
			click(getPlayer(words[1]), words[2].equals("top"), Integer.parseInt(words[3]), words.length > 4);
		} else if (words[0].equals("view")) {
			System.out.println(getPlayer(words[1]).getOpenInventory());
			System.out.println(getPlayer(words[1]).getInventory());
		} else if (words.length > 1 && words[1].startsWith("/")) {
			command(getPlayer(words[0]), command, false);
		} else {
			System.out.println("Unknown line, see README.md");
		}
	}

	private void command(CommandSender sender, String commandLine, boolean tab) {
		String[] parts = commandLine.split(" ", tab ? -1 : 0);
		Command command = commandMap.getCommand(parts[0]);
		String[] args = Arrays.copyOfRange(parts, 1, parts.length);
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else if (tab) {
			System.out.println(command.tabComplete(sender, parts[0], args));
		} else {
			command.execute(sender, parts[0], args);
		}
	}

	/** No click physics: only listeners act, and a top click with no screen open lands in the inventory. */
	public synchronized InventoryClickEvent click(StandInPlayer player, boolean top, int slot, boolean rightClick) {
		Inventory open = player.getOpenInventory() == null ? player.getInventory() : player.getOpenInventory();
		InventoryClickEvent event = new InventoryClickEvent(player, open, top ? open : player.getInventory(), slot, rightClick);
		callEvent(event);
		return event;
	}

	public SimpleCommandMap getCommandMap() { return commandMap; }

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getDeclaredMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				method.setAccessible(true);
				handlers.add(event -> {
					try {
						if (method.getParameterTypes()[0].isInstance(event)) {
							method.invoke(listener, event);
						}
					} catch (ReflectiveOperationException e) {
						e.printStackTrace();
					}
				});
			}
		}
	}

	public void callEvent(Event event) { handlers.forEach(handler -> handler.accept(event)); }

	/**
	 * Tasks run on the clock's own thread under the same lock as handle and click, which stands in
	 * for Bukkit's main thread. A tick counts as 50 ms.
	 */
	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		Future<?> future = clock.scheduleAtFixedRate(() -> { synchronized (this) { task.run(); } }, delay * 50, period * 50, TimeUnit.MILLISECONDS);
		return () -> future.cancel(false);
	}

	public PluginManager getPluginManager() { return this; }
	public StandInPlayer getPlayer(String name) { return players.get(name); }
	public Collection<StandInPlayer> getOnlinePlayers() { return players.values(); }
	public String getBukkitVersion() { return "1.16.5-R0.1-SNAPSHOT"; }

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new StandInInventory(owner, size, title);
	}

	public String getName() { return "CONSOLE"; }
	public void sendMessage(String message) { System.out.println("[to CONSOLE] " + message); }

	public static class StandInPlayer implements Player {
		private final String name;
		private final StandInInventory inventory = new StandInInventory(this, 36, "Inventory");
		private StandInInventory openInventory;

		public StandInPlayer(String name) { this.name = name; }
		public String getName() { return name; }
		public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }
		public StandInInventory getInventory() { return inventory; }
		/**
		 * This is null until something is opened, and nothing here resets it, while Bukkit always
		 * gives a view, the player's own when nothing else is open.
		 */
		public StandInInventory getOpenInventory() { return openInventory; }
		public boolean isSleeping() { return false; }

		/** Derived from the name, so it stays the same across restarts. */
		public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }

		public InventoryView openInventory(Inventory inventory) {
			openInventory = (StandInInventory) inventory;
			return openInventory;
		}
	}

	public static class StandInInventory extends InventoryView implements PlayerInventory {
		private final InventoryHolder holder;
		private final String title;
		private final ItemStack[] items;

		public StandInInventory(InventoryHolder holder, int size, String title) {
			this.holder = holder;
			this.title = title;
			this.items = new ItemStack[size];
		}

		public InventoryHolder getHolder() { return holder; }
		public InventoryType getType() { return holder instanceof Player ? InventoryType.PLAYER : InventoryType.CHEST; }
		public String getTitle() { return title; }
		public ItemStack getItem(int index) { return items[index]; }
		public void setItem(int index, ItemStack item) { items[index] = item; }
		public void clear() { Arrays.fill(items, null); }

		/**
		 * The whole stack goes into the first empty slot without merging, so two single dirt gives
		 * fill slots 0 and 1. Bukkit tops up similar stacks first and hands back what doesn't fit,
		 * whereas here a full inventory gives index -1 and the array access throws.
		 */
		public void addItem(ItemStack item) { items[Arrays.asList(items).indexOf(null)] = item; }

		public HashMap<Integer, ItemStack> removeItem(ItemStack... stacks) {
			HashMap<Integer, ItemStack> leftover = new HashMap<>();
			for (int index = 0; index < stacks.length; index++) {
				ItemStack rest = stacks[index].clone();
				for (int slot = 0; slot < items.length; slot++) {
					if (rest.isSimilar(items[slot])) {
						int taken = Math.min(rest.getAmount(), items[slot].getAmount());
						rest.setAmount(rest.getAmount() - taken);
						items[slot].setAmount(items[slot].getAmount() - taken);
						items[slot] = items[slot].getAmount() == 0 ? null : items[slot];
					}
				}
				if (rest.getAmount() > 0) {
					leftover.put(index, rest);
				}
			}
			return leftover;
		}

		public String toString() {
			StringBuilder text = new StringBuilder(title);
			for (int slot = 0; slot < items.length; slot++) {
				if (items[slot] != null) {
					ItemMeta meta = items[slot].getItemMeta();
					text.append(String.format("%n  %d: %s:%d x%d %s %s", slot, items[slot].getType(), items[slot].getDurability(),
							items[slot].getAmount(), meta.getDisplayName(), meta.getLore()));
				}
			}
			return text.toString();
		}
	}

	/** Name, lore and persistent data in one map, which gives copies and equality. */
	public static class StandInItemMeta extends HashMap<String, Object> implements ItemMeta, PersistentDataContainer {
		public String getDisplayName() { return (String) get("name"); }
		public void setDisplayName(String name) { put("name", name); }
		public List<String> getLore() { return get("lore") == null ? null : new ArrayList<>((List<String>) get("lore")); }
		public void setLore(List<String> lore) { put("lore", lore == null ? null : new ArrayList<>(lore)); }
		public PersistentDataContainer getPersistentDataContainer() { return this; }
		public <T, Z> void set(NamespacedKey key, PersistentDataType<T, Z> type, Z value) { put(key.toString(), value); }
		/**
		 * The type argument is ignored here, while Bukkit checks the stored value's type against
		 * it.
		 */
		public <T, Z> Z get(NamespacedKey key, PersistentDataType<T, Z> type) { return (Z) get(key.toString()); }
		public StandInItemMeta clone() { return (StandInItemMeta) super.clone(); }
	}
}
