// Stand-in for Minecraft's fixed-size list.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collections;

public class NonNullList<E> extends ArrayList<E> {
    /**
     * Growable and null-accepting here; Minecraft's sized list is fixed in size and rejects null.
     */
    public static <E> NonNullList<E> m_122780_(int size, E fill) {
        var list = new NonNullList<E>();
        list.addAll(Collections.nCopies(size, fill));
        return list;
    }
}
