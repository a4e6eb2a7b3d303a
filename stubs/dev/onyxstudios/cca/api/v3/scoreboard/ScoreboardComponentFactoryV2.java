// Stand-in for Cardinal Components' ScoreboardComponentFactoryV2.
package dev.onyxstudios.cca.api.v3.scoreboard;

import net.minecraft.class_269;
import net.minecraft.server.MinecraftServer;

public interface ScoreboardComponentFactoryV2<C> {
    C createForScoreboard(class_269 scoreboard, MinecraftServer server);
}
