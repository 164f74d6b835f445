// Stand-in for Forge's reload event.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraftforge.eventbus.api.Event;

public class AddReloadListenerEvent extends Event {
    private final List<SimpleJsonResourceReloadListener> listeners = new ArrayList<>();

    /**
     * Only JSON listeners are accepted here; Forge accepts any reload listener.
     */
    public void addListener(SimpleJsonResourceReloadListener listener) { listeners.add(listener); }
    public List<SimpleJsonResourceReloadListener> getListeners() { return listeners; }
}
