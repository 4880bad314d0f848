// Stand-in for Mojang DataFixerUpper (not the real library): a codec for one named field of a record
package com.mojang.serialization;

import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public class MapCodec<A> {
    /** The field together with how to read it from the record O. */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        // The getter is dropped here.
        return new RecordCodecBuilder<>();
    }
}
