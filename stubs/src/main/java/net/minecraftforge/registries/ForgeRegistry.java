// Stand-in for Forge's ForgeRegistry: a registry kept in registration order.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends ForgeRegistryEntry<V>> implements IForgeRegistry<V> {
	private final Class<V> superType;
	private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

	public ForgeRegistry(Class<V> superType) {
		this.superType = superType;
	}

	/**
	 * A registered block item becomes its block's item.
	 */
	@SafeVarargs
	@Override
	public final void registerAll(V... values) {
		for (V value : values) {
			// Unlike Forge, which throws on a null registry name, this stub stores the entry under
			// null.
			entries.put(value.getRegistryName(), value);
			if (value instanceof BlockItem)
				Item.BY_BLOCK.put(((BlockItem) value).getBlock(), (Item) value);
		}
	}

	@Override
	public V getValue(ResourceLocation name) {
		return entries.get(name);
	}

	@Override
	public Collection<V> getValues() {
		return entries.values();
	}

	@Override
	public Class<V> getRegistrySuperType() {
		return superType;
	}
}
