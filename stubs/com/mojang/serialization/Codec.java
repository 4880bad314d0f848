// Stand-in for Mojang DataFixerUpper (not the real library): a codec; decoding is not rebuilt, so codecs stay inert
package com.mojang.serialization;

/** No abstract member: a stand-in codec is made with {@code new Codec<>() {}}. */
public interface Codec<A> {
    Codec<Boolean> BOOL = new Codec<>() {
    };

    static Codec<Integer> intRange(int min, int max) {
        // min and max are ignored; the library rejects values outside them.
        return new Codec<>() {
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>();
    }
}
