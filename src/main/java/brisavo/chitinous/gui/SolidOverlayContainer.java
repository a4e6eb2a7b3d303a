/*
 * Overlay that closes on a click only when the click falls outside its wrapped component, so
 * clicks on the component are passed on without dismissing it.
 */
package brisavo.chitinous.gui;

import io.wispforest.owo.ui.container.OverlayContainer;
import io.wispforest.owo.ui.core.Component;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class SolidOverlayContainer<C extends Component> extends OverlayContainer<C> {
    /**
     * Kept so each click can be tested against the component's current bounds.
     */
    private C inner;

    public SolidOverlayContainer(C c) { super(c); inner=c; }

    @Override
    public boolean onMouseDown(double mouseX, double mouseY, int button) {
        // only close when the click lands outside the inner component
        boolean outsideX = inner.x()>mouseX || mouseX>inner.x()+inner.width();
        boolean outsideY = inner.y()>mouseY || mouseY>inner.y()+inner.height();
        // Recomputed on every click, so one click's decision never carries over. Bounds are
        // inclusive: with x=10 and width=20, a click at 30 counts as inside and one at 31 as
        // outside.
        super.closeOnClick = outsideX || outsideY;
        return super.onMouseDown(mouseX,mouseY,button); }
}
