/*
 * One shared Optional of the Icterine integration, empty unless a mod with id icterine is loaded;
 * memoize runs the check and the constructor at most once.
 */
package brisavo.chitinous.compat;

import brisavo.chitinous.compat.impl.IcterineImpl;

import com.google.common.base.Suppliers;

import java.util.Optional;
import java.util.function.Supplier;

import net.fabricmc.loader.api.FabricLoader;

public class Compat {
	// Made on first get; IcterineImpl only loads with Icterine.
	public static final Supplier<Optional<Icterine>> ICTERINE = Suppliers.memoize(() ->
		FabricLoader.getInstance().isModLoaded("icterine") ? Optional.of(new IcterineImpl()) : Optional.empty());
}
