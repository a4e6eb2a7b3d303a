// Stand-in for DataFixerUpper's DynamicOps; the stand-in codecs read and write NBT, the one tree this host has.
package com.mojang.serialization;

public interface DynamicOps<T> {}
