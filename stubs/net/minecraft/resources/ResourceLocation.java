// Stand-in for Minecraft 1.20.1 (not the real game): a namespaced id such as minecraft:stone
package net.minecraft.resources;

import com.mojang.serialization.Codec;

public class ResourceLocation {
    /**
     * An empty codec here; the game's reads and writes the id as a string.
     */
    public static final Codec<ResourceLocation> f_135803_ = new Codec<>() {
    };

    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        if (!isValidNamespace(namespace)) {
            // The game throws ResourceLocationException, not IllegalArgumentException, for a bad
            // character.
            throw new IllegalArgumentException("Bad character in the namespace of " + namespace + ":" + path);
        }
        if (!isValidPath(path)) {
            throw new IllegalArgumentException("Bad character in the path of " + namespace + ":" + path);
        }
        this.namespace = namespace;
        this.path = path;
    }

    /** "ns:path", or just "path" in the minecraft namespace. */
    public ResourceLocation(String id) {
        this(id.indexOf(':') >= 0 ? id.substring(0, id.indexOf(':')) : "minecraft",
                id.indexOf(':') >= 0 ? id.substring(id.indexOf(':') + 1) : id);
    }

    private static boolean isValidNamespace(String s) {
        return !s.isEmpty() && s.chars().allMatch(c -> c == '_' || c == '-' || c == '.' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'));
    }

    private static boolean isValidPath(String s) {
        return s.chars().allMatch(c -> c == '_' || c == '-' || c == '.' || c == '/' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'));
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
