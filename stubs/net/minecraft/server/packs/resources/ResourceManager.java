// Stand-in for Minecraft's resource manager.
package net.minecraft.server.packs.resources;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    private final List<Path> roots;

    public ResourceManager(List<Path> roots) { this.roots = roots; }

    public BufferedReader m_215597_(ResourceLocation id) throws IOException {
        for (int root = roots.size() - 1; root >= 0; root--) {
            var file = roots.get(root).resolve("data").resolve(id.m_135827_()).resolve(id.m_135815_());
            if (Files.isRegularFile(file)) return Files.newBufferedReader(file);
        }
        throw new FileNotFoundException(id.toString());
    }

    /** Every file under data/<namespace>/<folder>/ whose id passes the filter. */
    public Map<ResourceLocation, Resource> m_214159_(String folder, Predicate<ResourceLocation> filter) {
        var result = new TreeMap<ResourceLocation, Resource>();
        for (var root : roots) {
            // A root with no data folder makes Files.walk throw, and that surfaces as
            // IllegalStateException; Minecraft's manager just finds nothing in such a pack.
            try (var files = Files.walk(root.resolve("data"))) {
                files.filter(Files::isRegularFile).forEach(file -> {
                    var name = root.resolve("data").relativize(file);
                    var id = new ResourceLocation(name.getName(0).toString(), name.subpath(1, name.getNameCount()).toString().replace('\\', '/'));
                    if ((id.m_135815_() + "/").startsWith(folder + "/") && filter.test(id)) result.put(id, new Resource(file));
                });
            } catch (IOException failure) {
                throw new IllegalStateException(failure);
            }
        }
        return result;
    }
}
