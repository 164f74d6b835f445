// Stand-in for the host mod's wand focus.
package tc4revival.content;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class WandFocusItem extends Item {
    public WandFocusItem(Properties properties) { super(properties); }

    public static ItemStack attached(ItemStack wand) {
        return wand.m_41783_() != null && wand.m_41783_().get("focus") instanceof CompoundTag focus ? ItemStack.of(focus) : ItemStack.f_41583_;
    }

    public static void attach(ItemStack wand, ItemStack focus) {
        if (focus.m_41619_()) wand.m_41784_().remove("focus");
        else wand.m_41784_().put("focus", focus.save(new CompoundTag()));
    }
}
