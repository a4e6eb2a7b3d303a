// Stand-in for Minecraft's AdvancementDisplay.
package net.minecraft;

public class class_185 {
	private float y;
	/**
	 * Keeps only y; the display data is dropped.
	 */
	public class_185(class_1799 icon, class_2561 title, class_2561 description, class_2960 background, class_189 frame,
		boolean showToast, boolean announceToChat, boolean hidden) {}
	public void method_816(float x, float y) { this.y = y; }
	public float method_819() { return y; }
}
