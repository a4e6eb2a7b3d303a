// Stand-in for owo-lib.
package io.wispforest.owo.ui.container;

import io.wispforest.owo.ui.core.Component;

public class OverlayContainer<C extends Component> {
	protected final C child;
	protected boolean closeOnClick = true;
	public boolean removed;
	protected OverlayContainer(C child) { this.child = child; }
	public boolean onMouseDown(double mouseX, double mouseY, int button) {
		// When closeOnClick is set, any click closes it without reaching the child, while owo-lib
		// closes only on clicks outside the child.
		return (removed = closeOnClick) || child.onMouseDown(mouseX, mouseY, button);
	}
}
