// Stand-in for Cardinal Components API.
package dev.onyxstudios.cca.api.v3.entity;

import dev.onyxstudios.cca.api.v3.component.Component;

public interface RespawnCopyStrategy<C extends Component> {
	/**
	 * Has no behaviour in this stub; in Cardinal Components it copies the component data on every
	 * respawn.
	 */
	RespawnCopyStrategy<Component> ALWAYS_COPY = new RespawnCopyStrategy<>() {};
}
