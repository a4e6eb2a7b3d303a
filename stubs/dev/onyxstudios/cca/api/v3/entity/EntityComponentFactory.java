// Stand-in for Cardinal Components' EntityComponentFactory.
package dev.onyxstudios.cca.api.v3.entity;

public interface EntityComponentFactory<C, E> {
    C createForEntity(E entity);
}
