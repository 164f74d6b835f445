// Stand-in for Minecraft's resource location.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) implements Comparable<ResourceLocation> {
    /**
     * No character check here, unlike Minecraft, which throws for a bad namespace or path.
     */
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }

    public static ResourceLocation parse(String id) {
        var result = m_135820_(id);
        // Minecraft throws ResourceLocationException here.
        if (result == null) throw new IllegalArgumentException("Invalid resource location " + id);
        return result;
    }

    /** tryParse: "minecraft" when no namespace is given; null for characters an id may not hold. */
    public static ResourceLocation m_135820_(String id) {
        int colon = id.indexOf(':');
        var namespace = colon < 1 ? "minecraft" : id.substring(0, colon);
        var path = id.substring(colon + 1);
        return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]+") ? new ResourceLocation(namespace, path) : null;
    }

    public String m_135815_() { return path; }
    public String m_135827_() { return namespace; }
    @Override public String toString() { return namespace + ":" + path; }

    @Override
    public int compareTo(ResourceLocation other) {
        int result = path.compareTo(other.path);
        return result != 0 ? result : namespace.compareTo(other.namespace);
    }
}
