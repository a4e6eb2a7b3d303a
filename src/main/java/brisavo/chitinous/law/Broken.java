/*
 * Checked failure with a short key, like number, and the message the player sees.
 */
package brisavo.chitinous.law;

public class Broken extends Exception {
	public final String key;

	public Broken(String key, String message) {
		this(key, message, null);
	}

	public Broken(String key, String message, Throwable cause) {
		super(message, cause);
		this.key = key;
	}
}
