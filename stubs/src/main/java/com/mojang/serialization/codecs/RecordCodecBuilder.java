// Stand-in for DataFixerUpper's RecordCodecBuilder: one field of a record codec, and the record codec made of them.
package com.mojang.serialization.codecs;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.mojang.datafixers.util.Function14;
import com.mojang.serialization.Codec;

/**
 * Builds a record codec from exactly fourteen fields, encoding a value to an insertion-ordered map
 * and decoding each field back into the function's arguments in order; unlike DataFixerUpper, no
 * DynamicOps or DataResult are used, so bad fields are not reported as errors.
 */
public final class RecordCodecBuilder<O, F> {
	private final String name;
	private final Codec<F> codec;
	private final Function<O, F> getter;

	public RecordCodecBuilder(String name, Codec<F> codec, Function<O, F> getter) {
		this.name = name;
		this.codec = codec;
		this.getter = getter;
	}

	public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
		return builder.apply(new Instance<>());
	}

	public static final class Instance<O> {
		public <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14> P14<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14> group(
				RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5,
				RecordCodecBuilder<O, T6> t6, RecordCodecBuilder<O, T7> t7, RecordCodecBuilder<O, T8> t8, RecordCodecBuilder<O, T9> t9, RecordCodecBuilder<O, T10> t10,
				RecordCodecBuilder<O, T11> t11, RecordCodecBuilder<O, T12> t12, RecordCodecBuilder<O, T13> t13, RecordCodecBuilder<O, T14> t14) {
			return new P14<>(List.of(t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13, t14));
		}
	}

	public static final class P14<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14> {
		private final List<RecordCodecBuilder<O, ?>> fields;

		P14(List<RecordCodecBuilder<O, ?>> fields) {
			this.fields = fields;
		}

		@SuppressWarnings("unchecked")
		public Codec<O> apply(Instance<O> instance, Function14<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, O> function) {
			return new Codec<>() {
				@Override
				public Object encode(O value) {
					Map<String, Object> map = new LinkedHashMap<>();
					for (RecordCodecBuilder<O, ?> field : fields)
						map.put(field.name, encodeField(field, value));
					return map;
				}

				@Override
				public O decode(Object encoded) {
					Map<String, Object> map = (Map<String, Object>) encoded;
					Object[] v = new Object[fields.size()];
					for (int i = 0; i < v.length; i++)
						v[i] = fields.get(i).codec.decode(map.get(fields.get(i).name));
					return function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6], (T8) v[7], (T9) v[8], (T10) v[9], (T11) v[10],
							(T12) v[11], (T13) v[12], (T14) v[13]);
				}
			};
		}
	}

	private static <O, F> Object encodeField(RecordCodecBuilder<O, F> field, O value) {
		return field.codec.encode(field.getter.apply(value));
	}
}
