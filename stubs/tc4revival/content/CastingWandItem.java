// Stand-in for the host mod's casting wand.
package tc4revival.content;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import thaumcraft.api.wands.WandCap;
import thaumcraft.api.wands.WandRod;

public class CastingWandItem extends Item {
    public CastingWandItem(Properties properties) { super(properties); }

    public ItemStack create(WandRod rod, WandCap cap, boolean sceptre, boolean staff) {
        var wand = new ItemStack(this);
        wand.m_41784_().put("rod", rod.id());
        wand.m_41784_().put("cap", cap.id());
        wand.m_41784_().put("kind", sceptre ? "sceptre" : staff ? "staff" : "wand");
        return wand;
    }
}
