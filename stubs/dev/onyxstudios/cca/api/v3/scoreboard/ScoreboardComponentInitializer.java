// Stand-in for Cardinal Components API.
package dev.onyxstudios.cca.api.v3.scoreboard;

public interface ScoreboardComponentInitializer {
	void registerScoreboardComponentFactories(ScoreboardComponentFactoryRegistry registry);
}
