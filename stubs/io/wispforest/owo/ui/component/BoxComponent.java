// Stand-in for owo-lib.
package io.wispforest.owo.ui.component;

import io.wispforest.owo.ui.core.Component;

public record BoxComponent(int x, int y, int width, int height) implements Component {}
