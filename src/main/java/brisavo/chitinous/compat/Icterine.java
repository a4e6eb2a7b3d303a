/*
 * Callback handed each contract as it is added to a player.
 */
package brisavo.chitinous.compat;

import brisavo.chitinous.component.Contract;

public interface Icterine {
    void contract(Contract c);
}
