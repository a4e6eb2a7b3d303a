// Stand-in for DataFixerUpper; its codecs read and write NBT, the one tree this host has.
package com.mojang.serialization;

public interface DynamicOps<T> {}
