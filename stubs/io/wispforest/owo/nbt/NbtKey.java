// Stand-in for owo-lib.
package io.wispforest.owo.nbt;

import java.util.function.BiFunction;
import net.minecraft.*;
import org.apache.logging.log4j.util.TriConsumer;

public record NbtKey<T>(String key, NbtKey.Type<T> type) {
	public T get(class_2487 nbt) { return type.getter.apply(nbt, key); }
	public record Type<T>(BiFunction<class_2487, String, T> getter) {
		public static final Type<String> STRING = of(class_2520.field_33258, class_2487::method_10558, class_2487::method_10582);
		public static final Type<Long> LONG = of((byte) 4, class_2487::method_10537, class_2487::method_10544);
		/**
		 * Only the getter is kept; the type byte and setter are ignored, so these keys can read
		 * but not write, unlike owo-lib's.
		 */
		public static <T> Type<T> of(byte nbtType, BiFunction<class_2487, String, T> getter, TriConsumer<class_2487, String, T> setter) { return new Type<>(getter); }
	}
}
