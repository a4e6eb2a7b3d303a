// Stand-in for Cardinal Components API.
package dev.onyxstudios.cca.api.v3.entity;

import dev.onyxstudios.cca.api.v3.component.*;
import java.util.function.Function;
import net.minecraft.class_1657;

public class EntityComponentFactoryRegistry {
	public <C extends Component> void registerForPlayers(ComponentKey<C> key, Function<class_1657, C> factory, RespawnCopyStrategy<? super C> strategy) {
		// The respawn strategy is ignored in this stub, while Cardinal Components applies it when
		// a player respawns.
		key.factory = player -> factory.apply((class_1657) player);
	}
}
