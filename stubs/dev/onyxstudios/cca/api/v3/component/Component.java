// Stand-in for Cardinal Components API.
package dev.onyxstudios.cca.api.v3.component;

import net.minecraft.class_2487;

public interface Component {
	void readFromNbt(class_2487 tag);
	void writeToNbt(class_2487 tag);
}
