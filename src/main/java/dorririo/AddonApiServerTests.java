/*
 * Game tests drive the contributions from the bindings through real server code. The first test
 * loads the research definitions, swaps in the addon's bundled rows and adds an extra research
 * entry. It then materializes prerequisites under changing FIRE and mirror settings and checks the
 * decoded catalog and eligibility rules. The second test fills an Ichor pouch in the player
 * inventory or in a Curios belt slot. It then moves a named focus onto a wand and back, checking
 * that nothing else in the pouch is touched.
 */
package dorririo;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.mojang.authlib.GameProfile;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.UUID;

import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.gametest.GameTestHolder;
import net.minecraftforge.gametest.PrefixGameTestTemplate;

import tc4revival.aspect.TCAspects;
import tc4revival.config.TCConfig;
import tc4revival.content.CastingWandItem;
import tc4revival.content.FocusSelection;
import tc4revival.content.TCItems;
import tc4revival.content.WandFocusItem;
import tc4revival.research.PlayerKnowledge;
import tc4revival.research.ResearchDefinitions;
import tc4revival.research.ResearchRules;

import thaumcraft.api.research.ResearchPrerequisites;
import thaumcraft.api.wands.WandCap;
import thaumcraft.api.wands.WandRod;

import top.theillusivec4.curios.api.CuriosApi;

/** Game tests for the research prerequisite and pouch/Curios focus storage contributions. */
@GameTestHolder("thaumcraft") @PrefixGameTestTemplate(false)
public final class AddonApiServerTests {
    private static String key(String key) { return "thaumic_tinkerer:" + key; }

    /**
     * Starts from a deep copy of the server's definition JSON and swaps each research row whose
     * key appears in the bundled main.json for a copy of that file's row. The test then works on
     * the addon's unresolved rows, not on rows the server has already resolved.
     */
    private static JsonObject raw() throws Exception {
        var result = ResearchDefinitions.server().json().deepCopy();
        try (var reader = new InputStreamReader(AddonApiServerTests.class.getResourceAsStream(
                        "/data/thaumic_tinkerer/research_catalog/main.json"), StandardCharsets.UTF_8)) {
            var original = JsonParser.parseReader(reader).getAsJsonObject();
            var rows = new HashMap<String, JsonObject>();
            // Indexes bundled rows by key across all categories; a repeated key keeps the last row
            // read.
            for (var c : original.getAsJsonArray("categories")) for (var row : c.getAsJsonObject().getAsJsonArray("research"))
                rows.put(row.getAsJsonObject().get("key").getAsString(), row.getAsJsonObject());
            for (var c : result.getAsJsonArray("categories")) {
                var entries = c.getAsJsonObject().getAsJsonArray("research");
                for (int i = 0; i < entries.size(); i++) {
                    var replacement = rows.get(entries.get(i).getAsJsonObject().get("key").getAsString());
                    // Rows the bundled file lacks stay as the server gave them.
                    if (replacement != null) entries.set(i, replacement.deepCopy());
                }
            }
        }
        return result;
    }

    @GameTest(template = "wand_test_empty")
    public static void tinkererApiConditionalAndFixedIchorResearch(GameTestHelper test) throws Exception {
        // Both settings are changed below and put back in the finally block, so later tests see
        // their original values.
        boolean fire = TinkererConfig.FIRE.get();
        boolean mirror = TCConfig.SERVER.allowMirrors.get();
        try {
            var raw = raw();
            JsonObject clone = null; JsonArray target = null;
            for (var c : raw.getAsJsonArray("categories")) if (c.getAsJsonObject().get("key").getAsString()
                    .equals("TT_CATEGORY")) { target = c.getAsJsonObject().getAsJsonArray("research");
                    // The new entry is cloned from the first TT_CATEGORY row so that it carries
                    // every field the decoder expects.
                    clone = target.get(0).getAsJsonObject().deepCopy(); break; }
            clone.addProperty("key", key("API_ADDED")); clone.addProperty("pageCount", 0);
            // With no parents and no pages, API_ADDED is a plain new datapack entry, used to prove
            // it cannot join the Ichor gate.
            clone.add("parents", new JsonArray()); clone.add("parentsHidden", new JsonArray()); target.add(clone);
            var pages = new JsonObject(); pages.addProperty("key", key("API_ADDED")); pages.add("pages", new JsonArray());
            // A matching page record is added, keyed like the clone.
            raw.getAsJsonArray("pages").add(pages);
            // Running true, false, then true checks that disabling works and that turning the
            // settings back on restores every prerequisite.
            for (boolean enabled : new boolean[] { true, false, true }) {
                TinkererConfig.FIRE.set(enabled); TCConfig.SERVER.allowMirrors.set(enabled);
                var resolved = ResearchPrerequisites.materialize(raw);
                // Round-tripping through a string and decoding it gives what a synchronized client
                // would rebuild.
                var synced = JsonParser.parseString(resolved.toString()).getAsJsonObject();
                var snapshot = ResearchDefinitions.decode(synced);
                var crop = snapshot.catalog().require(key("INFUSED_POTIONS"));
                // Six visible parents match the six FIRE_ registrations; INFUSION must stay hidden
                // either way.
                test.m_246336_(crop.parents().size() == (enabled ? 6 : 0) && crop.hiddenParents().contains("INFUSION"),
                        "Fire configuration removes only the six fire prerequisites");
                PlayerKnowledge knowledge = new PlayerKnowledge(TCAspects.catalog());
                knowledge.rememberResearch("INFUSION");
                // A player who knows only INFUSION qualifies exactly when the fire parents were
                // dropped, so the check expects eligibility to equal !enabled.
                test.m_246336_(new ResearchRules(snapshot.catalog()).prerequisites(knowledge, key("INFUSED_POTIONS"))
                        != enabled, "Authoritative research eligibility follows materialized prerequisites");
                var ichor = snapshot.catalog().require(key("ICHOR"));
                test.m_246336_(!ichor.hiddenParents().contains(key("API_ADDED")),
                        "New datapack research cannot change the fixed Ichor gate");
                test.m_246336_(!ichor.hiddenParents().contains("REVIVAL_RESEARCH_ASSISTANCE") && !ichor.hiddenParents()
                        .contains("ELDRITCHMINOR"), "Modern and Eldritch research do not enter the fixed gate");
                test.m_246336_(ichor.hiddenParents().contains("THAUMIUM") && ichor.hiddenParents()
                        .contains("FOCUSHELLBAT"), "Original hidden research remains in the author's fixed inventory");
                // MIRROR follows allowMirrors and FIRE_IGNIS follows FIRE, and both settings are
                // set to the same value here, so both keys share one expectation.
                test.m_246336_(ichor.hiddenParents().contains("MIRROR") == enabled && ichor.hiddenParents()
                        .contains(key("FIRE_IGNIS")) == enabled, "Disabled base/addon research is omitted from KAMI gate");
                test.m_246336_(!ichor.hiddenParents().contains(key("ICHORIUM")) && snapshot.catalog().require(key("ICHORIUM"))
                        .hiddenParents().contains(key("ICHOR_CLOTH")), "KAMI keeps its own progression without cycles");
                knowledge.rememberResearch(key("ICHOR"));
                // With ICHOR already known, ICHOR_CLOTH must be open even though the player knows
                // almost none of Ichor's hidden parents.
                test.m_246336_(new ResearchRules(snapshot.catalog()).prerequisites(knowledge, key("ICHOR_CLOTH")),
                        "Existing Ichor unlocks its child without rechecking the Ichor gate");
                // The materialized JSON carries a disabledResearch list, which must name
                // FIRE_IGNIS only while FIRE is off.
                test.m_246336_(resolved.getAsJsonArray("disabledResearch").contains(new JsonPrimitive(key("FIRE_IGNIS")))
                        == !enabled, "Synchronized definition includes authoritative disabled state");
            }
            test.m_177412_();
        } finally { TinkererConfig.FIRE.set(fire); TCConfig.SERVER.allowMirrors.set(mirror); }
    }

    @GameTest(template = "wand_test_empty")
    public static void tinkererApiPouchFocusInventoryAndCurios(GameTestHelper test) {
        // The same round trip runs with the pouch in the main inventory and then worn in a Curios
        // belt slot.
        for (boolean worn : new boolean[] { false, true }) {
            var player = new FakePlayer(test.m_177100_(), new GameProfile(UUID.randomUUID(), "TTFocus"));
            var pouch = new ItemStack(Tinkerer.ICHOR_POUCH.get());
            var contents = IchorPouchItem.contents(pouch);
            // Slots 0 to 115 hold full stacks, so the focus in slot 116 is the only candidate and
            // the last free slot after removal.
            for (int i = 0; i < 116; i++) contents.set(i, new ItemStack(Items.f_42415_, 64));
            // A custom name gives the focus its own NBT, so the later comparisons prove the same
            // stack moved.
            var incoming = new ItemStack(Tinkerer.FLIGHT_FOCUS.get()); incoming.m_41714_(Component.m_237113_("Preserved focus"));
            contents.set(116, incoming); IchorPouchItem.save(pouch, contents);
            if (worn) {
                // Resetting the Curios inventory clears earlier contents before the pouch goes
                // into belt slot 0.
                var curios = CuriosApi.getCuriosInventory(player).resolve().orElseThrow(); curios.reset();
                curios.getStacksHandler("belt").orElseThrow().getStacks().setStackInSlot(0, pouch);
            } else player.m_150109_().m_6836_(9, pouch);
            var wand = ((CastingWandItem) TCItems.CASTING_WAND.get()).create(
                    WandRod.get(key("ichorcloth")), WandCap.get(key("ichor")), false, true);
            player.m_21008_(InteractionHand.MAIN_HAND, wand);
            var available = FocusSelection.available(player); test.m_246336_(available.foci().size() == 1,
                    "Selector discovers last slot of inventory/Curios pouch");
            // Selecting the only offered focus must move it onto the wand and leave pouch slot 116
            // empty.
            FocusSelection.change(player, InteractionHand.MAIN_HAND, available.foci().firstKey());
            var owned = WandFocusItem.attached(wand);
            test.m_246336_(ItemStack.m_150942_(owned, incoming) && IchorPouchItem.contents(pouch).get(116).m_41619_(),
                    "Selection transfers focus with NBT");
            // The REMOVE choice detaches the focus, which must land back in slot 116, the only
            // empty slot.
            FocusSelection.change(player, InteractionHand.MAIN_HAND, "REMOVE");
            test.m_246336_(WandFocusItem.attached(wand).m_41619_()
                    && ItemStack.m_150942_(IchorPouchItem.contents(pouch).get(116), incoming),
                    "Removal returns to last free pouch slot");
            for (int i = 0; i < 116; i++) test.m_246336_(IchorPouchItem.contents(pouch).get(i).m_41613_() == 64,
                    "Ordinary pouch contents are never overwritten");
            test.m_246336_(FocusSelection.available(player).foci().size() == 1,
                    "Exactly one focus remains after roundtrip");
        }
        test.m_177412_();
    }
}
