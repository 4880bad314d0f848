// Stand-in for Mojang DataFixerUpper (not the real library): builds a record codec from its fields
package com.mojang.serialization.codecs;

import java.util.function.Function;

import com.mojang.serialization.Codec;

/** One field of record O; decoding is not rebuilt, so the built codec stays inert. */
public class RecordCodecBuilder<O, F> {
    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        // The built field list is discarded; the returned codec ignores it.
        builder.apply(new Instance<>());
        return new Codec<>() {
        };
    }

    public static final class Instance<O> {
        public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> t1) {
            return new P1<>();
        }

        public <T1, T2, T3, T4> P4<O, T1, T2, T3, T4> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2,
                RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4) {
            return new P4<>();
        }
    }

    public static final class P1<O, T1> {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<T1, O> constructor) {
            return new RecordCodecBuilder<>();
        }
    }

    public static final class P4<O, T1, T2, T3, T4> {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<T1, T2, T3, T4, O> constructor) {
            return new RecordCodecBuilder<>();
        }
    }

    @FunctionalInterface
    public interface Function4<T1, T2, T3, T4, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4);
    }
}
