// Stand-in for Cardinal Components' ScoreboardComponentFactoryRegistry.
package dev.onyxstudios.cca.api.v3.scoreboard;

import dev.onyxstudios.cca.api.v3.component.*;
import net.minecraft.class_2995;

public class ScoreboardComponentFactoryRegistry {
    public <C extends Component> void registerScoreboardComponent(ComponentKey<C> key, ScoreboardComponentFactoryV2<? extends C> factory) {
        key.factory = scoreboard -> factory.createForScoreboard((class_2995) scoreboard, ((class_2995) scoreboard).server);
    }
}
