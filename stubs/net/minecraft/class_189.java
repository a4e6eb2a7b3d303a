// Stand-in for Minecraft's AdvancementFrame.
package net.minecraft;

public enum class_189 { field_1254 }
