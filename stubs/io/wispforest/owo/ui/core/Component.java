// Stand-in for owo-lib.
package io.wispforest.owo.ui.core;

public interface Component {
	int x();
	int y();
	int width();
	int height();
	default boolean onMouseDown(double mouseX, double mouseY, int button) { return false; }
}
