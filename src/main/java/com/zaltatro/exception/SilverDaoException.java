/*
 * Unchecked exception whose constructors pass message, cause and flags unchanged to
 * RuntimeException, so it can be thrown without a throws clause.
 */
package com.zaltatro.exception;

public class SilverDaoException extends RuntimeException {

	private static final long serialVersionUID = 6306001186653980045L;

	public SilverDaoException() {
		super();
	}

	/**
	 * A false enableSuppression makes addSuppressed do nothing, and a false writableStackTrace
	 * leaves the stack trace empty.
	 */
	public SilverDaoException(String message, Throwable cause,
			boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public SilverDaoException(String message, Throwable cause) {
		super(message, cause);
	}

	public SilverDaoException(String message) {
		super(message);
	}

	public SilverDaoException(Throwable cause) {
		super(cause);
	}

}
