// Stand-in for a plain owo-lib component, placed and sized by the host.
package io.wispforest.owo.ui.component;

import io.wispforest.owo.ui.core.Component;

public record BoxComponent(int x, int y, int width, int height) implements Component {}
