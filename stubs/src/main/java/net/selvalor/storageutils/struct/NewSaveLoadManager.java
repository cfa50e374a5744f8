// Stand-in for the maker's storageutils library.
package net.selvalor.storageutils.struct;

import com.google.gson.Gson;
import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.bukkit.plugin.Plugin;

public abstract class NewSaveLoadManager<K, V extends NewKeyToSave<K>> {
	private final Map<K, V> cache = new ConcurrentHashMap<>();
	private final Gson gson;
	private final File folder;
	private final Class<V> valueClass;

	public NewSaveLoadManager(Plugin plugin, Gson gson, String folder, Class<V> valueClass) {
		this.gson = gson;
		this.folder = new File(plugin.getDataFolder(), folder);
		this.valueClass = valueClass;
	}

	public boolean containsKey(K key) { return cache.containsKey(key); }
	public void addToCache(V value) { cache.put(value.getKey(), value); }
	public V getFromCache(K key) { return cache.get(key); }
	public abstract String serialize(K key);
	public abstract K deserialize(String string);

	public void saveAll() {
		folder.mkdirs();
		for (V value : cache.values()) {
			try (Writer writer = Files.newBufferedWriter(new File(folder, serialize(value.getKey()) + ".json").toPath())) {
				gson.toJson(value, writer);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public void loadAll() {
		folder.mkdirs();
		for (File file : folder.listFiles((dir, name) -> name.endsWith(".json"))) {
			try (Reader reader = Files.newBufferedReader(file.toPath())) {
				V value = gson.fromJson(reader, valueClass);
				value.setKey(deserialize(file.getName().replace(".json", "")));
				addToCache(value);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}
}
