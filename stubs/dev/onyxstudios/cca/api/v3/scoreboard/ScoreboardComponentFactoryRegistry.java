// Stand-in for Cardinal Components API.
package dev.onyxstudios.cca.api.v3.scoreboard;

import dev.onyxstudios.cca.api.v3.component.*;
import java.util.function.BiFunction;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class ScoreboardComponentFactoryRegistry {
	public <C extends Component> void registerScoreboardComponent(ComponentKey<C> key, BiFunction<class_269, MinecraftServer, C> factory) {
		// A scoreboard that is not a class_2995 throws a cast error here, while Cardinal
		// Components passes a null server for a client scoreboard.
		key.factory = scoreboard -> factory.apply((class_2995) scoreboard, ((class_2995) scoreboard).server);
	}
}
