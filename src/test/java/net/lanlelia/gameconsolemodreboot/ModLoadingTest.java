/*
 * Loads the mod through Main.load and checks what registration left behind. It checks that the 13
 * console holder fields are the registered blocks, each with a BlockItem of the same name. It also
 * checks that the Sony and Microsoft tabs list their consoles once each under the expected icon,
 * that client setup put every block on the cutout layer, and that the JSON resources chain from
 * blockstate and item model to a model and then a texture that exist on the class path.
 */
package net.lanlelia.gameconsolemodreboot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.lanlelia.gameconsolemodreboot.block.PlayStation2k13Block;
import net.lanlelia.gameconsolemodreboot.block.PlayStation2k16Block;
import net.lanlelia.gameconsolemodreboot.block.PlayStation2k20399Block;
import net.lanlelia.gameconsolemodreboot.block.PlayStation2k6Block;
import net.lanlelia.gameconsolemodreboot.block.PlayStation2k7Block;
import net.lanlelia.gameconsolemodreboot.block.PlayStation2kBlock;
import net.lanlelia.gameconsolemodreboot.block.Xbox20137thBlock;
import net.lanlelia.gameconsolemodreboot.block.Xbox20138thBlock;
import net.lanlelia.gameconsolemodreboot.block.Xbox2016Block;
import net.lanlelia.gameconsolemodreboot.block.Xbox2017Block;
import net.lanlelia.gameconsolemodreboot.block.Xbox2019Block;
import net.lanlelia.gameconsolemodreboot.block.Xbox2020SBlock;
import net.lanlelia.gameconsolemodreboot.block.Xbox2020XBlock;
import net.lanlelia.gameconsolemodreboot.itemgroup.MicrosoftItemGroup;
import net.lanlelia.gameconsolemodreboot.itemgroup.SonyItemGroup;
import net.minecraft.block.Block;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.util.Direction;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mod as the stand-in launcher loads it: registration, holders, tabs, client setup and the
 * resources that name and draw the consoles.
 */
class ModLoadingTest {
	@BeforeAll
	static void load() throws Exception {
		Main.load();
	}

	/**
	 * Reads the consoles' static block fields, which are filled only after registration.
	 */
	private static List<Block> playStations() {
		return Arrays.asList(PlayStation2kBlock.block, PlayStation2k6Block.block, PlayStation2k7Block.block, PlayStation2k13Block.block,
				PlayStation2k16Block.block, PlayStation2k20399Block.block);
	}

	private static List<Block> xboxes() {
		return Arrays.asList(Xbox2016Block.block, Xbox2020XBlock.block, Xbox2020SBlock.block, Xbox2017Block.block, Xbox2019Block.block,
				Xbox20138thBlock.block, Xbox20137thBlock.block);
	}

	@Test
	void registersEachConsoleWithItsHolderAndAnItemThatPlacesIt() {
		Set<Block> holders = new HashSet<>(playStations());
		holders.addAll(xboxes());
		// Had the fields stayed null, the set would hold one element instead of 13. The count also
		// catches two fields sharing one object.
		assertEquals(13, holders.size());
		// The registry must hold exactly these blocks and no others.
		assertEquals(holders, new HashSet<>(ForgeRegistries.BLOCKS.getValues()));
		assertEquals(13, ForgeRegistries.ITEMS.getValues().size());
		for (Block block : holders) {
			assertTrue(block.getRegistryName().toString().startsWith("game_console_mod_reboot:"), block.getRegistryName().toString());
			// The item is looked up under the block's own name, so a missing item fails with a
			// null pointer and a non-BlockItem fails with a ClassCastException.
			Item item = ForgeRegistries.ITEMS.getValue(block.getRegistryName());
			assertSame(block, ((BlockItem) item).getBlock());
			// func_199767_j reads Item.BY_BLOCK, so registering the item must also have linked it
			// there.
			assertSame(item, block.func_199767_j());
		}
	}

	@Test
	void sonyAndMicrosoftTabsListTheirConsolesUnderTheirIcons() {
		assertTabLists(SonyItemGroup.tab, PlayStation2k20399Block.block, playStations());
		assertTabLists(MicrosoftItemGroup.tab, Xbox2020XBlock.block, xboxes());
	}

	private static void assertTabLists(ItemGroup tab, Block icon, List<Block> consoles) {
		assertSame(icon.func_199767_j(), tab.func_78016_d().getItem());
		assertTrue(tab.hasSearchBar());
		// Set equality alone would accept a tab that lists an item twice. The size check below
		// catches that: six PlayStations with one listed twice gives 7.
		assertEquals(consoles.stream().map(Block::func_199767_j).collect(Collectors.toSet()), new HashSet<>(tab.getItems()));
		assertEquals(consoles.size(), tab.getItems().size());
	}

	@Test
	void clientSetupPutsEveryConsoleOnTheCutoutLayer() {
		// This holds only if the clientLoad calls made during Main.load's client setup event set
		// the layer. The message names the failing block.
		for (Block block : ForgeRegistries.BLOCKS.getValues())
			assertSame(RenderType.func_228643_e_(), RenderTypeLookup.getRenderLayer(block), block.getRegistryName().toString());
	}

	/**
	 * Every tab and console has an English name, and every facing and item of a console names a
	 * model, and that model a texture, that the mod holds.
	 */
	@Test
	void resourcesNameAndDrawEveryConsole() throws Exception {
		// These texts come from the mod's en_us.json, which Main.readLanguage loads.
		assertEquals("Sony", Main.translate(SonyItemGroup.tab.getTranslationKey()));
		assertEquals("Microsoft", Main.translate(MicrosoftItemGroup.tab.getTranslationKey()));
		assertEquals("PlayStation 2k20399", Main.translate(PlayStation2k20399Block.block.getTranslationKey()));
		for (Block block : ForgeRegistries.BLOCKS.getValues()) {
			// For a name "ns:x" this is "x", which names both the blockstate file and the item
			// model.
			String path = block.getRegistryName().toString().split(":")[1];
			// translate returns the key itself when there is no entry, so a differing result means
			// en_us has this key.
			assertTrue(!Main.translate(block.getTranslationKey()).equals(block.getTranslationKey()), path);
			JsonObject variants = json("blockstates/" + path).getAsJsonObject("variants");
			// A facing missing from the variants gives a null object here, which makes the test
			// fail with an exception.
			for (Direction facing : HorizontalBlock.field_185512_D.getAllowedValues())
				assertModelHeld(variants.getAsJsonObject("facing=" + facing.name().toLowerCase()).get("model").getAsString());
			// The item model is checked through the model it names as its parent.
			assertModelHeld(json("models/item/" + path).get("parent").getAsString());
		}
	}

	private static void assertModelHeld(String model) throws Exception {
		// A model named ns:p is read from models/p.json, and its all texture ns:t must exist as
		// textures/t.png. Other texture keys are not checked.
		String texture = json("models/" + model.split(":")[1]).getAsJsonObject("textures").get("all").getAsString();
		assertNotNull(ModLoadingTest.class.getResource("/assets/game_console_mod_reboot/textures/" + texture.split(":")[1] + ".png"), texture);
	}

	private static JsonObject json(String name) throws Exception {
		// A missing file gives a null stream, and the assertion reports the file by name.
		try (InputStream in = ModLoadingTest.class.getResourceAsStream("/assets/game_console_mod_reboot/" + name + ".json")) {
			assertNotNull(in, name);
			return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		}
	}
}
