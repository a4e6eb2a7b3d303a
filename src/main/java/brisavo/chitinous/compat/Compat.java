package brisavo.chitinous.compat;

import brisavo.chitinous.compat.impl.IcterineImpl;

import java.util.Optional;
import java.util.function.Supplier;

import net.fabricmc.loader.api.FabricLoader;

public class Compat {
    public static final Supplier<Optional<Icterine>> ICTERINE = new Supplier<>() {
        private Optional<Icterine> icterine = null;

        @Override
        public Optional<Icterine> get() {
            if(icterine == null) {
                icterine = FabricLoader.getInstance().isModLoaded("icterine") ?
                    Optional.of(new IcterineImpl()) : Optional.empty();
            }
            return icterine;
        }
    };
}
