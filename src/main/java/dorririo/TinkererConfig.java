/*
 * Declares one Forge config spec whose typed, defaulted entries cover Tinkers' tool repair, the
 * flight and dislocation foci, survival crafting of the sharing tome, imbued fire, infused crops,
 * KAMI content and dimensions, shadowbeam costs and bedrock ore veins. A single static initializer
 * fills one ForgeConfigSpec.Builder in a fixed order and builds SPEC last, after every entry
 * exists. The shadowbeam and bedrock entries sit in named sections, and all others sit at the top
 * level. Each public field is a handle to one entry, and SPEC is the spec that owns those handles.
 */
package dorririo;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Pure static holder: every field is final and assigned exactly once in the static block below,
 * and the private constructor stops instances from being made.
 */
public final class TinkererConfig {
    /**
     * Assigned last in the static block, so it holds every entry the builder received before build
     * was called.
     */
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.BooleanValue REPAIR_TINKERS;
    public static final ForgeConfigSpec.BooleanValue BEDROCK_ENABLED;
    public static final ForgeConfigSpec.IntValue BEDROCK_DENSITY;
    /**
     * List entry whose elements must each be a String that ResourceLocation.m_135820_ returns
     * non-null for, as enforced by its validator further down.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> BEDROCK_BLACKLIST;
    public static final ForgeConfigSpec.IntValue SHADOW_AIR;
    public static final ForgeConfigSpec.IntValue SHADOW_ORDER;
    public static final ForgeConfigSpec.IntValue SHADOW_ENTROPY;
    public static final ForgeConfigSpec.IntValue SHADOW_DAMAGE;
    public static final ForgeConfigSpec.BooleanValue KAMI_LEG_LIGHT;
    public static final ForgeConfigSpec.BooleanValue KAMI_BOOT_GRASS;
    public static final ForgeConfigSpec.BooleanValue KAMI;
    public static final ForgeConfigSpec.BooleanValue FLIGHT;
    public static final ForgeConfigSpec.BooleanValue SHARE_TOME;
    public static final ForgeConfigSpec.BooleanValue FIRE;
    public static final ForgeConfigSpec.BooleanValue FIRE_SPREAD;
    public static final ForgeConfigSpec.BooleanValue FIRE_CAKE;
    public static final ForgeConfigSpec.BooleanValue CROP_BONEMEAL;
    /**
     * List entry whose elements only need to be Strings; unlike the bedrock list, its validator
     * makes no ResourceLocation check.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> DISLOCATION_BLACKLIST;
    public static final ForgeConfigSpec.ConfigValue<String> KAMI_END;
    public static final ForgeConfigSpec.ConfigValue<String> KAMI_NETHER;

    static {
        // One builder is shared by every entry, so the order of calls here is the order entries
        // are added, and each push or pop changes the section path of whatever is defined after
        // it.
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();
        // Each default is written twice, once concatenated into the comment text ("Default: " +
        // false gives "Default: false") and once as the define argument, so both must be changed
        // together or the text will disagree with the value actually used.
        REPAIR_TINKERS = b.comment("修复匠魂工具；仍需安装兼容的匠魂",
                "设置说明 / Setting: Repair Tinkers' tools; requires a compatible Tinkers' installation",
                "初始值 / Default: " + false + "; 可选 / Allowed: true, false",
                "修改后重启世界或服务器 / Restart the world/server after editing.")
                .define("repairTConTools", false);
        FLIGHT = b.comment("Allow the original flight focus impulse.")
                .comment("允许原有飞行核心推进",
                        "设置说明 / Setting: Allow the original flight focus impulse",
                        "初始值 / Default: " + true + "; 可选 / Allowed: true, false",
                        "修改后重启世界或服务器 / Restart the world/server after editing.")
                .define("enableFlight", true);
        // The default list is written twice: its toString output appears in the comment text as
        // "[avaritiaddons:compressed_chest, avaritiaddons:infinity_chest]", and the same
        // List.of(...) is passed to defineListAllowEmpty. Every element has to pass the instanceof
        // String check, and an empty list is accepted.
        DISLOCATION_BLACKLIST = b.comment("Registry IDs that the dislocation focus must not carry.")
                .comment("搬运核心禁止搬运的方块注册 ID；空列表不额外限制",
                        "设置说明 / Setting: Block registry IDs forbidden to the Dislocation Focus; empty adds no restriction",
                        "初始值 / Default: "
                                + List.of("avaritiaddons:compressed_chest", "avaritiaddons:infinity_chest")
                                + "; 列表允许为空 / An empty list is allowed",
                        "修改后重启世界或服务器 / Restart the world/server after editing.")
                .defineListAllowEmpty("dislocationBlacklist",
                        List.of("avaritiaddons:compressed_chest", "avaritiaddons:infinity_chest"),
                        entry -> entry instanceof String);
        SHARE_TOME = b.comment("Allow survival crafting of the Tome of Research Sharing.")
                .comment("允许生存模式合成研究分享之书",
                        "设置说明 / Setting: Allow survival crafting of the Tome of Research Sharing",
                        "初始值 / Default: " + true + "; 可选 / Allowed: true, false",
                        "修改后重启世界或服务器 / Restart the world/server after editing.")
                .define("enableSurvivalShareTome", true);
        FIRE = b.comment("启用注能火焰内容",
                        "设置说明 / Setting: Enable imbued fire content",
                        "初始值 / Default: " + true + "; 可选 / Allowed: true, false",
                        "修改后重启世界或服务器 / Restart the world/server after editing.")
                .define("enableImbuedFire", true);
        FIRE_SPREAD = b.comment("允许注能火焰扩散；需启用火焰内容",
                        "设置说明 / Setting: Allow imbued fire spreading; requires imbued fire content",
                        "初始值 / Default: " + true + "; 可选 / Allowed: true, false",
                        "修改后重启世界或服务器 / Restart the world/server after editing.")
                .define("enableImbuedFireMechanics", true);
        FIRE_CAKE = b.comment("允许注能火焰蛋糕行为；需启用火焰内容",
                        "设置说明 / Setting: Allow imbued fire cake behavior; requires imbued fire content",
                        "初始值 / Default: " + true + "; 可选 / Allowed: true, false",
                        "修改后重启世界或服务器 / Restart the world/server after editing.")
                .define("enableImbuedFireCake", true);
        CROP_BONEMEAL = b.comment("允许对注能作物使用骨粉",
                        "设置说明 / Setting: Allow bonemeal on infused crops",
                        "初始值 / Default: " + false + "; 可选 / Allowed: true, false",
                        "修改后重启世界或服务器 / Restart the world/server after editing.")
                .define("cropsAllowBonemeal", false);
        KAMI = b.comment("启用 KAMI 内容；已有物品和注册保留",
                        "设置说明 / Setting: Enable KAMI content; existing items and registrations remain",
                        "初始值 / Default: " + true + "; 可选 / Allowed: true, false",
                        "修改后重启世界或服务器 / Restart the world/server after editing.")
                .define("enableKami", true);
        // The validator accepts a value only when it is a String and ResourceLocation.m_135820_
        // returns non-null for it, and the default "minecraft:the_end" is the value used for this
        // entry.
        KAMI_END = b.comment("KAMI 末地目的维度注册 ID",
                        "设置说明 / Setting: KAMI End destination dimension registry ID",
                        "初始值 / Default: " + "minecraft:the_end",
                        "修改后重启世界或服务器 / Restart the world/server after editing.")
                .define("kamiEndDimension", "minecraft:the_end",
                        entry -> entry instanceof String text && ResourceLocation.m_135820_(text) != null);
        // Validated the same way as the End dimension entry, but with "minecraft:the_nether" as
        // its default.
        KAMI_NETHER = b.comment("KAMI 下界目的维度注册 ID",
                        "设置说明 / Setting: KAMI Nether destination dimension registry ID",
                        "初始值 / Default: " + "minecraft:the_nether",
                        "修改后重启世界或服务器 / Restart the world/server after editing.")
                .define("kamiNetherDimension", "minecraft:the_nether",
                        entry -> entry instanceof String text && ResourceLocation.m_135820_(text) != null);
        KAMI_LEG_LIGHT = b.comment("启用 KAMI 护腿照明",
                        "设置说明 / Setting: Enable KAMI leggings lighting",
                        "初始值 / Default: " + true + "; 可选 / Allowed: true, false",
                        "修改后重启世界或服务器 / Restart the world/server after editing.")
                .define("shouldKamiLegsDoLightFeature", true);
        KAMI_BOOT_GRASS = b.comment("启用 KAMI 靴子的草地效果",
                        "设置说明 / Setting: Enable KAMI boots grass effect",
                        "初始值 / Default: " + true + "; 可选 / Allowed: true, false",
                        "修改后重启世界或服务器 / Restart the world/server after editing.")
                .define("shouldKamiBootsDoGrass", true);
        // Every entry defined from here until the matching pop lives under the "shadowbeam"
        // section, so aerCost's full path is shadowbeam.aerCost.
        b.push("shadowbeam");
        // The bounds 0 and 1_000_000 are inclusive, and the comment text spells the same upper
        // bound as 1000000. The default of 15 lies inside that range.
        SHADOW_AIR = b.comment("暗影光束核心风 vis 消耗",
                        "设置说明 / Setting: Shadowbeam Focus Aer vis cost",
                        "初始值 / Default: " + 15 + "; 范围 / Range: 0..1000000",
                        "修改后重启世界或服务器 / Restart the world/server after editing.")
                .defineInRange("aerCost", 15, 0, 1_000_000);
        SHADOW_ORDER = b.comment("暗影光束核心秩序 vis 消耗",
                        "设置说明 / Setting: Shadowbeam Focus Ordo vis cost",
                        "初始值 / Default: " + 25 + "; 范围 / Range: 0..1000000",
                        "修改后重启世界或服务器 / Restart the world/server after editing.")
                .defineInRange("ordoCost", 25, 0, 1_000_000);
        SHADOW_ENTROPY = b.comment("暗影光束核心混沌 vis 消耗",
                        "设置说明 / Setting: Shadowbeam Focus Perditio vis cost",
                        "初始值 / Default: " + 25 + "; 范围 / Range: 0..1000000",
                        "修改后重启世界或服务器 / Restart the world/server after editing.")
                .defineInRange("perditioCost", 25, 0, 1_000_000);
        // Also bounded 0..1_000_000. Because 0 is allowed, a base damage of zero is a valid
        // setting.
        SHADOW_DAMAGE = b.comment("暗影光束基础伤害",
                        "设置说明 / Setting: Shadowbeam base damage",
                        "初始值 / Default: " + 8 + "; 范围 / Range: 0..1000000",
                        "修改后重启世界或服务器 / Restart the world/server after editing.")
                .defineInRange("baseDamage", 8, 0, 1_000_000);
        // This pop must come before the next push. Without it, the bedrock entries would be nested
        // as shadowbeam.bedrock.enabled and so on.
        b.pop();
        b.push("bedrock");
        BEDROCK_ENABLED = b.comment("启用原有基岩矿脉生成",
                        "设置说明 / Setting: Enable the original bedrock ore generation",
                        "初始值 / Default: " + true + "; 可选 / Allowed: true, false",
                        "修改后重启世界或服务器 / Restart the world/server after editing.")
                .define("enabled", true);
        // Bounded to 0..64 with a default of 1. Because the range starts at 0, a setting of zero
        // columns per chunk passes validation.
        BEDROCK_DENSITY = b.comment("每区块基岩矿柱数量",
                        "设置说明 / Setting: Bedrock ore columns per chunk",
                        "初始值 / Default: " + 1 + "; 范围 / Range: 0..64",
                        "修改后重启世界或服务器 / Restart the world/server after editing.")
                .defineInRange("oreColumnsPerChunk", 1, 0, 64);
        // Every tag string must be a String and must get a non-null result from
        // ResourceLocation.m_135820_. The default "forge:ores/firestone" appears both in the
        // comment text, as "[forge:ores/firestone]", and as the define argument.
        BEDROCK_BLACKLIST = b.comment("基岩矿脉禁用的矿石标签；空列表不排除矿种",
                        "设置说明 / Setting: Ore tags excluded from bedrock veins; empty excludes none",
                        "初始值 / Default: " + List.of("forge:ores/firestone") + "; 列表允许为空 / An empty list is allowed",
                        "修改后重启世界或服务器 / Restart the world/server after editing.")
                .defineListAllowEmpty("oreTagBlacklist", List.of("forge:ores/firestone"),
                        entry -> entry instanceof String text && ResourceLocation.m_135820_(text) != null);
        // Closes the bedrock section so that the path is back at the top level before the spec is
        // built.
        b.pop();
        // Must come after every define, because an entry added to the builder after this call
        // would not be part of SPEC.
        SPEC = b.build();
    }

    /**
     * Never called, because the class only holds static config handles.
     */
    private TinkererConfig() {
    }

}
