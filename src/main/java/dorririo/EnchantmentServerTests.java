/*
 * Server-side game tests for the tinkerer enchantments. The first test checks the enchantment
 * registry, the osmotic catalog and the datapack JSON against one another, along with fixed level
 * limits, costs and compatibilities. The other tests build a fake player with player(), equip
 * stacks made by enchanted(), post Forge events on MinecraftForge.EVENT_BUS, and then read back
 * the event's amount, speed, duration or cancel flag, or the player's health and motion. No state
 * is shared between tests. Each test calls m_177412_ only after all of its m_246336_ checks.
 */
package dorririo;

import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.util.HashSet;
import java.util.TreeMap;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingEvent.LivingJumpEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent.BreakSpeed;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.gametest.GameTestHolder;
import net.minecraftforge.gametest.PrefixGameTestTemplate;

import tc4revival.content.TCItems;

import dorririo.compat.BasesEnchantments;

/**
 * Because of PrefixGameTestTemplate(false), the template name "wand_test_empty" is used as
 * written, without the class name in front of it.
 */
@GameTestHolder("thaumcraft")
@PrefixGameTestTemplate(false)
public final class EnchantmentServerTests {
	/**
	 * Each call uses a fresh random UUID, so every fake player has a separate profile. The player
	 * is placed from block (2, 2, 2) as passed through the helper.
	 */
	private static FakePlayer player(GameTestHelper test) {
		FakePlayer p = new FakePlayer(test.m_177100_(), new GameProfile(UUID.randomUUID(), "TTEnchant"));
		p.m_20219_(test.m_177449_(new BlockPos(2, 2, 2)).m_252807_());
		return p;
	}

	/**
	 * The id is a short name such as "focused_strike", looked up in TinkererEnchantments rather
	 * than given as a namespaced key.
	 */
	private static ItemStack enchanted(Item item, String id, int level) {
		ItemStack stack = new ItemStack(item);
		stack.m_41663_(TinkererEnchantments.get(id), level);
		return stack;
	}

	@GameTest(template = "wand_test_empty")
	public static void tinkererEnchantmentRegistryCostsAndCompatibility(GameTestHelper test) {
		// Holds every enchantment id in main.json. It feeds the count of 40 and seeds the expected
		// catalog key set.
		HashSet<ResourceLocation> authored = new HashSet<>();
		// An IOException is rethrown unchecked, so an unreadable resource fails the test instead
		// of being skipped.
		try (var reader = test.m_177100_().m_7654_().m_177941_().m_215597_(
				ResourceLocation.parse("thaumic_tinkerer:osmotic_enchantments/main.json"))) {
			for (var value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("entries")) {
				var row = value.getAsJsonObject();
				var id = ResourceLocation.parse(row.get("enchantment").getAsString());
				authored.add(id);
				var loaded = EnchanterCatalog.entries().get(id);
				var costs = new TreeMap<String, Integer>();
				row.getAsJsonObject("aspects").entrySet().forEach(e -> costs.put(e.getKey(), e.getValue().getAsInt()));
				// The costs go into a map so they can be compared by Map equality, which ignores
				// JSON key order. A row with no "research" field must match a research value of
				// "".
				test.m_246336_(loaded != null && loaded.base().equals(costs)
						&& loaded.research().equals(row.has("research") ? row.get("research").getAsString() : "")
						&& loaded.icon().toString().equals(row.get("icon").getAsString()),
						"Authored osmotic definition remains authoritative: " + id);
			}
		} catch (IOException failure) {
			throw new RuntimeException(failure);
		}
		// authored is a set, so an id repeated in main.json counts once and would bring the total
		// below 40.
		test.m_246336_(TinkererEnchantments.names().size() == 14 && authored.size() == 40,
				"All 14 legacy enchantments and 40 authored osmotic definitions loaded");
		var expected = new HashSet<ResourceLocation>(authored);
		// Every .json under osmotic_enchantments is scanned, main.json included, so the catalog
		// must match all datapack files and not only the main one.
		for (var resource : test.m_177100_().m_7654_().m_177941_().m_214159_("osmotic_enchantments",
				id -> id.m_135815_().endsWith(".json")).values()) {
			try (var reader = resource.m_215508_()) {
				for (var value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("entries"))
					expected.add(ResourceLocation.parse(value.getAsJsonObject().get("enchantment").getAsString()));
			} catch (IOException failure) {
				throw new RuntimeException(failure);
			}
		}
		// Bases entries are expected only when that mod is loaded. Without it, any Bases key in
		// the catalog makes the equality check fail.
		if (ModList.get().isLoaded("thaumicbases"))
			expected.addAll(BasesEnchantments.entries().keySet());
		// Set equality fails on missing ids and on extra ids.
		test.m_246336_(EnchanterCatalog.entries().keySet().equals(expected),
				"Catalog contains exactly all loaded datapack definitions plus installed Bases compatibility entries: actual="
				+ EnchanterCatalog.entries().keySet() + ", expected=" + expected);
		// ascent_boost must stop at level 4, must be neither treasure nor curse (per the message,
		// progression is exclusive), and must be refused at the enchanting table on the item it
		// otherwise accepts.
		Enchantment jump = TinkererEnchantments.get("ascent_boost");
		test.m_246336_(jump.m_6586_() == 4 && !jump.m_6592_() && !jump.m_6594_()
				&& !jump.canApplyAtEnchantingTable(new ItemStack(Items.f_42474_)), "Exclusive enchantment progression");
		test.m_246336_(jump.m_6081_(new ItemStack(Items.f_42474_))
				&& !jump.m_6081_(new ItemStack(Items.f_42475_)), "Equipment category enforced");
		// The level-4 cost must come out at exactly aer 72 and perditio 57 after rounding down.
		var costs = EnchanterCatalog.find(jump).cost(4);
		test.m_246336_(costs.get("aer") == 72 && costs.get("perditio") == 57, "Legacy exponential costs rounded down");
		// focused_strike is gated by the vampirism research, but it also accepts TTENCH_FOCUSED as
		// an alternative.
		test.m_246336_(EnchanterCatalog.find(TinkererEnchantments.get("focused_strike")).research().equals("thaumic_tinkerer:TTENCH_VAMPIRISM")
				&& EnchanterCatalog.find(TinkererEnchantments.get("focused_strike")).researchAlternatives().contains("thaumic_tinkerer:TTENCH_FOCUSED"),
				"Legacy advanced gate and existing-save alternative are retained");
		// Each pair is checked in one direction only. The message states that the rule holds both
		// ways.
		test.m_246336_(!TinkererEnchantments.get("quick_draw").m_44695_(Enchantments.f_44989_)
				&& !TinkererEnchantments.get("tunnel").m_44695_(TinkererEnchantments.get("shatter")),
				"Symmetric incompatibilities");
		test.m_246336_(!TinkererEnchantments.get("final_strike").m_44695_(Enchantments.f_44979_),
				"Repeated smite entry repaired to all three damage enchants");
		test.m_246336_(!TinkererEnchantments.get("flaming_touch").m_6081_(new ItemStack(TCItems.ELEMENTAL_AXE.get())),
				"Elemental axe exclusion preserved");
		test.m_177412_();
	}

	@GameTest(template = "wand_test_empty")
	public static void tinkererEnchantmentCombatCapsAndTargetReset(GameTestHelper test) {
		FakePlayer p = player(test);
		Cow target = EntityType.f_20557_.m_20615_(test.m_177100_());
		Cow other = EntityType.f_20557_.m_20615_(test.m_177100_());
		p.m_21008_(InteractionHand.MAIN_HAND, enchanted(Items.f_42388_, "focused_strike", 1));
		DamageSource source = test.m_177100_().m_269111_().m_269075_(p);
		float first = 0, last = 0;
		// Twelve hits of 10 land on one target, which is far more than needed to reach the cap.
		// Only the first and last amounts are kept.
		for (int i = 0; i < 12; ++i) {
			LivingHurtEvent event = new LivingHurtEvent(target, source, 10);
			MinecraftForge.EVENT_BUS.post(event);
			if (i == 0) first = event.getAmount();
			last = event.getAmount();
		}
		// Damage rises from 5 to 17.5, that is from 0.5 to 1.75 times the base of 10. The
		// "TTConsecutive" counter in the sword's tag stops at 5.
		test.m_246336_(first == 5 && last == 17.5 && p.m_21205_().m_41783_().m_128451_("TTConsecutive") == 5,
				"Focused hits begin weak and cap at five follow-ups");
		// The first hit on a different cow falls back to the starting 5.
		LivingHurtEvent changed = new LivingHurtEvent(other, source, 10);
		MinecraftForge.EVENT_BUS.post(changed);
		test.m_246336_(changed.getAmount() == 5, "Changing target resets consecutive bonus");
		// With health at 5, a 4-damage hit under Vampirism II must heal exactly 2, giving 7.
		p.m_21153_(5);
		p.m_21008_(InteractionHand.MAIN_HAND, enchanted(Items.f_42388_, "vampirism", 2));
		MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(target, source, 4));
		test.m_246336_(p.m_21223_() == 7, "Vampirism heals the original two health");
		// The valiance check relies on the health of 7 left by the vampirism step. At that health,
		// 10 damage becomes 15.
		p.m_21008_(InteractionHand.MAIN_HAND, enchanted(Items.f_42388_, "valiance", 5));
		LivingHurtEvent valiance = new LivingHurtEvent(target, source, 10);
		MinecraftForge.EVENT_BUS.post(valiance);
		test.m_246336_(valiance.getAmount() == 15, "Low-health damage bonus");
		test.m_177412_();
	}

	@GameTest(template = "wand_test_empty")
	public static void tinkererEnchantmentMovementAndDraw(GameTestHelper test) {
		FakePlayer p = player(test);
		p.m_8061_(EquipmentSlot.LEGS, enchanted(Items.f_42474_, "ascent_boost", 4));
		// An upward motion of 0.42 must become 1.26 under Ascent IV, three times as much.
		p.m_20334_(0, 0.42, 0);
		MinecraftForge.EVENT_BUS.post(new LivingJumpEvent(p));
		test.m_246336_(Math.abs(p.m_20184_().f_82480_ - 1.26) < 1.0e-4, "Ascent IV triples jump impulse");
		p.m_20260_(true);
		// Motion is reset because the previous jump event already changed it.
		p.m_20334_(0, 0.42, 0);
		MinecraftForge.EVENT_BUS.post(new LivingJumpEvent(p));
		test.m_246336_(Math.abs(p.m_20184_().f_82480_ - 0.42) < 1.0e-4, "Sneaking disables jump boost");
		p.m_20260_(false);
		p.m_8061_(EquipmentSlot.FEET, enchanted(Items.f_42475_, "slow_fall", 3));
		// Falls at -1 with a distance of 8. After one tick, slow_fall III must leave the vertical
		// motion above -0.51 and reduce the distance to 7.
		p.m_20334_(0, -1, 0);
		p.f_19789_ = 8;
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(p));
		test.m_246336_(p.m_20184_().f_82480_ > -0.51 && p.f_19789_ == 7, "Slow fall modifies velocity and fall distance");
		ItemStack bow = enchanted(Items.f_42411_, "quick_draw", 2);
		// Starts from a remaining duration of 72000. Quick draw II must take it down to 71999.
		LivingEntityUseItemEvent.Tick draw = new LivingEntityUseItemEvent.Tick(p, bow, 72000);
		MinecraftForge.EVENT_BUS.post(draw);
		test.m_246336_(draw.getDuration() == 71999, "Quick draw II adds one use tick each four remaining ticks");
		test.m_177412_();
	}

	@GameTest(template = "wand_test_empty")
	public static void tinkererEnchantmentMiningSpeedHasNoDurabilitySideEffects(GameTestHelper test) {
		FakePlayer p = player(test);
		BlockPos pos = p.m_20183_();
		p.m_21008_(InteractionHand.MAIN_HAND, enchanted(Items.f_42390_, "disintegrate", 1));
		// Twenty repeated speed queries on the soft block must each return Float.MAX_VALUE and
		// must leave the tool's damage at 0.
		for (int i = 0; i < 20; ++i) {
			BreakSpeed event = new BreakSpeed(p, Blocks.f_50069_.m_49966_(), 2, pos);
			MinecraftForge.EVENT_BUS.post(event);
			test.m_246336_(event.getNewSpeed() == Float.MAX_VALUE, "Soft block instant mining");
		}
		test.m_246336_(p.m_21205_().m_41773_() == 0, "Repeated speed queries do not damage item");
		BreakSpeed hard = new BreakSpeed(p, Blocks.f_50080_.m_49966_(), 2, pos);
		MinecraftForge.EVENT_BUS.post(hard);
		test.m_246336_(hard.isCanceled(), "Disintegrate cannot mine hard blocks");
		ItemStack tool = enchanted(Items.f_42390_, "tunnel", 5);
		// The stored direction is 359 and the player's yaw is 1. The two are 2 degrees apart
		// across zero, and this must still count as the same direction, doubling the base speed
		// from 2 to 4.
		tool.m_41784_().m_128350_("TTTunnelDirection", 359);
		p.m_146922_(1);
		p.m_21008_(InteractionHand.MAIN_HAND, tool);
		BreakSpeed seam = new BreakSpeed(p, Blocks.f_50069_.m_49966_(), 2, pos);
		MinecraftForge.EVENT_BUS.post(seam);
		test.m_246336_(seam.getNewSpeed() == 4, "Tunnel direction wraps across zero degrees");
		p.m_21008_(InteractionHand.MAIN_HAND, enchanted(Items.f_42390_, "shatter", 2));
		// Shatter II on the hard block raises a base speed of 2 to 12.
		BreakSpeed shatter = new BreakSpeed(p, Blocks.f_50080_.m_49966_(), 2, pos);
		MinecraftForge.EVENT_BUS.post(shatter);
		test.m_246336_(shatter.getNewSpeed() == 12, "Shatter uses actual target hardness");
		test.m_177412_();
	}
}
