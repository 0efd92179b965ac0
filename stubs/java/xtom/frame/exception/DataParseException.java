/*
 * Stand-in for the xtom.frame library (DataParseException), which no registry serves: a model's JSON failed to parse.
 */
package xtom.frame.exception;

public class DataParseException extends Exception {
	private static final long serialVersionUID = 1L;

	public DataParseException(Throwable cause) {
		super(cause);
	}
}
