// Stand-in for Forge's IForgeRegistry: entries by registry name.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V> {
	@SuppressWarnings("unchecked")
	void registerAll(V... values);

	/**
	 * The entry of that name, or null.
	 */
	V getValue(ResourceLocation name);

	/**
	 * Every entry, in the order registered.
	 */
	Collection<V> getValues();

	Class<V> getRegistrySuperType();
}
