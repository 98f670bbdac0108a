// Stand-in for DataFixerUpper's Codec: turns a value into a map of plain values and back. Only the record form the
// mod builds (fields of numbers and booleans) is covered.
package com.mojang.serialization;

import java.util.Map;
import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public interface Codec<A> {
	Codec<Integer> INT = primitive(Number::intValue);
	Codec<Float> FLOAT = primitive(Number::floatValue);
	Codec<Double> DOUBLE = primitive(Number::doubleValue);
	Codec<Boolean> BOOL = new Codec<>() {
		@Override
		public Object encode(Boolean value) {
			return value;
		}

		@Override
		public Boolean decode(Object encoded) {
			return (Boolean) encoded;
		}
	};

	private static <N extends Number> Codec<N> primitive(Function<Number, N> cast) {
		return new Codec<>() {
			@Override
			public Object encode(N value) {
				return value;
			}

			@Override
			public N decode(Object encoded) {
				return cast.apply((Number) encoded);
			}
		};
	}

	Object encode(A value);

	A decode(Object encoded);

	default MapCodec<A> fieldOf(String name) {
		return new MapCodec<>(name, this);
	}

	final class MapCodec<A> {
		private final String name;
		private final Codec<A> codec;

		MapCodec(String name, Codec<A> codec) {
			this.name = name;
			this.codec = codec;
		}

		public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
			return new RecordCodecBuilder<>(name, codec, getter);
		}

		public A read(Map<String, Object> map) {
			return codec.decode(map.get(name));
		}
	}
}
