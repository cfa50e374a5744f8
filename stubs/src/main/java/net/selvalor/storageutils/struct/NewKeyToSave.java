// Stand-in for the maker's storageutils library.
package net.selvalor.storageutils.struct;

public interface NewKeyToSave<K> {
	K getKey();
	void setKey(K key);
}
