// Bukkit API stand-in.
package org.bukkit.persistence;

public interface PersistentDataType<T, Z> {
	/**
	 * STRING here has no conversion methods at all, unlike Bukkit, whose data types declare
	 * primitive and complex types and convert between them.
	 */
	PersistentDataType<String, String> STRING = new PersistentDataType<String, String>() {
	};
}
