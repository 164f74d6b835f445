// Stand-in for the Curios API.
package top.theillusivec4.curios.api;

import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;

public final class CuriosApi {
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();

    public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        // Present for every entity; Curios gives empty for entities lacking its capability.
        return new LazyOptional<>(INVENTORIES.computeIfAbsent(entity, owner -> new ICuriosItemHandler()));
    }

    public static final class ICuriosItemHandler {
        /**
         * One fixed belt slot, not Curios's data-driven slot types.
         */
        private final Map<String, ICurioStacksHandler> curios = Map.of("belt", new ICurioStacksHandler(1));

        public Map<String, ICurioStacksHandler> getCurios() { return curios; }
        public Optional<ICurioStacksHandler> getStacksHandler(String id) { return Optional.ofNullable(curios.get(id)); }
        public void reset() { curios.values().forEach(handler -> Collections.fill(handler.stacks, ItemStack.f_41583_)); }
    }

    /** A slot type's stacks; it is its own stack handler. */
    public static final class ICurioStacksHandler {
        private final NonNullList<ItemStack> stacks;

        ICurioStacksHandler(int slots) { stacks = NonNullList.m_122780_(slots, ItemStack.f_41583_); }

        public ICurioStacksHandler getStacks() { return this; }
        public int getSlots() { return stacks.size(); }
        public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
        public void setStackInSlot(int slot, ItemStack stack) { stacks.set(slot, stack); }
    }
}
