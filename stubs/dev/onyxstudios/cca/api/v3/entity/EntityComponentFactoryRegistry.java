// Stand-in for Cardinal Components' EntityComponentFactoryRegistry.
package dev.onyxstudios.cca.api.v3.entity;

import dev.onyxstudios.cca.api.v3.component.*;
import net.minecraft.class_1657;

public class EntityComponentFactoryRegistry {
    public <C extends Component> void registerForPlayers(ComponentKey<C> key, EntityComponentFactory<C, class_1657> factory, RespawnCopyStrategy<? super C> strategy) {
        key.factory = player -> factory.createForEntity((class_1657) player);
    }
}
