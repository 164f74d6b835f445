/*
 * Runs each method the game test server collected as a JUnit dynamic test against one server
 * started on a class-wide temporary world, then checks the rules those tests rest on directly:
 * server config writing and correction, rejection of bad enchanter catalog rows, research
 * unlocking, the order of thaumicbases entries, the conditions of enchantment effects and focus
 * storage in the pouch. Tests that start on another folder or load extra data call
 * GameTestServer.start on the shared world at the end, because each start reloads the server
 * configs and data listeners that later tests read.
 */
package dorririo;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.gametest.framework.GameTestServer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.entity.living.LivingEvent.LivingTickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent.BreakSpeed;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestFactory;
import org.junit.jupiter.api.io.TempDir;

import dorririo.compat.BasesEnchantments;

import thaumcraft.api.wands.FocusStorageRegistry;

/** The game tests through the stand-in server, then the rules and error paths they rest on. */
class TinkererTest {
    @TempDir static Path world;
    static GameTestServer server;

    @BeforeAll
    static void start() throws Exception { server = GameTestServer.start(world); }

    @TestFactory
    Stream<DynamicTest> gameTests() {
        // run gives null on success and the failure text otherwise, so a failing game test shows
        // its reason as the value assertNull rejects.
        return GameTestServer.tests().stream().map(test -> DynamicTest.dynamicTest(test.getName(), () -> assertNull(server.run(test))));
    }

    @Test
    void configFileIsWrittenReadAndCorrected(@TempDir Path other) throws Exception {
        // The first start on an empty folder is expected to write the server config with its
        // default values and comments, which the checks below read back.
        GameTestServer.start(other);
        var file = other.resolve("serverconfig/thaumic_tinkerer-server.toml");
        var text = Files.readString(file);
        assertTrue(text.contains("#Allow the original flight focus impulse.\n#允许原有飞行核心推进\n") && text.contains("[shadowbeam]")
                && text.contains("[bedrock]") && text.contains("oreColumnsPerChunk = 1"), text);
        // Writes a damage of 0, a density of 99 and a dimension that is no valid id; after the
        // next start the config must hold 0, 1 and minecraft:the_end, so 0 is accepted while 99
        // and the bad id fall back, and the file is rewritten with the corrected values.
        Files.writeString(file, text.replace("baseDamage = 8", "baseDamage = 0").replace("oreColumnsPerChunk = 1", "oreColumnsPerChunk = 99")
                .replace("\"minecraft:the_end\"", "\"Not An Id\""));
        GameTestServer.start(other);
        assertEquals(List.of(0, 1, "minecraft:the_end"), List.of(TinkererConfig.SHADOW_DAMAGE.get(), TinkererConfig.BEDROCK_DENSITY.get(), TinkererConfig.KAMI_END.get()));
        text = Files.readString(file);
        assertTrue(text.contains("oreColumnsPerChunk = 1") && text.contains("kamiEndDimension = \"minecraft:the_end\""), text);
        // Reloads the configs from the shared world so later tests don't see this folder's values.
        GameTestServer.start(world);
    }

    @Test
    void catalogRejectsBadRowsAndKeepsTheOldOne() {
        var before = EnchanterCatalog.entries();
        // Each row must throw: an unregistered enchantment id, an aspect amount of 0, one of
        // 100001, and no aspects at all.
        for (var row : List.of("\"enchantment\":\"minecraft:nothing\",\"aspects\":{\"aer\":1}", "\"enchantment\":\"minecraft:smite\",\"aspects\":{\"aer\":0}",
                "\"enchantment\":\"minecraft:smite\",\"aspects\":{\"aer\":100001}", "\"enchantment\":\"minecraft:smite\",\"aspects\":{}"))
            assertThrows(IllegalArgumentException.class, () -> apply(row));
        // A rejected reload must leave the earlier catalog in place, not a partial or empty one.
        assertEquals(before, EnchanterCatalog.entries());
        var ascent = EnchanterCatalog.find(TinkererEnchantments.get("ascent_boost"));
        // ascent_boost is registered with a maximum level of 4, so 0 and 5 are the levels just
        // outside 1 to 4.
        assertThrows(IllegalArgumentException.class, () -> ascent.cost(0));
        assertThrows(IllegalArgumentException.class, () -> ascent.cost(5));
    }

    @Test
    void researchUnlocksByMainKeyOrAlternative() {
        var icon = ResourceLocation.parse("thaumic_tinkerer:icon");
        // An entry with this research value and no alternatives must unlock even for a predicate
        // that accepts no key.
        assertTrue(new EnchanterCatalog.Entry(icon, "", icon, Map.of("aer", 1)).unlocked(key -> false));
        var entry = new EnchanterCatalog.Entry(icon, "main", icon, Map.of("aer", 1), List.of("old"));
        // unlocked takes a predicate over research keys and succeeds when either the main key or
        // the alternative passes; a key that is neither gives false.
        assertTrue(entry.unlocked("main"::equals) && entry.unlocked("old"::equals));
        assertFalse(entry.unlocked("other"::equals));
    }

    @Test
    void basesEntriesComeFirstAndDatapackRowsReplaceThem() throws Exception {
        var tainted = ResourceLocation.parse("thaumicbases:tainted");
        // Unregistered enchantments are rejected, so one is registered under thaumicbases:tainted
        // before a pack row can name it.
        ForgeRegistries.ENCHANTMENTS.register(tainted, new Enchantment(Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON, new EquipmentSlot[0]) {});
        try {
            apply("\"enchantment\":\"thaumicbases:tainted\",\"aspects\":{\"vitium\":3},\"research\":\"pack\"");
            var ids = List.copyOf(EnchanterCatalog.entries().keySet());
            // The thaumicbases ids must open the catalog in their own order, and the pack row's
            // research value replaces the built-in entry for tainted.
            assertEquals(List.copyOf(BasesEnchantments.entries().keySet()), ids.subList(0, BasesEnchantments.entries().size()));
            assertEquals("pack", EnchanterCatalog.entries().get(tainted).research());
        } finally {
            // Restarting on the shared world reloads the catalog from its data alone, without the
            // pack row.
            GameTestServer.start(world);
        }
    }

    @Test
    void effectsNeedTheirEnchantmentAndCondition() {
        var player = new FakePlayer(new ServerLevel(server), new GameProfile(UUID.randomUUID(), "test"));
        var cow = EntityType.f_20557_.m_20615_(player.m_9236_());
        // A plain sword at full health changes no damage and keeps no state.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42388_));
        var hurt = new LivingHurtEvent(cow, player.m_9236_().m_269111_().m_269075_(player), 10);
        // Traced through the hurt handler: vampirism at level 0 heals 0 and at full health the
        // valiance branch is skipped, so the reused event stays at 10 before and after valiance 5;
        // below half health it would become 10 × 1.5 = 15.
        MinecraftForge.EVENT_BUS.post(hurt);
        player.m_21008_(InteractionHand.MAIN_HAND, enchanted(Items.f_42388_, "valiance", 5));
        MinecraftForge.EVENT_BUS.post(hurt);
        assertEquals(10, hurt.getAmount());
        // A new tunnel tool keeps the direction it is first used in, and speeds up only along it.
        var tool = enchanted(Items.f_42390_, "tunnel", 5);
        player.m_21008_(InteractionHand.MAIN_HAND, tool);
        player.m_146922_(-90);
        // Yaw -90 is stored as (-90 % 360 + 360) % 360 = 270; the offset from it is 0, within 45,
        // so the base speed 2 is multiplied by 1 + 0.2 × 5 = 2, giving 4.
        assertEquals(4, breakSpeed(player));
        assertEquals(270, tool.m_41783_().m_128457_("TTTunnelDirection"));
        player.m_146922_(0);
        // At yaw 0 the offset is ((0 - 270) % 360 + 540) % 360 - 180 = 90, past 45, so the speed
        // stays 2; shatter and disintegrate are at level 0 and add nothing.
        assertEquals(2, breakSpeed(player));
        // Slow fall leaves a rising entity alone.
        player.m_8061_(EquipmentSlot.FEET, enchanted(Items.f_42475_, "slow_fall", 3));
        // An upward speed of 0.5 makes the tick handler return before it slows the entity or
        // lowers the fall distance of 3.
        player.m_20334_(0, 0.5, 0);
        player.f_19789_ = 3;
        MinecraftForge.EVENT_BUS.post(new LivingTickEvent(player));
        assertTrue(player.m_20184_().f_82480_ == 0.5 && player.f_19789_ == 3);
    }

    @Test
    void pouchStoresOnlyFociInItsSlots() {
        var pouch = new ItemStack(Tinkerer.ICHOR_POUCH.get());
        var storage = FocusStorageRegistry.find(pouch);
        var focus = new ItemStack(Tinkerer.FLIGHT_FOCUS.get());
        storage.set(3, focus);
        // Setting an item that is not a focus must throw and leave the focus already in slot 3 in
        // place.
        assertThrows(IllegalArgumentException.class, () -> storage.set(3, new ItemStack(Items.f_42415_)));
        assertTrue(ItemStack.m_150942_(focus, storage.get(3)));
        // The pouch has 117 slots, 0 to 116, so -1 and 117 are the indices just outside them.
        assertFalse(storage.accepts(-1, focus) || storage.accepts(117, focus));
        storage.set(3, ItemStack.f_41583_);
        // Clearing slot 3 through the storage must reach the stack's tag, since contents reads the
        // tag afresh and must find every slot empty.
        assertTrue(IchorPouchItem.contents(pouch).stream().allMatch(ItemStack::m_41619_));
        // An item with no focus storage is expected to give null.
        assertNull(FocusStorageRegistry.find(new ItemStack(Items.f_42415_)));
    }

    private static void apply(String row) {
        // Wraps one row in the entries array of a single JSON resource, test:rows, with icon
        // test:icon, and hands it to a new catalog's m_5787_ with null for the other two
        // arguments; the row is spliced in as object members, so it carries no braces of its own.
        new EnchanterCatalog().m_5787_(Map.of(ResourceLocation.parse("test:rows"),
                JsonParser.parseString("{\"entries\":[{\"icon\":\"test:icon\"," + row + "}]}")), null, null);
    }

    private static ItemStack enchanted(Item item, String id, int level) {
        var stack = new ItemStack(item);
        stack.m_41663_(TinkererEnchantments.get(id), level);
        return stack;
    }

    private static float breakSpeed(FakePlayer player) {
        // The event starts at speed 2 at the player's position; the value returned is what the
        // handlers leave after posting.
        var event = new BreakSpeed(player, Blocks.f_50069_.m_49966_(), 2, player.m_20183_());
        MinecraftForge.EVENT_BUS.post(event);
        return event.getNewSpeed();
    }
}
