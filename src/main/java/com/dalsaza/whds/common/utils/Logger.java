/*
 * Provides two lazily created shared loggers, main and alt, that write to Android's log. Each one
 * uses its name as both its prefix and its log tag. Every level method first checks the global
 * enabled flag and the fixed LEVEL. Because LEVEL is VERBOSE, every level passes that check. The
 * method then adds the caller's thread, file, line and method, found by walking the current stack
 * trace.
 */
package com.dalsaza.whds.common.utils;

import android.util.Log;

/**
 * <p/>
 * This class recognizes the following log levels:<br/>
 * - INFO<br/>
 * - DEBUG<br/>
 * - VERBOSE<br/>
 * - WARNING<br/>
 * - ERROR<br/>
 */
public class Logger {
	/**
	 * The main logger uses this value as both its prefix and its Android log tag.
	 */
	private static final String MAIN_TAG = "mainlog";
	private static final String ALT_TAG = "altlog";

	/**
	 * the instances
	 */
	private static Logger instance;
	private static Logger altInstance;

	/**
	 * whether the logging functionality is enabled
	 */
	public static boolean enabled = true;

	/**
	 * the tag to use for logging
	 */
	public String tag = "TAG";

	/**
	 * the log level to use (INFO, DEBUG, VERBOSE, etc.)
	 */
	private static final int LEVEL = Log.VERBOSE;

	private String prefix;

	/**
	 * The constructor is private, so callers can only get the two instances from the getters
	 * below.
	 */
	private Logger(String prefix) {
		this.prefix = prefix;
	}

	public static Logger getMainLogger() {
		// Each getter keeps its own instance, with its own prefix and tag.
		if (instance == null) {
			instance = new Logger(MAIN_TAG);
			// The tag is a public field left at "TAG" by the constructor, so each getter sets it
			// when it creates the instance.
			instance.tag = MAIN_TAG;
		}
		return instance;
	}

	public static Logger getAltLogger() {
		if (altInstance == null) {
			altInstance = new Logger(ALT_TAG);
			altInstance.tag = ALT_TAG;
		}
		return altInstance;
	}

	/**
	 * Skips native frames, Thread frames such as getStackTrace, and frames of Logger itself, so
	 * the first frame left is the code that called the logger. Example result: "mainlog[ main:
	 * Foo.java:42 onCreate ]". Returns null when no frame is left.
	 */
	private String callerLocation() {
		StackTraceElement[] arrayStackTraceElements = Thread.currentThread().getStackTrace();
		if (arrayStackTraceElements != null) {
			for (StackTraceElement ste : arrayStackTraceElements) {
				if (ste.isNativeMethod()) {
					continue;
				}
				if (ste.getClassName().equals(Thread.class.getName())) {
					continue;
				}
				if (ste.getClassName().equals(this.getClass().getName())) {
					continue;
				} else {
					return prefix + "[ " + Thread.currentThread().getName() + ": " + ste.getFileName() + ":" + ste.getLineNumber() + " " + ste.getMethodName() + " ]";
				}
			}
			return null;
		} else {
			return null;
		}
	}

	public void info(Object message) {
		// Log.VERBOSE is the lowest Android level, so with LEVEL at VERBOSE only the enabled flag
		// can turn this output off.
		if (enabled && (LEVEL <= Log.INFO)) {
			String caller = callerLocation();
			if (caller != null) {
				Log.i(tag, caller + " - " + message);
			} else {
				// With a caller, a null message is concatenated as "null". In this fallback,
				// toString() needs a non-null message.
				Log.i(tag, message.toString());
			}
		}
	}

	public void debug(Object message) {
		if (enabled && (LEVEL <= Log.DEBUG)) {
			String caller = callerLocation();
			if (caller != null) {
				Log.d(tag, caller + " - " + message);
			} else {
				Log.d(tag, message.toString());
			}
		}
	}

	public void verbose(Object message) {
		if (enabled && (LEVEL <= Log.VERBOSE)) {
			String caller = callerLocation();
			if (caller != null) {
				Log.v(tag, caller + " - " + message);
			} else {
				Log.v(tag, message.toString());
			}
		}
	}

	public void warning(Object message) {
		if (enabled && (LEVEL <= Log.WARN)) {
			String caller = callerLocation();
			if (caller != null) {
				Log.w(tag, caller + " - " + message);
			} else {
				Log.w(tag, message.toString());
			}
		}
	}

	public void error(Object message) {
		if (enabled && (LEVEL <= Log.ERROR)) {
			String caller = callerLocation();
			if (caller != null) {
				Log.e(tag, caller + " - " + message);
			} else {
				Log.e(tag, message.toString());
			}
		}
	}

	public void logException(Exception e) {
		if (enabled && (LEVEL <= Log.ERROR)) {
			// Unlike the other methods, this one adds no caller location and always uses the fixed
			// text "error" with the exception's stack trace.
			Log.e(tag, "error", e);

		}
	}

	/**
	 * @param message
	 *            the error message
	 */
	public void logErrorWithMessage(String message, Throwable throwable) {

		if (enabled && (LEVEL <= Log.ERROR)) {
			String caller = callerLocation();
			// The caller may be null here, and it then appears as the text "null" inside the
			// brackets.
			Log.e(tag, "{Thread:" + Thread.currentThread().getName() + "}[" + prefix + caller + ":] " + message + "\n", throwable);
		}
	}
}
