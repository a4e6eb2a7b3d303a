// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.*;

public record DataResult<R>(Optional<R> result, Optional<DataResult.PartialResult<R>> error) {
	public record PartialResult<R>(String message) {}
	public static <R> DataResult<R> success(R result) { return new DataResult<>(Optional.of(result), Optional.empty()); }
	/**
	 * Calls the message supplier at once, while DataFixerUpper defers it.
	 */
	public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(Optional.empty(), Optional.of(new PartialResult<>(message.get()))); }
	public R getOrThrow(boolean allowPartial, Consumer<String> onError) {
		error.ifPresent(e -> { onError.accept(e.message()); throw new RuntimeException(e.message()); });
		return result.get();
	}
}
