// A stand-in for the Bukkit API: the rideable entity kinds, each creating its own class.
package org.bukkit.entity;

import java.util.function.Supplier;

public enum EntityType {
    HORSE(Horse::new), DONKEY(Donkey::new), MULE(Mule::new), LLAMA(Llama::new),
    TRADER_LLAMA(TraderLlama::new), SKELETON_HORSE(SkeletonHorse::new), ZOMBIE_HORSE(ZombieHorse::new);

    private final Supplier<Entity> factory;

    EntityType(Supplier<Entity> factory) {
        this.factory = factory;
    }

    public Entity create() {
        return factory.get();
    }
}
