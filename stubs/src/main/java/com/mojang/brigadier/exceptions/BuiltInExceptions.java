// Stand-in for Brigadier's built-in errors, with the game's English texts for them.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;

/**
 * Brigadier types the too-low and too-high errors as two-argument types and also has float and
 * long range errors, readerInvalidLong, readerExpectedLong and dispatcherParseException; this stub
 * uses one varargs type for every dynamic error and has none of those.
 */
public class BuiltInExceptions {
	private static SimpleCommandExceptionType simple(String text) {
		return new SimpleCommandExceptionType(new LiteralMessage(text));
	}

	private static DynamicCommandExceptionType dynamic(String format) {
		return new DynamicCommandExceptionType(args -> new LiteralMessage(String.format(format, args)));
	}

	private static final DynamicCommandExceptionType DOUBLE_TOO_LOW = dynamic("Double must not be less than %2$s, found %1$s");
	private static final DynamicCommandExceptionType DOUBLE_TOO_HIGH = dynamic("Double must not be more than %2$s, found %1$s");
	private static final DynamicCommandExceptionType INTEGER_TOO_LOW = dynamic("Integer must not be less than %2$s, found %1$s");
	private static final DynamicCommandExceptionType INTEGER_TOO_HIGH = dynamic("Integer must not be more than %2$s, found %1$s");
	private static final DynamicCommandExceptionType LITERAL_INCORRECT = dynamic("Expected literal %s");
	private static final SimpleCommandExceptionType READER_EXPECTED_START_OF_QUOTE = simple("Expected quote to start a string");
	private static final SimpleCommandExceptionType READER_EXPECTED_END_OF_QUOTE = simple("Unclosed quoted string");
	private static final DynamicCommandExceptionType READER_INVALID_ESCAPE = dynamic("Invalid escape sequence '\\%s' in quoted string");
	private static final DynamicCommandExceptionType READER_INVALID_BOOL = dynamic("Invalid boolean, expected 'true' or 'false' but found '%s'");
	private static final SimpleCommandExceptionType READER_EXPECTED_BOOL = simple("Expected boolean");
	private static final DynamicCommandExceptionType READER_INVALID_INT = dynamic("Invalid integer '%s'");
	private static final SimpleCommandExceptionType READER_EXPECTED_INT = simple("Expected integer");
	private static final DynamicCommandExceptionType READER_INVALID_DOUBLE = dynamic("Invalid double '%s'");
	private static final SimpleCommandExceptionType READER_EXPECTED_DOUBLE = simple("Expected double");
	private static final DynamicCommandExceptionType READER_INVALID_FLOAT = dynamic("Invalid float '%s'");
	private static final SimpleCommandExceptionType READER_EXPECTED_FLOAT = simple("Expected float");
	private static final DynamicCommandExceptionType READER_EXPECTED_SYMBOL = dynamic("Expected '%s'");
	private static final SimpleCommandExceptionType DISPATCHER_UNKNOWN_COMMAND = simple("Unknown or incomplete command, see below for error");
	private static final SimpleCommandExceptionType DISPATCHER_UNKNOWN_ARGUMENT = simple("Incorrect argument for command");
	private static final SimpleCommandExceptionType DISPATCHER_EXPECTED_ARGUMENT_SEPARATOR = simple("Expected whitespace to end one argument, but found trailing data");

	public DynamicCommandExceptionType doubleTooLow() { return DOUBLE_TOO_LOW; }
	public DynamicCommandExceptionType doubleTooHigh() { return DOUBLE_TOO_HIGH; }
	public DynamicCommandExceptionType integerTooLow() { return INTEGER_TOO_LOW; }
	public DynamicCommandExceptionType integerTooHigh() { return INTEGER_TOO_HIGH; }
	public DynamicCommandExceptionType literalIncorrect() { return LITERAL_INCORRECT; }
	public SimpleCommandExceptionType readerExpectedStartOfQuote() { return READER_EXPECTED_START_OF_QUOTE; }
	public SimpleCommandExceptionType readerExpectedEndOfQuote() { return READER_EXPECTED_END_OF_QUOTE; }
	public DynamicCommandExceptionType readerInvalidEscape() { return READER_INVALID_ESCAPE; }
	public DynamicCommandExceptionType readerInvalidBool() { return READER_INVALID_BOOL; }
	public SimpleCommandExceptionType readerExpectedBool() { return READER_EXPECTED_BOOL; }
	public DynamicCommandExceptionType readerInvalidInt() { return READER_INVALID_INT; }
	public SimpleCommandExceptionType readerExpectedInt() { return READER_EXPECTED_INT; }
	public DynamicCommandExceptionType readerInvalidDouble() { return READER_INVALID_DOUBLE; }
	public SimpleCommandExceptionType readerExpectedDouble() { return READER_EXPECTED_DOUBLE; }
	public DynamicCommandExceptionType readerInvalidFloat() { return READER_INVALID_FLOAT; }
	public SimpleCommandExceptionType readerExpectedFloat() { return READER_EXPECTED_FLOAT; }
	public DynamicCommandExceptionType readerExpectedSymbol() { return READER_EXPECTED_SYMBOL; }
	public SimpleCommandExceptionType dispatcherUnknownCommand() { return DISPATCHER_UNKNOWN_COMMAND; }
	public SimpleCommandExceptionType dispatcherUnknownArgument() { return DISPATCHER_UNKNOWN_ARGUMENT; }
	public SimpleCommandExceptionType dispatcherExpectedArgumentSeparator() { return DISPATCHER_EXPECTED_ARGUMENT_SEPARATOR; }
}
