// Stand-in for Minecraft's JSON reload listener.
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimpleJsonResourceReloadListener {
    private final Gson gson;
    private final String folder;

    protected SimpleJsonResourceReloadListener(Gson gson, String folder) {
        this.gson = gson;
        this.folder = folder;
    }

    protected abstract void m_5787_(Map<ResourceLocation, JsonElement> resources, ResourceManager manager, ProfilerFiller profiler);

    /** Applies the files keyed by their id without the folder and the ".json". */
    public void reload(ResourceManager manager) throws IOException {
        var resources = new HashMap<ResourceLocation, JsonElement>();
        for (var file : manager.m_214159_(folder, id -> id.m_135815_().endsWith(".json")).entrySet()) {
            var path = file.getKey().m_135815_();
            try (var reader = file.getValue().m_215508_()) {
                resources.put(new ResourceLocation(file.getKey().m_135827_(), path.substring(folder.length() + 1, path.length() - 5)),
                        gson.fromJson(reader, JsonElement.class));
            }
        }
        // The profiler argument is always null here, whereas Minecraft passes a real profiler to
        // the apply step.
        m_5787_(resources, manager, null);
    }
}
