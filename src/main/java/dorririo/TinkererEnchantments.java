package dorririo;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent.LivingJumpEvent;
import net.minecraftforge.event.entity.living.LivingEvent.LivingTickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent.BreakSpeed;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import tc4revival.content.TCItems;

/** The mod's 14 enchantments, applied only by the osmotic enchanter, and their effects. */
@Mod.EventBusSubscriber(modid = "thaumic_tinkerer")
public final class TinkererEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "thaumic_tinkerer");

    static {
        add("ascent_boost", 4, EnchantmentCategory.ARMOR_LEGS, EquipmentSlot.LEGS);
        add("slow_fall", 3, EnchantmentCategory.ARMOR_FEET, EquipmentSlot.FEET);
        ENCHANTMENTS.register("flaming_touch", () -> new TinkererEnchantment(1, EnchantmentCategory.DIGGER, EquipmentSlot.MAINHAND) {
            @Override
            public boolean m_6081_(ItemStack stack) { return !stack.m_150930_(TCItems.ELEMENTAL_AXE.get()) && super.m_6081_(stack); }
        });
        add("disintegrate", 1, EnchantmentCategory.DIGGER, EquipmentSlot.MAINHAND);
        add("quick_draw", 3, EnchantmentCategory.BOW, EquipmentSlot.MAINHAND, "minecraft:punch");
        add("vampirism", 3, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND);
        add("tunnel", 5, EnchantmentCategory.DIGGER, EquipmentSlot.MAINHAND, "thaumic_tinkerer:shatter");
        add("shatter", 3, EnchantmentCategory.DIGGER, EquipmentSlot.MAINHAND);
        add("focused_strike", 1, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND);
        add("dispersed_strikes", 3, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND);
        add("final_strike", 3, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND, "minecraft:sharpness", "minecraft:smite", "minecraft:bane_of_arthropods");
        add("valiance", 5, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND);
        add("pounce", 3, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND);
        add("shockwave", 3, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND);
    }

    private static void add(String name, int maxLevel, EnchantmentCategory category, EquipmentSlot slot, String... incompatible) {
        ENCHANTMENTS.register(name, () -> new TinkererEnchantment(maxLevel, category, slot, incompatible));
    }

    public static Enchantment get(String id) { return ForgeRegistries.ENCHANTMENTS.getValue(ResourceLocation.fromNamespaceAndPath("thaumic_tinkerer", id)); }

    public static List<String> names() { return ENCHANTMENTS.getEntries().stream().map(entry -> entry.getId().m_135815_()).toList(); }

    private static int level(String id, LivingEntity entity) { return EnchantmentHelper.m_44836_(get(id), entity); }

    @SubscribeEvent
    public static void hurt(LivingHurtEvent event) {
        if (!(event.getSource().m_7639_() instanceof LivingEntity attacker)) return;
        if (level("focused_strike", attacker) > 0) {
            // A first hit does half damage; each hit in a row on the same target adds a quarter, up to five.
            var tag = attacker.m_21205_().m_41784_();
            int target = event.getEntity().m_19879_();
            int consecutive = tag.m_128451_("TTTarget") == target ? tag.m_128451_("TTConsecutive") : 0;
            event.setAmount(event.getAmount() * (0.5F + 0.25F * consecutive));
            tag.m_128405_("TTTarget", target);
            tag.m_128405_("TTConsecutive", Math.min(consecutive + 1, 5));
        }
        // Vampirism heals the attacker one health a level.
        attacker.m_5634_(level("vampirism", attacker));
        // Below half health, each level of valiance adds a tenth to the damage.
        if (attacker.m_21223_() < attacker.m_21233_() / 2) event.setAmount(event.getAmount() * (1 + 0.1F * level("valiance", attacker)));
    }

    @SubscribeEvent
    public static void jump(LivingJumpEvent event) {
        var entity = event.getEntity();
        int level = level("ascent_boost", entity);
        // Each level adds half the jump impulse; a sneaking jump stays plain.
        if (level == 0 || entity.m_6144_()) return;
        var motion = entity.m_20184_();
        entity.m_20334_(motion.f_82479_, motion.f_82480_ * (1 + 0.5 * level), motion.f_82481_);
    }

    @SubscribeEvent
    public static void tick(LivingTickEvent event) {
        var entity = event.getEntity();
        int level = level("slow_fall", entity);
        var motion = entity.m_20184_();
        // While falling, each level takes a fifth off the speed, and the fall counts a block less each tick.
        if (level == 0 || motion.f_82480_ >= 0) return;
        entity.m_20334_(motion.f_82479_, motion.f_82480_ * (1 - 0.2 * level), motion.f_82481_);
        entity.f_19789_ = Math.max(0, entity.f_19789_ - 1);
    }

    @SubscribeEvent
    public static void draw(LivingEntityUseItemEvent.Tick event) {
        int level = EnchantmentHelper.m_44843_(get("quick_draw"), event.getItem());
        // Level I takes one more use tick every eight remaining ticks; each level makes that more often.
        if (level > 0 && event.getDuration() % (8 / level) == 0) event.setDuration(event.getDuration() - 1);
    }

    @SubscribeEvent
    public static void breakSpeed(BreakSpeed event) {
        var player = event.getEntity();
        float hardness = event.getState().m_60800_(player.m_9236_(), event.getPosition().orElse(null));
        // Disintegrate breaks blocks up to twice its level in hardness at once, and no harder ones.
        int disintegrate = level("disintegrate", player);
        if (disintegrate > 0) {
            if (hardness >= 0 && hardness <= 2 * disintegrate) event.setNewSpeed(Float.MAX_VALUE);
            else event.setCanceled(true);
        }
        // Tunnel keeps the yaw of its first use; within 45 degrees of it, each level adds a fifth to the speed.
        int tunnel = level("tunnel", player);
        if (tunnel > 0) {
            var tag = player.m_21205_().m_41784_();
            if (!tag.m_128441_("TTTunnelDirection")) tag.m_128350_("TTTunnelDirection", (player.m_146908_() % 360 + 360) % 360);
            float offset = Math.abs(((player.m_146908_() - tag.m_128457_("TTTunnelDirection")) % 360 + 540) % 360 - 180);
            if (offset <= 45) event.setNewSpeed(event.getNewSpeed() * (1 + 0.2F * tunnel));
        }
        // Each level of shatter adds a tenth of the block's hardness.
        event.setNewSpeed(event.getNewSpeed() + hardness * level("shatter", player) / 10);
    }

    private static class TinkererEnchantment extends Enchantment {
        private final int maxLevel;
        private final List<String> incompatible;

        TinkererEnchantment(int maxLevel, EnchantmentCategory category, EquipmentSlot slot, String... incompatible) {
            super(Rarity.RARE, category, new EquipmentSlot[] { slot });
            this.maxLevel = maxLevel;
            this.incompatible = List.of(incompatible);
        }

        @Override public int m_6586_() { return maxLevel; }

        @Override
        protected boolean m_5975_(Enchantment other) {
            return super.m_5975_(other) && !incompatible.contains(String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(other)));
        }

        // Only the osmotic enchanter applies these.
        @Override public boolean canApplyAtEnchantingTable(ItemStack stack) { return false; }
        @Override public boolean m_6592_() { return false; }
        @Override public boolean m_6594_() { return false; }
    }
}
