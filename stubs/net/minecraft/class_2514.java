// Stand-in for Minecraft's AbstractNbtNumber.
package net.minecraft;

public abstract class class_2514 implements class_2520 {
    private final Number value;
    private final String suffix;
    class_2514(Number value, String suffix) {
        this.value = value;
        this.suffix = suffix;
    }
    public Number method_10702() { return value; }
    public long method_10699() { return value.longValue(); }
    public String toString() { return value + suffix; }
}
