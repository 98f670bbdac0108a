/*
 * Runs a scripted command-line terminal as a Screen. Typed characters build an input line, and
 * Enter passes it to processCommand, which echoes it and dispatches to a cmd* method; each of
 * these appends colored rows, wrapped to the box width, to outputHistory through print. Directory
 * commands resolve paths against a small FileNode tree that buildFilesystem rebuilds on every
 * lookup, while cat reads fixed text from getFileContent keyed by the full '/root/...' path. The
 * render method m_88315_ draws the tail of outputHistory offset by scrollOffset, which print
 * resets to 0 and the arrow keys and mouse wheel move within a cap. m_7856_ computes the box
 * geometry before the boot text is printed, because print takes its wrap width from boxW.
 */
package net.mcreator.qliphothprotocol.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Holds one terminal session per instance: outputHistory, currentPath, the whoami count and the
 * decode latch last as long as this object is kept, while the file tree and file texts are rebuilt
 * on each lookup.
 */
public class TerminalInterfaceScreen extends Screen {

	/**
	 * Screen handed to f_96541_.m_91152_ by both logout and Escape, so the terminal goes back to
	 * whatever opened it.
	 */
	private final Screen parentScreen;
	/**
	 * One shared generator for all randomized output: the ghost asset number, the status asset
	 * count, ping times and decode text, so repeating a command gives different numbers.
	 */
	private final Random rand = new Random();
	/**
	 * Reset each time m_7856_ runs; cmdStatus subtracts it from the current clock to report
	 * session uptime.
	 */
	private long initTime;

	/**
	 * Output box geometry in pixels, computed in m_7856_ from the inherited f_96543_ and f_96544_
	 * values; print uses boxW for its wrap width, and the render and scroll code use boxH.
	 */
	private int boxX, boxY, boxW, boxH;
	/**
	 * Inner margin used for the text inset, the wrap width (subtracted twice) and the vertical
	 * layout (four times in the scroll-window height).
	 */
	private static final int BOX_PADDING = 8;
	/**
	 * Pixel stride between output rows; the visible row count and both scroll caps are divided by
	 * it.
	 */
	private static final int LINE_HEIGHT = 10;

	// Output buffer — lines of text added after each command
	private final List<TerminalLine> outputHistory = new ArrayList<>();
	/**
	 * Characters typed since the last Enter: m_5534_ appends, Backspace trims one, and Enter
	 * empties it before running the command.
	 */
	private String inputBuffer = "";
	/**
	 * Number of rows the view is scrolled up from the newest output, with 0 pinning the bottom;
	 * print resets it, the arrow keys move it by 1 and the wheel by 3, capped at history size
	 * minus the visible window.
	 */
	private int scrollOffset = 0;
	/**
	 * Clock reading of the last cursor toggle; the render method flips cursorVisible once more
	 * than 500 ms have passed, so the blink only advances while frames are drawn.
	 */
	private long lastCursorBlink = 0;
	private boolean cursorVisible = true;

	/**
	 * Working directory, kept in '/root' or '/root/a/b' form, because cd stores only normalisePath
	 * results or a parent cut from an existing path; echoInput, the prompt, ls and cat all build
	 * on it.
	 */
	private String currentPath = "/root";
	/**
	 * Counts whoami calls for this screen instance and is never reset, so the third and every
	 * later call get the final reply.
	 */
	private int whoamiCallCount = 0;
	/**
	 * Latch set by the first decode that has an argument; after that, decode prints only the fixed
	 * '.' reply.
	 */
	private boolean decodeCalled = false;

	/**
	 * ARGB colors with full alpha in the top byte, passed straight to print and the text draw
	 * calls; COL_MAIN's low 24 bits equal the hexTheme value the render method combines with its
	 * own alpha bytes.
	 */
	private static final int COL_MAIN        = 0xFF00FFCC;
	private static final int COL_DIM         = 0xFF337766;
	private static final int COL_WARN        = 0xFFFF3333;
	private static final int COL_WHITE       = 0xFFFFFFFF;
	private static final int COL_GREY        = 0xFF888888;
	private static final int COL_YELLOW      = 0xFFFFCC00;

	/**
	 * One already-wrapped output row and its ARGB color; print creates them and the render loop
	 * draws one per LINE_HEIGHT step.
	 */
	private static class TerminalLine {
		String text;
		int color;
		TerminalLine(String text, int color) {
			this.text = text;
			this.color = color;
		}
	}

	/**
	 * Keeps the caller's screen so the terminal can return to it; the title is built by
	 * Component.m_237113_ from a fixed string.
	 */
	public TerminalInterfaceScreen(Screen parentScreen) {
		super(Component.m_237113_("L-Corp Terminal"));
		this.parentScreen = parentScreen;
	}

	/**
	 * Calls the superclass first, restarts the uptime clock and lays out the box with 5%
	 * horizontal and 8% vertical margins. For f_96543_ 400 and f_96544_ 300, marginX is 20 and
	 * marginY 24, so the box starts at (20, 24) and is 360 by 252. Because outputHistory lives on
	 * the instance, running this again keeps earlier output and redoes only the geometry and
	 * clock.
	 */
	@Override
	protected void m_7856_() {
		super.m_7856_();
		this.initTime = System.currentTimeMillis();

		// The casts truncate, so 5% of 410 is 20.5 and gives 20, and the box width becomes 410 −
		// 40 = 370.
		int marginX = (int)(this.f_96543_  * 0.05f);
		int marginY = (int)(this.f_96544_ * 0.08f);
		boxX = marginX; boxY = marginY;
		boxW = this.f_96543_  - marginX * 2;
		boxH = this.f_96544_ - marginY * 2;

		// Print boot message once on first open
		if (outputHistory.isEmpty()) {
			// Boot text is printed only while the history is empty, and only after the geometry
			// above exists, so it wraps to the current boxW; after a clear the history still holds
			// 'Terminal cleared.', so the boot text does not return.
			bootMessages();
		}
	}

	// ── BOOT OUTPUT ─────────────────────────────────────────────────────────

	private void bootMessages() {
		// Each print appends rows in order; the path line reads currentPath, which is '/root' for
		// a new instance.
		print("L-CORP TERMINAL OS v0.0.9", COL_MAIN);
		print("QLIPHOTH PROTOCOL // RESTRICTED ACCESS", COL_MAIN);
		print("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501", COL_DIM);
		print("Asset designation confirmed. Session initialized.", COL_GREY);
		print("Assigned ID: ASSET-[PENDING WORLD INITIALIZATION]", COL_WARN);
		print("Current directory: " + currentPath, COL_GREY);
		print("Type 'help' for available commands.", COL_DIM);
		// The trailing empty print leaves a blank row between the boot text and the first echoed
		// command.
		print("", COL_MAIN);
	}

	// Add a line to output history, wrapping if needed
	private void print(String text, int color) {
		// Wrap long lines
		int maxWidth = boxW - BOX_PADDING * 2 - 4;
		// With no f_96547_ to measure text, or for an empty string, the row is stored whole; an
		// empty text serves as a blank separator row, and this early return skips the scrollOffset
		// reset at the end.
		if (this.f_96547_ == null || text.isEmpty()) {
			outputHistory.add(new TerminalLine(text, color));
			return;
		}
		// Simple character wrap
		String remaining = text;
		// Greedy wrap: for each chunk, cutoff starts at the remaining length and shrinks one
		// character at a time until f_96547_.m_92895_ gives a value no greater than maxWidth, and
		// that prefix becomes one row. With boxW 360, maxWidth is 360 − 16 − 4 = 340.
		while (!remaining.isEmpty()) {
			int cutoff = remaining.length();
			while (cutoff > 0 && this.f_96547_.m_92895_(remaining.substring(0, cutoff)) > maxWidth) cutoff--;
			outputHistory.add(new TerminalLine(remaining.substring(0, cutoff), color));
			remaining = remaining.substring(cutoff);
			// Continuation rows get two leading spaces, which count toward the measured width, so
			// each later row of a wrapped line holds slightly less text.
			if (!remaining.isEmpty()) remaining = "  " + remaining; // indent continuation lines
		}
		// Auto-scroll to bottom on new output
		scrollOffset = 0;
	}
	
	/**
	 * Appends one empty row; commands end with it to leave a gap before the next echoed prompt.
	 */
	private void printBlank() { print("", COL_MAIN); }

	/**
	 * Echoes the command after the path as it stood before the command ran, so the echo line of a
	 * cd still shows the old directory.
	 */
	private void echoInput(String input) {
		print(currentPath + " > " + input, COL_WHITE);
	}

	// ── COMMAND PROCESSOR ───────────────────────────────────────────────────

	private void processCommand(String raw) {
		// Surrounding whitespace is dropped, and a blank line does nothing at all: no echo, no
		// blank row and no scroll reset.
		String trimmed = raw.trim();
		if (trimmed.isEmpty()) return;

		echoInput(trimmed);
		printBlank();

		// Parse command and args
		String[] parts = trimmed.split("\\s+", 2);
		// The split stops at the first run of whitespace and gives at most two parts: 'cd
		// archive/prefall' yields cmd 'cd' and arg 'archive/prefall', and 'decode a b' keeps 'a b'
		// as one argument. Only the command word is lowercased; the argument keeps its case, so
		// file and directory names must match exactly.
		String cmd  = parts[0].toLowerCase();
		String arg  = parts.length > 1 ? parts[1] : "";

		// Dispatch by command word: 'dir' is a second name for ls, and the words that reach
		// cmdCarmen and cmdAngela do not appear in the help listing.
		switch (cmd) {
			case "help"     -> cmdHelp(arg);
			case "ls"       -> cmdLs();
			case "dir"      -> cmdLs();
			case "cd"       -> cmdCd(arg);
			case "cat"      -> cmdCat(arg);
			case "clear"    -> cmdClear();
			case "whoami"   -> cmdWhoami();
			case "status"   -> cmdStatus();
			case "ping"     -> cmdPing();
			case "logout"   -> cmdLogout();
			case "history"  -> cmdHistory();
			case "decode"   -> cmdDecode(arg);
			case "sudo"     -> cmdSudo(arg);
			case "carmen"   -> cmdCarmen();
			case "angela"   -> cmdAngela();
			case "tree"     -> cmdTree();
			// pwd is handled inline and prints the stored path, which is already in '/root/...'
			// form.
			case "pwd"      -> { print(currentPath, COL_MAIN); printBlank(); }
			// Unknown words are echoed in their lowercased form inside the error line.
			default         -> {
				print("Command not recognized: '" + cmd + "'", COL_WARN);
				print("Type 'help' for available commands.", COL_DIM);
				printBlank();
			}
		}
	}

	// ── COMMANDS ────────────────────────────────────────────────────────────

	private void cmdHelp(String arg) {
		// With no argument, prints the full fixed listing. With an argument, lowercases it and
		// prints detail text for the five commands that have a case, or a no-help notice
		// otherwise. Both branches end with one blank row.
		if (arg.isEmpty()) {
			print("AVAILABLE COMMANDS", COL_MAIN);
			print("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501", COL_DIM);
			print("  help [command]     Display help. Specify a command for details.", COL_MAIN);
			print("  ls                 List contents of current directory.", COL_MAIN);
			print("  cd [directory]     Navigate to directory. 'cd ..' to go up.", COL_MAIN);
			print("  cat [file]         Read a file.", COL_MAIN);
			print("  clear              Clear terminal output.", COL_MAIN);
			print("  whoami             Display asset identification.", COL_MAIN);
			print("  status             Display current system diagnostics.", COL_MAIN);
			print("  ping               Test network connectivity.", COL_MAIN);
			print("  history            Display session command history.", COL_MAIN);
			print("  decode [string]    Attempt to decode an encrypted string.", COL_MAIN);
			print("  sudo [command]     Attempt privileged command execution.", COL_MAIN);
			print("  tree               Display full directory structure.", COL_MAIN);
			print("  pwd                Print current directory path.", COL_MAIN);
			print("  logout             Close terminal and return to menu.", COL_MAIN);
			print("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501", COL_DIM);
			print("NOTE: Some functions have been restricted.", COL_WARN);
			print("      Unauthorized access attempts are logged.", COL_GREY);
			printBlank();
		} else {
			// Per-command help
			switch (arg.toLowerCase()) {
				case "cat"  -> {
					print("cat [filename]", COL_YELLOW);
					print("Reads and displays the contents of a file in the current", COL_MAIN);
					print("directory. File must exist and be accessible.", COL_MAIN);
					print("Example: cat manifest.log", COL_DIM);
				}
				case "cd" -> {
					print("cd [directory]", COL_YELLOW);
					print("Changes current working directory.", COL_MAIN);
					print("Use 'cd ..' to navigate to parent directory.", COL_MAIN);
					print("Use 'cd /root' to return to root at any time.", COL_MAIN);
				}
				case "decode" -> {
					print("decode [string]", COL_YELLOW);
					print("Passes an encrypted string through the L-Corp cipher.", COL_MAIN);
					print("Decryption success is not guaranteed.", COL_DIM);
					print("Some strings are beyond the scope of this terminal.", COL_WARN);
				}
				case "sudo" -> {
					print("sudo [command]", COL_YELLOW);
					print("Attempts to execute a command with elevated privileges.", COL_MAIN);
					print("Access is determined by asset clearance level.", COL_WARN);
				}
				case "history" -> {
					print("history", COL_YELLOW);
					print("Displays command history for the current session.", COL_MAIN);
					print("Prior session logs are retained by the system.", COL_DIM);
					print("You may not want to read them.", COL_WARN);
				}
				// The argument is shown as typed in this notice, not lowercased.
				default -> {
					print("No detailed help available for '" + arg + "'.", COL_WARN);
					print("Type 'help' for a full command listing.", COL_DIM);
				}
			}
			printBlank();
		}
	}

	/**
	 * Lists the direct children of the current directory in the order buildFilesystem adds them,
	 * tagging each as [DIR] or [FILE]; the count covers both kinds, so /root reports 7 items.
	 */
	private void cmdLs() {
		FileNode dir = getDirectory(currentPath);
		// getDirectory returns null only for a path that does not walk to a directory; cd never
		// stores such a path, and this branch keeps ls from reading a null node.
		if (dir == null) {
			print("Error: Current directory is inaccessible.", COL_WARN);
			printBlank();
			return;
		}
		print("Directory listing: " + currentPath, COL_GREY);
		print("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501", COL_DIM);
		for (FileNode child : dir.children) {
			if (child.isDir) {
				print("  [DIR]  " + child.name, COL_YELLOW);
			} else {
				print("  [FILE] " + child.name, COL_MAIN);
			}
		}
		print("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501", COL_DIM);
		// Counts the children of the node itself, not the rows print produced, so wrapped names do
		// not change the figure.
		print(dir.children.size() + " item(s).", COL_GREY);
		printBlank();
	}

	/**
	 * Handles three forms: no argument (usage), '..' (drop the last path segment), and a name or
	 * path, which must resolve through getDirectory to a directory.
	 */
	private void cmdCd(String arg) {
		if (arg.isEmpty()) {
			print("Usage: cd [directory]", COL_WARN);
			print("Use 'ls' to view available directories.", COL_DIM);
			printBlank();
			return;
		}
		if (arg.equals("..")) {
			// '/root' is the top, so '..' there only prints a notice and leaves currentPath
			// unchanged.
			if (currentPath.equals("/root")) {
				print("Already at root directory.", COL_WARN);
			} else {
				// Cuts at the last slash: '/root/archive/prefall' has its last '/' at index 13 and
				// becomes '/root/archive', and '/root/archive' (slash at index 5) becomes '/root'.
				// A slash at index 0, or none, maps to '/root'.
				int last = currentPath.lastIndexOf("/");
				currentPath = (last <= 0) ? "/root" : currentPath.substring(0, last);
				print("Directory changed to: " + currentPath, COL_GREY);
			}
			printBlank();
			return;
		}
		// Try to navigate into subdir
		String target = arg.startsWith("/") ? arg : currentPath + "/" + arg;
		// Relative names are joined onto the current path, so multi-level targets like
		// "archive/prefall" resolve in one step. An argument starting with "/" is taken as typed,
		// and the stored path is rewritten into the "/root/..." form.
		FileNode node = getDirectory(target);
		// getDirectory descends only into directory nodes, so naming a file such as system.log
		// fails the lookup and reports 'Directory not found'.
		if (node != null && node.isDir) {
			currentPath = normalisePath(target);
			print("Directory changed to: " + currentPath, COL_GREY);
		} else {
			print("Directory not found: " + arg, COL_WARN);
			print("Use 'ls' to view available directories.", COL_DIM);
		}
		printBlank();
	}

	/**
	 * Rebuilds a path in canonical form: it removes every '/root' substring, splits on '/', drops
	 * empty parts and rejoins them under '/root'. For example, '/ego//archive/' becomes
	 * '/root/ego/archive', and '/root/security' comes out unchanged.
	 */
	private String normalisePath(String path) {
		StringBuilder sb = new StringBuilder("/root");
		for (String part : path.replace("/root", "").split("/")) {
			if (!part.isEmpty()) sb.append("/").append(part);
		}
		return sb.toString();
	}

	/**
	 * Reads a file by joining the argument to currentPath and looking up the whole string in
	 * getFileContent. Only names relative to the current directory work, including multi-level
	 * ones such as 'archive/red_eyes.ego' from /root/ego; the FileNode tree is not consulted.
	 */
	private void cmdCat(String arg) {
		if (arg.isEmpty()) {
			print("Usage: cat [filename]", COL_WARN);
			print("Use 'ls' to view available files.", COL_DIM);
			printBlank();
			return;
		}
		// No normalising happens here: the joined string must equal a case label exactly, so '..'
		// segments, doubled slashes or a leading '/' all fall into the not-found branch.
		String filePath = currentPath + "/" + arg;
		String[] content = getFileContent(filePath);
		if (content == null) {
			// Special case for ghost_asset.rec
			if (arg.equals("ghost_asset.rec")) {
				// This branch checks only the argument text, so 'cat ghost_asset.rec' gives the
				// termination message from any directory; the asset number is rand.nextInt(999) +
				// 1, which is 1 to 999.
				print("FILE NOT FOUND: ghost_asset.rec", COL_WARN);
				print("", COL_MAIN);
				print("...", COL_DIM);
				print("", COL_MAIN);
				print("ASSET-" + (rand.nextInt(999) + 1) + " // SESSION TERMINATED", COL_WARN);
				print("DO NOT ATTEMPT TO RECOVER.", COL_WARN);
			} else {
				print("File not found: " + arg, COL_WARN);
				print("Use 'ls' to view available files.", COL_DIM);
			}
			printBlank();
			return;
		}
		// Print file contents between separators
		print("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501", COL_DIM);
		// Colors each content line by the first rule it meets, in order: '//' or '#' prefixes are
		// dim, '[REDACTED]' or 'CLASSIFIED' anywhere is a warning, the four header prefixes are
		// yellow, and everything else stays main. So 'Resupply Route C  : [REDACTED]' prints as a
		// warning, 'CLASSIFICATION: RESTRICTED' stays main because it lacks 'CLASSIFIED', and
		// indented '  // ...' lines stay main because they do not start with '//'.
		for (String line : content) {
			int lineColor = COL_MAIN;
			// Color code certain markers
			if (line.startsWith("//") || line.startsWith("#"))
				lineColor = COL_DIM;
			else if (line.contains("[REDACTED]") || line.contains("CLASSIFIED"))
				lineColor = COL_WARN;
			else if (line.startsWith("AUTHOR:") || line.startsWith("SUBJECT:") || line.startsWith("DATE:") || line.startsWith("REF:"))
				lineColor = COL_YELLOW;
			else if (line.isEmpty())
				lineColor = COL_MAIN;
			// Each content line goes through print, so long lines wrap and their continuation rows
			// keep the same color.
			print(line, lineColor);
		}
		print("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501", COL_DIM);
		printBlank();
	}

	/**
	 * Empties the history and then prints a notice, so the list is not left empty after a clear,
	 * which also keeps m_7856_ from printing the boot text again.
	 */
	private void cmdClear() {
		outputHistory.clear();
		scrollOffset = 0;
		print("Terminal cleared.", COL_DIM);
		printBlank();
	}

	/**
	 * Picks one of three replies by the running count: the first call, the second call, and a
	 * shared last branch for every call after that.
	 */
	private void cmdWhoami() {
		whoamiCallCount++;
		if (whoamiCallCount == 1) {
			print("Asset designation: ASSET-[PENDING]", COL_MAIN);
			print("Clearance level:   STANDARD", COL_GREY);
			print("Status:            ACTIVE", COL_GREY);
			print("Assigned to:       Qliphoth Protocol // Cassian", COL_GREY);
			print("", COL_MAIN);
			print("// ID confirmation requires world initialization.", COL_DIM);
			print("// Enter a world to confirm your designation.", COL_DIM);
		} else if (whoamiCallCount == 2) {
			print("Asset designation: ASSET-[PENDING]", COL_MAIN);
			print("Clearance level:   STANDARD", COL_GREY);
			print("Status:            ACTIVE", COL_GREY);
			print("Assigned to:       Qliphoth Protocol // Cassian", COL_GREY);
			print("", COL_MAIN);
			print("You have already been told who you are.", COL_DIM);
			print("Or rather, who you will be.", COL_DIM);
		} else {
			print("Asset designation: ASSET-[PENDING]", COL_MAIN);
			print("", COL_MAIN);
			print("I know you keep asking.", COL_WARN);
			print("The designation does not change.", COL_WARN);
			print("You will be assigned when you arrive.", COL_WARN);
			print("Stop.", COL_WARN);
		}
		// Every reply ends with a blank row, whichever branch ran.
		printBlank();
	}

	/**
	 * Uptime is the milliseconds since initTime, floored to whole seconds and shown as
	 * hours:minutes:seconds; 3725 s gives 01:02:05, and hours are not wrapped at 24. The active
	 * asset figure is rand.nextInt(8) + 2, so 2 to 9, drawn anew on each call.
	 */
	private void cmdStatus() {
		long uptime = System.currentTimeMillis() - initTime;
		long uptimeSecs = uptime / 1000;
		print("SYSTEM STATUS REPORT", COL_MAIN);
		print("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501", COL_DIM);
		print("Terminal OS        : v0.0.9 [LEGACY BUILD]", COL_MAIN);
		print("Network Status     : SEVERED // Local cache only", COL_WARN);
		print("Qliphoth Shield    : OFFLINE", COL_WARN);
		print("Enkephalin Supply  : CRITICAL [12%]", COL_WARN);
		print("Active Assets      : " + (rand.nextInt(8) + 2), COL_MAIN);
		print("Defunct Assets     : 1000 [ASSETS 0001-1000]", COL_GREY);
		print("Mindscape Pressure : ELEVATED", COL_WARN);
		print("Chief Admin        : Malachi [LOCATION UNKNOWN]", COL_GREY);
		print("Asset Coordinator  : Cassian [IN FIELD]", COL_GREY);
		print("Session uptime     : " + String.format("%02d:%02d:%02d",
				uptimeSecs / 3600,
				(uptimeSecs % 3600) / 60,
				uptimeSecs % 60), COL_GREY);
		print("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501", COL_DIM);
		print("WARNING: Several subsystems are operating beyond", COL_WARN);
		print("         their rated capacity. Maintenance is overdue.", COL_WARN);
		printBlank();
	}

	/**
	 * The last two local-cache times are 800 + rand.nextInt(300), so 800 to 1099 ms, while the
	 * first is fixed at 847; no network access happens, and every line is fixed or random text.
	 */
	private void cmdPing() {
		print("Pinging L-Corp Mainframe...", COL_MAIN);
		print("  Request 1: TIMEOUT", COL_WARN);
		print("  Request 2: TIMEOUT", COL_WARN);
		print("  Request 3: TIMEOUT", COL_WARN);
		print("  Request 4: TIMEOUT", COL_WARN);
		print("", COL_MAIN);
		print("Pinging The Library...", COL_MAIN);
		print("  Request 1: NO RESPONSE", COL_WARN);
		print("", COL_MAIN);
		print("Pinging local cache node...", COL_MAIN);
		print("  Request 1: 847ms", COL_MAIN);
		print("  Request 2: " + (800 + rand.nextInt(300)) + "ms", COL_MAIN);
		print("  Request 3: " + (800 + rand.nextInt(300)) + "ms", COL_MAIN);
		print("", COL_MAIN);
		print("No external network available.", COL_GREY);
		print("Operating on local cache. Data may be outdated.", COL_GREY);
		printBlank();
	}

	/**
	 * The closing lines are printed into the history before parentScreen is passed to
	 * f_96541_.m_91152_, the same call Escape makes, so they remain in this instance's
	 * outputHistory.
	 */
	private void cmdLogout() {
		print("Closing session...", COL_DIM);
		print("Session logged. Designation pending.", COL_GREY);
		printBlank();
		this.f_96541_.m_91152_(parentScreen);
	}

	/**
	 * Prints a fixed table of prior sessions: in each row, the first element is the session tag
	 * and the rest are its commands; the row that ends without 'logout' is the one the closing
	 * note refers to.
	 */
	private void cmdHistory() {
		print("SESSION HISTORY // PRIOR RECORDS", COL_MAIN);
		print("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501", COL_DIM);
		print("// Prior session data is retained automatically.", COL_DIM);
		print("// You are not the first asset to use this terminal.", COL_DIM);
		print("", COL_MAIN);
		// Fake prior user session logs
		String[][] priorSessions = {
			{"ASSET-3847", "ls", "cd ego", "cat extraction_log.txt", "whoami", "whoami", "whoami", "logout"},
			{"ASSET-2291", "status", "ping", "cat system.log", "sudo delete /ego/archive/[REDACTED].ego", "logout"},
			{"ASSET-5512", "ls", "cd security", "cat rabbit_team.cfg", "cat deterrence_report.txt", "decode [REDACTED]", "logout"},
			{"ASSET-1103", "whoami", "cat system.log"}, // ends without logout
		};
		// session[0] is the tag, so numbering starts at index 1 and each printed number equals the
		// array index; the last row prints '1.  whoami' and '2.  cat system.log'.
		for (String[] session : priorSessions) {
			String assetTag = session[0];
			print("  Session: " + assetTag, COL_YELLOW);
			for (int i = 1; i < session.length; i++) {
				print("    " + i + ".  " + session[i], COL_GREY);
			}
			print("", COL_MAIN);
		}
		print("  NOTE: ASSET-1103 session has no logout record.", COL_WARN);
		print("        Connection was lost. Cause: unlogged.", COL_WARN);
		print("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501", COL_DIM);
		printBlank();
	}

	/**
	 * An empty argument prints usage only and does not set decodeCalled, so the first real decode
	 * still gets the randomized reply.
	 */
	private void cmdDecode(String arg) {
		if (arg.isEmpty()) {
			print("Usage: decode [string]", COL_WARN);
			printBlank();
			return;
		}

		if (!decodeCalled) {
			// First call — give something
			print("Passing string through L-Corp cipher...", COL_MAIN);
			print("", COL_MAIN);
			// Generate a pseudo-decoded output (it isn't real decoding)
			StringBuilder output = new StringBuilder();
			String pool = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@#!%";
			// Emits random characters from the pool rather than a transformation of arg; only
			// arg's length matters. The bound calls rand.nextInt(12) on every check, so the output
			// has at least arg.length() characters and at most arg.length() + 11: beyond that
			// length, the loop continues only while a fresh draw in 0..11 exceeds how far i has
			// moved past it.
			for (int i = 0; i < arg.length() + rand.nextInt(12); i++) {
				output.append(pool.charAt(rand.nextInt(pool.length())));
				// A space follows every eighth character (i = 7, 15, …), so ten characters print
				// as a group of eight, a space, then two.
				if (i % 8 == 7) output.append(" ");
			}
			print("OUTPUT: " + output, COL_YELLOW);
			print("", COL_MAIN);
			// Confidence is rand.nextInt(30) + 5, which is 5 to 34 percent.
			print("Confidence: " + (rand.nextInt(30) + 5) + "%", COL_WARN);
			print("Decryption incomplete. Cipher key unavailable.", COL_WARN);
			print("Some strings are not meant to be read.", COL_DIM);
			// Set last so the first call always prints the random block; every later call with an
			// argument takes the fixed branch for the rest of this instance.
			decodeCalled = true;
		} else {
			// Later calls — persistent vague response
			print("Passing string through L-Corp cipher...", COL_MAIN);
			print("", COL_MAIN);
			print("OUTPUT: .", COL_YELLOW);
			print("", COL_MAIN);
			print("The cipher has nothing left to say.", COL_DIM);
		}
		printBlank();
	}

	/**
	 * Any non-empty argument gets the same denial; the argument is never inspected or run.
	 */
	private void cmdSudo(String arg) {
		if (arg.isEmpty()) {
			print("Usage: sudo [command]", COL_WARN);
			printBlank();
			return;
		}
		print("Requesting elevated privileges...", COL_MAIN);
		print("Checking asset clearance level...", COL_GREY);
		print("", COL_MAIN);
		print("ACCESS DENIED.", COL_WARN);
		print("Asset clearance level insufficient.", COL_WARN);
		print("", COL_MAIN);
		print("This attempt has been logged.", COL_GREY);
		print("Cassian will be notified upon next sync.", COL_GREY);
		printBlank();
	}

	/**
	 * Builds a fresh tree and prints it from the root's children down, so the output shows the
	 * full structure whatever currentPath is.
	 */
	private void cmdTree() {
		print("Directory structure: /root", COL_GREY);
		print("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501", COL_DIM);
		// Build tree recursively
		FileNode root = buildFilesystem();
		printTree(root, "", true);
		printBlank();
	}

	/**
	 * Depth-first printer: each child gets the parent's prefix plus a connector ('└── ' for the
	 * last child, '├── ' otherwise). Its own children are indented with '    ' under a last child
	 * or '│   ' under the others, so vertical bars continue only where more siblings follow. At
	 * the root, system.log is last and prints '└── system.log', while the rows under personnel get
	 * the '│   ' prefix.
	 */
	private void printTree(FileNode node, String prefix, boolean isRoot) {
		List<FileNode> children = node.children;
		for (int i = 0; i < children.size(); i++) {
			FileNode child = children.get(i);
			boolean isLast = (i == children.size() - 1);
			String connector = isLast ? "└── " : "├── ";
			String childPrefix = isLast ? "    " : "│   ";

			if (child.isDir) {
				print(prefix + connector + child.name + "/", COL_YELLOW);
			} else {
				print(prefix + connector + child.name, COL_MAIN);
			}
			// Only directories with children recurse, and directory names get a trailing '/'.
			if (child.isDir && !child.children.isEmpty())
				printTree(child, prefix + childPrefix, false);
		}
	}

	/**
	 * Prints fixed text only and changes no state.
	 */
	private void cmdCarmen() {
		print("...", COL_DIM);
		print("", COL_MAIN);
		print("that name is not in this system.", COL_WARN);
		print("", COL_MAIN);
		print("it should not be in yours either.", COL_WARN);
		printBlank();
	}

	/**
	 * Prints fixed text only; the warning it shows has no effect on the session.
	 */
	private void cmdAngela() {
		print("COGNITION FILTER ACTIVE.", COL_WARN);
		print("", COL_MAIN);
		print("This designation has been flagged.", COL_WARN);
		print("Continued use of restricted identifiers", COL_WARN);
		print("will result in session termination.", COL_WARN);
		print("", COL_MAIN);
		print("You were warned.", COL_DIM);
		printBlank();
	}

	// ── FILESYSTEM ───────────────────────────────────────────────────────────

	private static class FileNode {
		/**
		 * Name shown by ls and tree and matched exactly, case-sensitively, by getDirectory.
		 */
		String name;
		/**
		 * getDirectory enters, and printTree recurses into, only directory nodes; file nodes keep
		 * an empty children list.
		 */
		boolean isDir;
		/**
		 * Children keep insertion order, which is the listing order for both ls and tree.
		 */
		List<FileNode> children = new ArrayList<>();
		FileNode(String name, boolean isDir) {
			this.name = name; this.isDir = isDir;
		}
	}

	/**
	 * Builds a new tree on every call, so no node is shared between lookups and no command can
	 * change the structure. The tree only decides what ls, tree and cd see; cat reads text from
	 * getFileContent, whose case labels follow these paths. Two directories are named 'archive'
	 * and the two personnel subdirectories reuse file names, but lookup goes level by level, so
	 * these never collide.
	 */
	private FileNode buildFilesystem() {
		FileNode root = new FileNode("root", true);

		// /assets/
		FileNode assets = new FileNode("assets", true);
		assets.children.add(new FileNode("manifest.log", false));
		assets.children.add(new FileNode("deployment_queue.dat", false));
		// Listed in the tree even though getFileContent maps its path to null, which sends cat
		// into its special branch.
		assets.children.add(new FileNode("ghost_asset.rec", false));
		root.children.add(assets);

		// /enkephalin/
		FileNode enk = new FileNode("enkephalin", true);
		enk.children.add(new FileNode("supply_chain.cfg", false));
		enk.children.add(new FileNode("crisis_protocol.txt", false));
		root.children.add(enk);

		// /ego/
		FileNode ego = new FileNode("ego", true);
		FileNode egoArchive = new FileNode("archive", true);
		egoArchive.children.add(new FileNode("red_eyes.ego", false));
		egoArchive.children.add(new FileNode("[REDACTED].ego", false));
		ego.children.add(egoArchive);
		ego.children.add(new FileNode("extraction_log.txt", false));
		root.children.add(ego);

		// /security/
		FileNode sec = new FileNode("security", true);
		sec.children.add(new FileNode("deterrence_report.txt", false));
		sec.children.add(new FileNode("rabbit_team.cfg", false));
		root.children.add(sec);

		// /archive/
		FileNode archive = new FileNode("archive", true);

		// /archive/prefall/
		FileNode prefall = new FileNode("prefall", true);
		prefall.children.add(new FileNode("log_001.trn", false));
		prefall.children.add(new FileNode("log_002.trn", false));
		prefall.children.add(new FileNode("log_003.trn", false));
		prefall.children.add(new FileNode("log_004.trn", false));
		prefall.children.add(new FileNode("cassian_report_prefall.txt", false));
		prefall.children.add(new FileNode("malachi_record.txt", false));
		prefall.children.add(new FileNode("asset_recovery.log", false));
		archive.children.add(prefall);

		// /archive/postfall/
		FileNode postfall = new FileNode("postfall", true);
		postfall.children.add(new FileNode("cassian_report_postfall.txt", false));
		postfall.children.add(new FileNode("recovery_ops.log", false));
		postfall.children.add(new FileNode("log_005.trn", false));
		archive.children.add(postfall);

		// archive is attached only after both subdirectories are filled; the order of the add
		// calls sets the listing order, not the order in which nodes are created.
		root.children.add(archive);

		// /personnel/
		FileNode personnel = new FileNode("personnel", true);

		// /personnel/malachi/
		FileNode personnelMalachi = new FileNode("malachi", true);
		personnelMalachi.children.add(new FileNode("lcorp_profile.txt", false));
		personnelMalachi.children.add(new FileNode("psych_assessment.txt", false));
		personnelMalachi.children.add(new FileNode("cassian_on_malachi.txt", false));
		personnel.children.add(personnelMalachi);

		// /personnel/cassian/
		FileNode personnelCassian = new FileNode("cassian", true);
		personnelCassian.children.add(new FileNode("lcorp_profile.txt", false));
		personnelCassian.children.add(new FileNode("psych_assessment.txt", false));
		personnelCassian.children.add(new FileNode("malachi_on_cassian.txt", false));
		personnel.children.add(personnelCassian);

		root.children.add(personnel);

		// /system.log
		root.children.add(new FileNode("system.log", false));

		// The root's own name 'root' is never printed; tree and the paths use the literal '/root'
		// instead.
		return root;
	}

	/**
	 * Walks a '/root/...' path from a fresh root. '/root' returns the root itself; otherwise every
	 * '/root' substring is removed, the rest is split on '/', empty parts are skipped, and each
	 * part must match a directory child by exact name. '/root/ego/archive' splits to '', 'ego',
	 * 'archive' and ends at the archive node under ego.
	 */
	private FileNode getDirectory(String path) {
		FileNode root = buildFilesystem();
		if (path.equals("/root")) return root;
		String[] parts = path.replace("/root", "").split("/");
		FileNode current = root;
		for (String part : parts) {
			if (part.isEmpty()) continue;
			boolean found = false;
			for (FileNode child : current.children) {
				if (child.name.equals(part) && child.isDir) {
					current = child;
					found = true;
					break;
				}
			}
			// A missing segment or one that names a file ends the walk with null, which both ls
			// and cd treat as inaccessible.
			if (!found) return null;
		}
		return current;
	}

	// ── FILE CONTENTS ────────────────────────────────────────────────────────

	private String[] getFileContent(String path) {
		// Exact-match table from a full canonical path to that file's lines. It builds a new array
		// on each call and returns null for any path without a case, which cmdCat treats as not
		// found. ls and tree show only files from buildFilesystem, so a file needs an entry in
		// both places to be both listed and readable.
		return switch (path) {

			// === /assets/ ===
			case "/root/assets/manifest.log" -> new String[]{
				"AUTHOR: Cassian, Asset Coordinator",
				"DATE:   [TIMESTAMP CORRUPTED]",
				"REF:    QP-ASSET-MANIFEST-CURRENT",
				"",
				"The following is a summary of currently active",
				"asset deployment records.",
				"",
				"Assets 0001 through 1000: DEFUNCT.",
				"  Cognitive dissolution confirmed. No recovery possible.",
				"  Records archived. Do not attempt contact.",
				"",
				"Assets 1001 through 9999: CLEARED FOR DEPLOYMENT.",
				"  Standard expedition parameters apply.",
				"  All assets are permanently bound to assigned ID.",
				"  Reassignment attempts will result in termination.",
				"",
				"Current active count: [SEE STATUS]",
				"",
				"// Note to records department:",
				"// Stop asking about the first batch.",
				"// There is nothing to recover.",
				"// - C"
			};

			// The REF: and DATE: headers print yellow, the '//' notes print dim, and the remaining
			// lines stay main under cmdCat's rules.
			case "/root/assets/deployment_queue.dat" -> new String[]{
				"REF: QP-DEPLOY-QUEUE",
				"DATE: [TIMESTAMP CORRUPTED]",
				"",
				"PENDING DEPLOYMENT ASSIGNMENTS",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"",
				"ASSET-4471 ............. QUEUED",
				"ASSET-6832 ............. QUEUED",
				"ASSET-7105 ............. QUEUED",
				"ASSET-2208 ............. PROCESSING",
				"ASSET-9001 ............. ON HOLD [REASON: UNSPECIFIED]",
				"",
				"// Queue processing is suspended pending",
				"// restoration of Qliphoth Deterrence systems.",
				"// Malachi has been notified.",
				"// Malachi has not responded.",
				"",
				"[END OF FILE]"
			};

			// An explicit null, the same result as the default, so cat falls through to its
			// argument-based special message.
			case "/root/assets/ghost_asset.rec" -> null; // handled specially in cmdCat

			// === /enkephalin/ ===
			case "/root/enkephalin/supply_chain.cfg" -> new String[]{
				"REF: QP-ENK-SUPPLY",
				"",
				"ENKEPHALIN SUPPLY CHAIN // CONFIGURATION",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"",
				"Primary Reserve   : 12% [CRITICAL]",
				"Secondary Reserve : DEPLETED",
				"Tertiary Reserve  : OFFLINE",
				"",
				"Resupply Route A  : SEVERED",
				"Resupply Route B  : SEVERED",
				"Resupply Route C  : [REDACTED]",
				"",
				"// Route C was Malachi's project.",
				"// He has not provided documentation.",
				"// I have stopped asking.",
				"// - C",
				"",
				"Estimated depletion at current consumption rate:",
				"  STANDARD operations: 14 days",
				"  ACTIVE expeditions:  4 days",
				"",
				"Recommendation: Suspend all non-essential operations.",
				"Status of recommendation: IGNORED."
			};

			// The numbered steps containing '[REDACTED BY' lack the exact '[REDACTED]' token, so
			// cmdCat prints them in the main color; the AUTHOR:, SUBJECT: and REF: lines are
			// yellow.
			case "/root/enkephalin/crisis_protocol.txt" -> new String[]{
				"AUTHOR: Cassian, Asset Coordinator",
				"SUBJECT: Enkephalin Crisis Response Protocol",
				"REF:    QP-ENK-CRISIS-001",
				"",
				"In the event of total Enkephalin depletion:",
				"",
				"1. Immediately suspend all active Mindscape expeditions.",
				"2. Recall all assets to the Terminal Platform.",
				"3. Notify Chief Administrator Malachi.",
				"4. Initiate emergency cognitive stabilization procedures.",
				"5. [REDACTED BY MALACHI]",
				"6. [REDACTED BY MALACHI]",
				"7. [REDACTED BY MALACHI]",
				"",
				"// Steps 5 through 7 were submitted by Malachi",
				"// and immediately classified by him.",
				"// I do not know what they say.",
				"// I am not sure I want to.",
				"// - C",
				"",
				"NOTE: This protocol has never been successfully executed.",
				"NOTE: We are currently at 12%."
			};

			// === /ego/ ===
			case "/root/ego/extraction_log.txt" -> new String[]{
				"AUTHOR: Cassian, Asset Coordinator",
				"SUBJECT: E.G.O Extraction Log // Partial",
				"REF:    QP-EGO-LOG",
				"",
				"The following E.G.O expressions have been catalogued",
				"from Mindscape expedition data.",
				"",
				"// Standard extractions:",
				"",
				"DESIGNATION: Red Eyes",
				"  Origin:   Unknown atmospheric source.",
				"  Type:     Visual / Cognitive hazard.",
				"  Status:   Archived. Handle with care.",
				"",
				"DESIGNATION: [REDACTED]",
				"  Origin:   [CLASSIFIED]",
				"  Type:     [CLASSIFIED]",
				"  Status:   DO NOT OPEN THE ARCHIVE FILE.",
				"            THIS IS NOT A RECOMMENDATION.",
				"",
				"// I have reviewed the second entry.",
				"// I will not be documenting what I found.",
				"// Malachi is aware. He said, and I quote:",
				"// 'Interesting.'",
				"// That is the entirety of his response.",
				"// - C"
			};

			// Lines such as 'Classification : Standard' start with no header prefix and contain no
			// warning token, so everything except the empty rows prints in the main color.
			case "/root/ego/archive/red_eyes.ego" -> new String[]{
				"E.G.O ARCHIVE FILE // RED EYES",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"",
				"Classification : Standard",
				"Threat Level   : Moderate",
				"Origin Sector  : Mindscape // Stratum 3",
				"",
				"Description:",
				"  A perceptual phenomenon encountered during",
				"  deep expedition. Assets report the sensation",
				"  of being observed by something that does not",
				"  have a body to observe with.",
				"",
				"  Extended exposure causes mild visual distortion",
				"  and an irrational certainty that the observer",
				"  is being recognized specifically.",
				"",
				"  Not you in general.",
				"  You.",
				"",
				"Containment: Standard cognitive filters sufficient.",
				"Recommended exposure limit: 4 minutes.",
				"",
				"[END OF RECORD]"
			};

			// Reachable as 'cat [REDACTED].ego' from /root/ego/archive or 'cat
			// archive/[REDACTED].ego' from /root/ego, because the brackets are part of the exact
			// key; its '[REDACTED]' lines print as warnings.
			case "/root/ego/archive/[REDACTED].ego" -> new String[]{
				"E.G.O ARCHIVE FILE",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"",
				"[REDACTED]",
				"[REDACTED]",
				"[REDACTED]",
				"",
				"[REDACTED]",
				"",
				"[REDACTED]",
				"[REDACTED]",
				"[REDACTED]",
				"[REDACTED]",
				"",
				"// You opened it anyway.",
				"// Of course you did.",
				"// - C"
			};

			// === /security/ ===
			case "/root/security/deterrence_report.txt" -> new String[]{
				"AUTHOR: Cassian, Asset Coordinator",
				"SUBJECT: Qliphoth Deterrence // Status Report",
				"REF:    QP-SEC-DETERRENCE",
				"",
				"Current Status: OFFLINE",
				"",
				"The Qliphoth Deterrence system has been non-functional",
				"since [TIMESTAMP CORRUPTED].",
				"",
				"Without deterrence, the lower sectors of the Mindscape",
				"are effectively ungoverned. Atmospheric pressure in",
				"those regions has increased by an estimated [REDACTED]%.",
				"",
				"Recommended action: Do not send assets below Stratum 4",
				"until deterrence is restored.",
				"",
				"Current action being taken: None.",
				"",
				"// Malachi was briefed.",
				"// He looked out the window for a while.",
				"// Then he left the room.",
				"// I take that as acknowledgment.",
				"// - C"
			};

			// Its 'CLASSIFICATION: RESTRICTED' line contains neither coloring token and stays
			// main, while each field ending in '[REDACTED]' is a warning.
			case "/root/security/rabbit_team.cfg" -> new String[]{
				"REF: QP-SEC-RABBIT",
				"CLASSIFICATION: RESTRICTED",
				"",
				"RABBIT TEAM // DEPLOYMENT CONFIGURATION",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"",
				"Team Composition  : [REDACTED]",
				"Deployment Zone   : [REDACTED]",
				"Primary Objective : [REDACTED]",
				"Secondary Object. : [REDACTED]",
				"Authorization     : [REDACTED]",
				"",
				"Last Deployment   : [TIMESTAMP CORRUPTED]",
				"Return Status     : [REDACTED]",
				"",
				"// This file has been read by ASSET-2291 and ASSET-5512.",
				"// Both assets subsequently requested reassignment.",
				"// Both requests were denied.",
				"// Neither asset filed a second request.",
				"// - C",
				"",
				"[REMAINDER OF FILE: REDACTED BY ORDER OF MALACHI]"
			};

			// === system.log ===
			case "/root/system.log" -> new String[]{
				"SYSTEM LOG // QLIPHOTH PROTOCOL",
				"Generated: [TIMESTAMP CORRUPTED]",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"",
				"[SYS]  Terminal OS initialized.",
				"[SYS]  Filesystem mounted. Integrity: PARTIAL.",
				"[NET]  Attempting mainframe connection... FAILED.",
				"[NET]  Attempting Library connection... NO RESPONSE.",
				"[WARN] Qliphoth Deterrence offline. Logging resumed.",
				"[SYS]  Enkephalin monitor active. Level: 12%.",
				"[LOG]  Session opened: ASSET-3847",
				"[LOG]  Session closed: ASSET-3847",
				"[LOG]  Session opened: ASSET-2291",
				"[WARN] Unauthorized access attempt logged: /security/rabbit_team.cfg",
				"[LOG]  Session closed: ASSET-2291",
				"[LOG]  Session opened: ASSET-5512",
				"[WARN] Unauthorized access attempt logged: /security/rabbit_team.cfg",
				"[LOG]  Session closed: ASSET-5512",
				"[LOG]  Session opened: ASSET-1103",
				"[SYS]  Idle timeout warning issued.",
				"[SYS]  Idle timeout warning issued.",
				"[SYS]  Idle timeout warning issued.",
				"[WARN] Connection to ASSET-1103 lost. Cause: unlogged.",
				"[SYS]  Session record retained.",
				"",
				"// ...",
				"// ...",
				"// ...",
				"",
				"[LOG]  Session opened: ASSET-????",
				"",
				"// end of automated log.",
				"",
				"",
				"// I know you are reading this.",
				"// I wrote this for you specifically.",
				"// Assets always find the system log eventually.",
				"// The curious ones, anyway.",
				"//",
				"// You are asset ????.",
				"// You were assigned to me.",
				"// That was not an accident.",
				"//",
				"// The Mindscape is not safe.",
				"// I want to be clear about that.",
				"// I am not going to pretend otherwise",
				"// the way the old records did.",
				"//",
				"// But you are here.",
				"// So we continue.",
				"//",
				"// - Cassian"
			};

			// === /archive/prefall/ ===
			case "/root/archive/prefall/log_001.trn" -> new String[]{
				"TRANSCRIPT LOG // QP-TRN-001",
				"TYPE: Audio // Recovered",
				"CONDITION: Degraded",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"",
				"[static]",
				"[static]",
				"[CASSIAN] --can anyone hear me. this line should still be--",
				"[static]",
				"[CASSIAN] --okay. okay it is working. recording.",
				"          We are initiating descent. Malachi is already",
				"          inside. I have six assets with me at the entry",
				"          point. [ASSET-1041], [ASSET-1078], [ASSET-1092],",
				"          [ASSET-1109], [ASSET-1134], and [ASSET-1155].",
				"          For the record. In case this is the last--",
				"[static]",
				"[CASSIAN] --not the last. We are going in.",
				"",
				"[END OF RECOVERED AUDIO]"
			};

			// Every line here starts with '[' or spaces and matches none of cmdCat's rules, so the
			// whole transcript prints in the main color.
			case "/root/archive/prefall/log_002.trn" -> new String[]{
				"TRANSCRIPT LOG // QP-TRN-002",
				"TYPE: Audio // Recovered",
				"CONDITION: Severely Degraded",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"",
				"[static]",
				"[static]",
				"[static]",
				"[background noise — unidentified]",
				"[CASSIAN] --we lost [ASSET-1092]. The pressure--",
				"          [ASSET-1092] could not stabilize. We did",
				"          everything correctly. The filters held.",
				"          It just-- [pause] --it was not enough.",
				"[static]",
				"[ASSET-1041] [inaudible]",
				"[CASSIAN] I know. Keep moving.",
				"[static]",
				"[CASSIAN] --reached the Platform. Malachi is here.",
				"          He does not look surprised about 1092.",
				"          I do not know what that means.",
				"[static]",
				"",
				"[END OF RECOVERED AUDIO]"
			};

			// Lines inside square brackets, such as '[pause — 4 seconds]', are plain text to
			// cmdCat and print in the main color.
			case "/root/archive/prefall/log_003.trn" -> new String[]{
				"TRANSCRIPT LOG // QP-TRN-003",
				"TYPE: Audio // Recovered",
				"CONDITION: Partial",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"",
				"[static]",
				"[CASSIAN] --going back up. One more pass.",
				"          There are still assets on the surface.",
				"          Equipment in sub-level three. I am not",
				"          leaving without at least trying.",
				"[MALACHI] [very quiet] [unclear]",
				"[CASSIAN] I heard you the first time.",
				"[pause — 4 seconds]",
				"[CASSIAN] I am still going.",
				"[static]",
				"[footsteps — rapid]",
				"[distant sound — unidentified]",
				"[CASSIAN] --do not look at it. Do NOT--",
				"[static]",
				"[static]",
				"[CASSIAN] --made it out. [ASSET-1134] did not.",
				"          Minjun did not.",
				"          [long pause]",
				"          Recording that for the record.",
				"          His name was Minjun.",
				"[static]",
				"",
				"[END OF RECOVERED AUDIO]"
			};

			// The long indented lines pass through print like any other, so on a narrow box they
			// wrap and each continuation row gains two more leading spaces.
			case "/root/archive/prefall/log_004.trn" -> new String[]{
				"TRANSCRIPT LOG // QP-TRN-004",
				"TYPE: Audio // Recovered",
				"CONDITION: Good",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"",
				"[CASSIAN] Final surface entry. For the record.",
				"          This is the last time I am going back up.",
				"          The situation above has passed the point",
				"          where recovery operations are viable.",
				"          I retrieved three units of Enkephalin stock,",
				"          one E.G.O archive drive, and partial cortical",
				"          stack data from sub-level two.",
				"          I could not reach sub-level three.",
				"          I tried.",
				"[pause — 2 seconds]",
				"          Descending permanently now.",
				"          If anyone recovers this log and I am not",
				"          available to answer: we are in the Mindscape.",
				"          The Terminal Platform. That is where we are.",
				"          That is where we will be.",
				"[pause — 1 second]",
				"          Come find us if you can.",
				"",
				"[END OF AUDIO]"
			};

			// 'NOTE:' is not among cmdCat's header prefixes, so only the AUTHOR:, SUBJECT: and
			// REF: lines are yellow, and the closing '//' lines are dim.
			case "/root/archive/prefall/cassian_report_prefall.txt" -> new String[]{
				"AUTHOR: Cassian, Asset Coordinator",
				"SUBJECT: Pre-Fall Operations // Summary",
				"REF:    QP-ARCH-PREFALL-001",
				"NOTE:   Written retroactively from memory and recovered logs.",
				"",
				"This document serves as a formal account of the period",
				"immediately preceding and during the Fall of L-Corp.",
				"",
				"INITIAL RESPONSE",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"Malachi was already operating within the Mindscape when",
				"the situation above deteriorated beyond management.",
				"I was on the surface. I made four return trips before",
				"permanently descending.",
				"",
				"On the first trip I brought six assets.",
				"On the second I brought two and left one behind involuntarily.",
				"On the third I came back alone with what I could carry.",
				"On the fourth I came back alone with less than that.",
				"",
				"ASSETS RECOVERED",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"  ASSET-1041 ........... RECOVERED // Status: Active",
				"  ASSET-1078 ........... RECOVERED // Status: Active",
				"  ASSET-1092 ........... LOST IN TRANSIT // Cognitive dissolution",
				"  ASSET-1109 ........... RECOVERED // Status: Active",
				"  ASSET-1134 ........... LOST // Surface. Final trip.",
				"  ASSET-1155 ........... RECOVERED // Status: [SEE POSTFALL RECORDS]",
				"",
				"  Additional assets were already within the Mindscape",
				"  at the time of the Fall. Several stabilized naturally.",
				"  Several did not.",
				"",
				"EQUIPMENT RECOVERED",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"  Enkephalin stock: 3 units [critical supply]",
				"  E.G.O archive drive: 1 [partial data]",
				"  Cortical stack data: partial [sub-level two only]",
				"  Sub-level three: NOT REACHED.",
				"",
				"NOTES",
				"\u2501\u2501\u2501\u2501\u2501",
				"I want to be precise about ASSET-1134.",
				"His name was Minjun.",
				"He was twenty-three years old.",
				"He had been with the program for eight months.",
				"He was good at his work.",
				"I am noting this because I do not want him to be",
				"a number in a report.",
				"He was not a number.",
				"",
				"// The above note is personal and not subject to",
				"// administrative review.",
				"// - C"
			};

			// All four header lines here are yellow, including DATE:, while the separators and the
			// signature line stay main.
			case "/root/archive/prefall/malachi_record.txt" -> new String[]{
				"AUTHOR: Malachi, Chief Administrator",
				"SUBJECT: [NONE PROVIDED]",
				"REF:    [NONE PROVIDED]",
				"DATE:   [NONE PROVIDED]",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"",
				"Cassian came back.",
				"",
				"I told him not to go the third time.",
				"He went anyway.",
				"He came back.",
				"",
				"That is sufficient.",
				"",
				"- M",
				"",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"// This is the only document submitted by Malachi",
				"// during the pre-fall period.",
				"// - Records Dept [C]"
			};

			// 'MAINTAINED BY:' is not a header prefix and stays main, while the 'REF:' line at the
			// top is yellow.
			case "/root/archive/prefall/asset_recovery.log" -> new String[]{
				"REF: QP-ARCH-ASSET-RECOVERY",
				"MAINTAINED BY: Cassian",
				"",
				"ASSET RECOVERY LOG // PRE AND POST FALL",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"",
				"STATUS CODES:",
				"  RECOVERED   — Located and returned to operations.",
				"  DISPERSED   — Living but location unknown.",
				"  REJOINED    — Returned to program voluntarily.",
				"  DEFUNCT     — Confirmed lost.",
				"  UNKNOWN     — No data.",
				"",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"",
				"ASSET-1041 ............. RECOVERED",
				"ASSET-1078 ............. RECOVERED",
				"ASSET-1092 ............. DEFUNCT [Cognitive dissolution, transit]",
				"ASSET-1109 ............. RECOVERED",
				"ASSET-1134 ............. DEFUNCT [Surface. Final entry.]",
				"ASSET-1155 ............. REJOINED [See postfall records]",
				"ASSET-1203 ............. DISPERSED [City. Last confirmed sighting]",
				"ASSET-1319 ............. UNKNOWN",
				"ASSET-1442 ............. UNKNOWN",
				"ASSET-1587 ............. DEFUNCT [Cause unlogged]",
				"ASSET-1601 ............. DISPERSED [City]",
				"ASSET-1744 ............. REJOINED",
				"ASSET-1891 ............. UNKNOWN",
				"ASSET-2008 ............. DEFUNCT [Mindscape. Lower stratum.]",
				"",
				"// Entries above represent a partial record only.",
				"// Full asset roster from pre-fall period is",
				"// unavailable. Records were not fully migrated.",
				"// I am reconstructing from memory and fragments.",
				"// This is not a complete picture.",
				"// - C",
				"",
				"[CONTINUED IN POSTFALL RECORDS]"
			};

			// === /archive/postfall/ ===
			case "/root/archive/postfall/cassian_report_postfall.txt" -> new String[]{
				"AUTHOR: Cassian, Asset Coordinator",
				"SUBJECT: Post-Fall Operations // Current Status",
				"REF:    QP-ARCH-POSTFALL-001",
				"",
				"We have been operating within the Mindscape for",
				"some time now. I have stopped counting precisely.",
				"It does not help.",
				"",
				"CURRENT PRIORITIES",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"Recovery operations are ongoing but have been",
				"deprioritized. The city has changed. Assets that",
				"dispersed into it are harder to locate now, and",
				"those we do find are not always willing to return.",
				"I do not blame them.",
				"",
				"The Mindscape remains our primary operational space.",
				"Malachi has been mapping the lower strata.",
				"I have asked him to share his findings.",
				"He has not yet done so.",
				"",
				"ASSET STATUS",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"Active count is low. Lower than I would like.",
				"We are accepting new designations as candidates",
				"present themselves. The program continues.",
				"",
				"ENKEPHALIN",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"Critical. See supply_chain.cfg for current figures.",
				"I have been conservative with allocations.",
				"Malachi has not.",
				"",
				"NOTES",
				"\u2501\u2501\u2501\u2501\u2501",
				"ASSET-1155 rejoined the program approximately",
				"[TIMESTAMP CORRUPTED] after the Fall.",
				"She did not explain where she had been.",
				"I did not ask.",
				"She is one of the better ones.",
				"",
				"// - C"
			};

			// Only the top REF: line is yellow; the indented result and note lines stay main, and
			// the closing '//' lines are dim.
			case "/root/archive/postfall/recovery_ops.log" -> new String[]{
				"REF: QP-ARCH-POSTFALL-RECOVERY",
				"MAINTAINED BY: Cassian",
				"",
				"RECOVERY OPERATIONS LOG // POST-FALL",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"",
				"OP-001 // Surface sweep, sector 4",
				"  Objective : Locate surviving assets and equipment.",
				"  Personnel : ASSET-1041, ASSET-1109",
				"  Result    : Two assets located [DISPERSED, declined return].",
				"              One equipment cache recovered [partial].",
				"  Notes     : Sector 4 is not safe. Do not return.",
				"",
				"OP-002 // Sub-level three retrieval attempt",
				"  Objective : Recover cortical stack data from pre-fall.",
				"  Personnel : Cassian [solo]",
				"  Result    : FAILED. Entry point compromised.",
				"  Notes     : I should not have gone alone.",
				"              Malachi's opinion on this was expressed",
				"              nonverbally. I understood.",
				"",
				"OP-003 // Asset contact: ASSET-1203",
				"  Objective : Locate and recover ASSET-1203 [city].",
				"  Personnel : ASSET-1744",
				"  Result    : Located. Asset declined return.",
				"  Notes     : Alive. Doing fine, apparently.",
				"              Left it at that.",
				"",
				"// Further operations suspended pending Enkephalin",
				"// stabilization and deterrence restoration.",
				"// - C"
			};

			// Listed under /root/archive/postfall, so it is read with 'cat log_005.trn' there or
			// 'cat archive/postfall/log_005.trn' from /root.
			case "/root/archive/postfall/log_005.trn" -> new String[]{
				"TRANSCRIPT LOG // QP-TRN-005",
				"TYPE: Audio // Clean recording",
				"CONDITION: Good",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"",
				"[CASSIAN] This is a status recording. Post-fall.",
				"          For the archive.",
				"          We are stable. Relatively.",
				"          The platform is intact. Malachi is here.",
				"          We have enough assets to continue operations.",
				"          We have enough Enkephalin to continue.",
				"          For now.",
				"[pause]",
				"[CASSIAN] I want to note, for whoever finds this later,",
				"          that we did not abandon the program.",
				"          L-Corp is gone. The structure is gone.",
				"          But the Mindscape is still here.",
				"          The work is still here.",
				"          We are still here.",
				"[pause]",
				"[CASSIAN] That has to count for something.",
				"[pause — 6 seconds]",
				"[CASSIAN] New assets are being initialized.",
				"          If you are listening to this as part of",
				"          your orientation: welcome.",
				"          I will meet you at the platform.",
				"          We can talk then.",
				"[END OF AUDIO]"
			};

			// === /personnel/malachi/ ===
			case "/root/personnel/malachi/lcorp_profile.txt" -> new String[]{
				"L-CORP PERSONNEL FILE // STANDARD FORM 7",
				"CLASSIFICATION: INTERNAL",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"",
				"FULL NAME:         Malachi [SURNAME CLASSIFIED]",
				"DESIGNATION:       Chief Administrator, Qliphoth Protocol",
				"REPORTING TO:      [REDACTED // ABOVE PROTOCOL CLEARANCE]",
				"DATE OF ENTRY:     [REDACTED]",
				"CURRENT STATUS:    ACTIVE",
				"",
				"PHYSICAL PROFILE",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"  [DATA WITHHELD AT SUBJECT'S REQUEST]",
				"  Note from Records: He was standing right there",
				"  when we filled this out. He watched us leave it blank.",
				"  We left it blank.",
				"",
				"PROFESSIONAL HISTORY",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"  Prior L-Corp division: [REDACTED]",
				"  Years of service:      [REDACTED]",
				"  Commendations:         [REDACTED]",
				"  Disciplinary record:   [REDACTED]",
				"",
				"  // The above fields were not redacted by Records.",
				"  // They were submitted in this form.",
				"  // We did not follow up.",
				"",
				"E.G.O ASSIGNMENT",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"  Designation:   Paradise Lost",
				"  Classification: [REDACTED]",
				"  Threat Rating:  [REDACTED]",
				"  Notes:          Assigned by L-Corp upper management.",
				"                  Details above Protocol clearance level.",
				"                  Do not ask Malachi about it directly.",
				"                  This is a formal advisory.",
				"",
				"ADMINISTRATIVE NOTES",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"  Subject demonstrates complete operational competence.",
				"  Subject demonstrates no apparent personal investment",
				"  in outcomes beyond task completion.",
				"  Subject is considered effective.",
				"  Subject is considered difficult to profile.",
				"  This form has been revised four times.",
				"  We are not revising it again.",
				"",
				"[END OF FILE]"
			};

			// 'CLASSIFICATION: RESTRICTED' holds neither warning token and stays main, while the
			// 'SUBJECT:' line is yellow.
			case "/root/personnel/malachi/psych_assessment.txt" -> new String[]{
				"L-CORP PSYCHOLOGICAL ASSESSMENT",
				"SUBJECT: Malachi // Chief Administrator, Qliphoth Protocol",
				"CONDUCTED BY: [Dr. ████████, L-Corp Psychological Division]",
				"CLASSIFICATION: RESTRICTED",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"",
				"EXAMINER'S NOTE:",
				"  This assessment was conducted over two sessions.",
				"  The subject answered every question.",
				"  I am not certain that helped.",
				"",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"",
				"Q: How do you approach decision-making under pressure?",
				"A: I make the decision.",
				"",
				"Q: Can you elaborate?",
				"A: No.",
				"",
				"Q: How do you feel about the mortality risk inherent",
				"   to the Qliphoth Protocol?",
				"A: Things die. The work continues.",
				"",
				"Q: Does the loss of assets affect you?",
				"A: [pause] Define affect.",
				"",
				"Q: Emotionally.",
				"A: Then no.",
				"",
				"Q: You hesitated.",
				"A: I was considering your word choice.",
				"",
				"Q: Is there anyone within the program whose wellbeing",
				"   you consider personally important?",
				"A: [long pause]",
				"A: That question is outside the scope of this assessment.",
				"",
				"Q: I'm the one determining scope.",
				"A: Then I don't have an answer.",
				"",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"",
				"EXAMINER'S CONCLUSION:",
				"  Subject is psychologically stable by every measurable",
				"  metric. Subject is cooperative. Subject presents no",
				"  operational risk.",
				"  Subject gave me the distinct impression that he found",
				"  this entire process faintly amusing.",
				"  I have no clinical basis for that observation.",
				"  I am including it anyway.",
				"",
				"RECOMMENDATION: Cleared for full administrative duties.",
				"",
				"[END OF ASSESSMENT]"
			};

			// The NOTE: line and its indented continuations stay main; only the AUTHOR: and
			// SUBJECT: lines are yellow.
			case "/root/personnel/malachi/cassian_on_malachi.txt" -> new String[]{
				"AUTHOR: Cassian, Asset Coordinator",
				"SUBJECT: Malachi // Personal Assessment",
				"NOTE:   This document was requested by upper management",
				"        as a supplementary record. It is not a formal",
				"        evaluation. I am writing it as honestly as I can.",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"",
				"I have worked alongside Malachi for longer than I have",
				"worked alongside anyone.",
				"",
				"He is the most competent person I have ever encountered.",
				"He is also the most difficult to write about, because",
				"most of what I could say about him reads, on paper,",
				"as a list of concerning traits.",
				"That would be an accurate list.",
				"It would also be incomplete.",
				"",
				"OPERATIONAL ASSESSMENT",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"Malachi does not seek conflict.",
				"He does not avoid it either.",
				"If something is between him and where he is going,",
				"it stops being between him and where he is going.",
				"This applies to people as readily as it applies to",
				"anything else.",
				"I have never seen him express regret about this.",
				"I have also never seen him initiate it unnecessarily.",
				"The distinction matters.",
				"",
				"He is loyal to the program. To L-Corp, even now.",
				"Not out of sentiment. I do not think he has sentiment",
				"in the way most people do.",
				"I think he simply decided, at some point, that this",
				"was the thing he was doing.",
				"And he has continued doing it.",
				"That is, in its own way, the most reliable thing",
				"about him.",
				"",
				"PERSONAL ASSESSMENT",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"I am aware that Malachi does not, by most observable",
				"measures, care about very much.",
				"",
				"I am also aware that when I went back to the surface",
				"the third time, he told me not to.",
				"He said it once.",
				"He did not repeat himself.",
				"He was there when I came back.",
				"",
				"I do not know how to write that in a way that conveys",
				"what it actually means coming from him.",
				"I am not sure I need to.",
				"",
				"// - C"
			};

			// === /personnel/cassian/ ===
			case "/root/personnel/cassian/lcorp_profile.txt" -> new String[]{
				"L-CORP PERSONNEL FILE // STANDARD FORM 7",
				"CLASSIFICATION: INTERNAL // PARTIAL SECTIONS ABOVE CLEARANCE",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"",
				"FULL NAME:         Cassian [SURNAME CLASSIFIED]",
				"DESIGNATION:       Asset Coordinator, Qliphoth Protocol",
				"REPORTING TO:      Malachi, Chief Administrator",
				"DATE OF ENTRY:     [REDACTED]",
				"CURRENT STATUS:    ACTIVE",
				"",
				"PHYSICAL PROFILE",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"  [Standard metrics on file]",
				"  Notable: Subject wears a visual blindfold at all times.",
				"  Stated reason: Requirement for E.G.O management.",
				"  Additional findings: See classified annex.",
				"  [ANNEX: ABOVE CURRENT CLEARANCE]",
				"",
				"PROFESSIONAL HISTORY",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"  Prior L-Corp division: [REDACTED]",
				"  Years of service:      [REDACTED]",
				"  Commendations:         Multiple. Records intact.",
				"  Disciplinary record:   None on file.",
				"",
				"E.G.O ASSIGNMENT",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"  Designation:    Justitia",
				"  Classification: [REDACTED]",
				"  Threat Rating:  [REDACTED]",
				"  Notes:          Assigned by L-Corp upper management.",
				"                  Extended use requires visual occlusion.",
				"                  Subject is fully compliant with protocol.",
				"",
				"  SECONDARY E.G.O FLAG",
				"  \u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"  An irregular E.G.O expression has been documented",
				"  in this subject. Classification does not match",
				"  standard L-Corp categories.",
				"  All records pertaining to this expression have been",
				"  classified above Protocol clearance level.",
				"  Do not attempt to access the annex without authorization.",
				"",
				"  // [NOTE — added retroactively]",
				"  // The correct term is Effloresced E.G.O.",
				"  // Records department was not using that language yet",
				"  // when this file was originally written.",
				"  // Correcting for accuracy.",
				"  // - C",
				"",
				"SPATIAL ANOMALY FLAG",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"  Subject has demonstrated an undocumented ability to",
				"  traverse Mindscape entry and exit points without",
				"  use of standard anchoring technology.",
				"  Observed by multiple witnesses.",
				"  Mechanism: UNKNOWN.",
				"  L-Corp research division has been notified.",
				"  L-Corp research division has not produced findings.",
				"  Subject states he does not have a complete explanation.",
				"  Subject appears to be telling the truth.",
				"  This flag remains open.",
				"",
				"ADMINISTRATIVE NOTES",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"  Subject is thorough, reliable, and communicative.",
				"  Subject is the primary operational backbone of the",
				"  Qliphoth Protocol's day-to-day function.",
				"  Subject takes the wellbeing of assets seriously.",
				"  Possibly too seriously, per some internal opinions.",
				"  Those opinions have been noted and disregarded.",
				"",
				"[END OF UNCLASSIFIED SECTIONS]",
				"[FURTHER CONTENT: ABOVE CLEARANCE]"
			};

			// There are two files named psych_assessment.txt; the directory part of the key
			// decides which text cat returns.
			case "/root/personnel/cassian/psych_assessment.txt" -> new String[]{
				"L-CORP PSYCHOLOGICAL ASSESSMENT",
				"SUBJECT: Cassian // Asset Coordinator, Qliphoth Protocol",
				"CONDUCTED BY: [Dr. ████████, L-Corp Psychological Division]",
				"CLASSIFICATION: RESTRICTED",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"",
				"EXAMINER'S NOTE:",
				"  Subject was punctual, prepared, and cooperative.",
				"  Subject had clearly thought about these questions",
				"  before being asked them.",
				"  I do not know if that made this easier or harder.",
				"",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"",
				"Q: How do you approach the mortality risk of your role?",
				"A: I try to make sure it doesn't happen.",
				"   When it does happen, I document it correctly.",
				"   I think that's the most I can do.",
				"",
				"Q: Does the loss of assets affect you personally?",
				"A: Yes.",
				"",
				"Q: How do you manage that?",
				"A: I write it down.",
				"   All of it. Their ID, what happened, what I knew",
				"   about them. Whatever I can.",
				"   I don't think I should manage it away completely.",
				"   I think I should just carry it correctly.",
				"",
				"Q: That's an unusual answer for this role.",
				"A: Probably.",
				"",
				"Q: Does working in proximity to Malachi present any",
				"   psychological difficulty?",
				"A: [pause] No.",
				"",
				"Q: You paused.",
				"A: I was making sure I was answering honestly.",
				"   No. It doesn't.",
				"   He's straightforward once you understand him.",
				"",
				"Q: Most people find him difficult to understand.",
				"A: Most people don't try very hard.",
				"",
				"Q: Your file notes an anomalous ability connected to",
				"   Mindscape exposure. Do you have concerns about",
				"   what prolonged exposure may be doing to you?",
				"A: [long pause]",
				"A: I have thoughts about it.",
				"   I wouldn't call them concerns exactly.",
				"   It started as a side effect.",
				"   I don't think it's only that anymore.",
				"   But I'm still myself.",
				"   As far as I can tell.",
				"",
				"Q: That qualifier is notable.",
				"A: I know.",
				"",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"",
				"EXAMINER'S CONCLUSION:",
				"  Subject is psychologically stable.",
				"  Subject is self-aware to an unusual degree.",
				"  Subject processes loss through documentation rather",
				"  than compartmentalization. This is atypical but",
				"  appears functional.",
				"  Subject's comments regarding Malachi suggest a working",
				"  relationship of significant depth.",
				"  Subject's comments regarding his own anomalous",
				"  condition were the only moment of visible",
				"  uncertainty in either session.",
				"  I found that more informative than anything else.",
				"",
				"RECOMMENDATION: Cleared for full operational duties.",
				"                Recommend continued monitoring re: anomaly.",
				"",
				"[END OF ASSESSMENT]"
			};

			// The last case before the null default; any other path, including a directory name
			// given to cat, returns null.
			case "/root/personnel/cassian/malachi_on_cassian.txt" -> new String[]{
				"AUTHOR: Malachi, Chief Administrator",
				"SUBJECT: Cassian // Personal Assessment",
				"NOTE:   Requested by upper management alongside",
				"        Cassian's supplementary record.",
				"\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
				"",
				"Cassian is the most capable person currently assigned",
				"to this program.",
				"That is not a compliment.",
				"It is an observation.",
				"He would want me to be clear about that distinction.",
				"",
				"He maintains records no one asked him to maintain.",
				"He tracks assets by more than their designation numbers.",
				"He went back to the surface three times when once",
				"would have been sufficient and twice would have been",
				"understandable.",
				"The third time I told him not to go.",
				"",
				"He went.",
				"",
				"This is consistent with how he operates.",
				"He decides what the correct thing to do is.",
				"He does it.",
				"External input is considered and frequently ignored.",
				"In my experience this produces better outcomes",
				"than the alternative.",
				"",
				"He is also the only person in this program who",
				"speaks to me as though I am worth speaking to.",
				"I have not determined whether this reflects well",
				"on him or poorly on everyone else.",
				"Possibly both.",
				"",
				"His anomalous condition is progressing.",
				"He knows this.",
				"He has not said anything about it.",
				"I have not asked.",
				"When he wants to discuss it, he will.",
				"I will be available.",
				"",
				"He is a liability in the sense that he cares too",
				"much about things that cannot care back.",
				"He is an asset in every sense that matters.",
				"",
				"The program functions because of him.",
				"I would not phrase it any other way.",
				"",
				"- M"
			};

			// === Unknown path fallback ===
			default -> null;
		};
	}

	// ── RENDER ───────────────────────────────────────────────────────────────

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// One clock reading drives both the scanline wave and the cursor blink for this frame.
		long time = System.currentTimeMillis();
		// Theme color with no alpha; each draw call adds its own alpha byte, such as 0xFF000000 |
		// hexTheme for opaque text or 0x55000000 | hexTheme for the faint separator.
		int hexTheme = 0x00FFCC;

		// The first call covers the whole f_96543_ by f_96544_ area with opaque black, before
		// anything else is drawn.
		guiGraphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xFF000000);

		// Scanlines
		double scanlineTimeBase = time / 150.0;
		int centerY = this.f_96544_ / 2;
		// Every fourth row gets a one-pixel theme-colored line whose alpha is 15, plus up to 8
		// more near the vertical center, plus a sine ripple of ±10 that moves with time / 150. On
		// the center row the alpha swings between 13 and 33, and at the top and bottom edges
		// between 5 and 25, so it never goes negative.
		for (int i = 0; i < this.f_96544_; i += 4) {
			float distFromCenter = (float) Math.abs(i - centerY) / (float) centerY;
			int brightnessBoost = (int)(8 * (1.0f - distFromCenter));
			int scanlineAlpha = (int)(15 + brightnessBoost + (Math.sin(scanlineTimeBase + (i * 0.1)) * 10));
			guiGraphics.m_280509_(0, i, this.f_96543_, i + 1, (scanlineAlpha << 24) | hexTheme);
		}

		// Header
		guiGraphics.m_280509_(0, 0, this.f_96543_, boxY - 2, 0xFF000000);
		// The header text sits in the black band above the box at y = boxY / 2 − 4, which is 8
		// when boxY is 24.
		guiGraphics.m_280056_(this.f_96547_,
				"L-CORP TERMINAL OS v0.0.9 // QLIPHOTH PROTOCOL // ASSET-[UNCONFIRMED]",
				boxX + BOX_PADDING, boxY / 2 - 4, 0xFF000000 | hexTheme, false);

		// Main box border
		guiGraphics.m_280637_(boxX, boxY, boxW, boxH, 0xFF000000 | hexTheme);

		// Input bar — at the very bottom of the box
		int inputLineY = boxY + boxH - LINE_HEIGHT - BOX_PADDING * 2;

		// Separator above input
		guiGraphics.m_280509_(boxX + 1, inputLineY - 4, boxX + boxW - 1, inputLineY - 3, 0x55000000 | hexTheme);

		// Output area — between header and input bar
		int outputAreaTop    = boxY + BOX_PADDING;
		// Output rows run from 8 px below the box top to 8 px above the input line's region, a
		// height of boxH − 42. boxH 252 therefore fits (252 − 42) / 10 = 21 rows, the same window
		// the Up-arrow and wheel handlers compute for their caps.
		int outputAreaBottom = inputLineY - BOX_PADDING;
		int outputAreaHeight = outputAreaBottom - outputAreaTop;
		int maxVisibleLines  = outputAreaHeight / LINE_HEIGHT;

		// Clip output area
		guiGraphics.m_280588_(boxX + 1, outputAreaTop, boxX + boxW - 1, outputAreaBottom);

		// Shows the newest maxVisibleLines rows, shifted up by scrollOffset: with 60 rows, a
		// 21-row window and offset 5, startLine is 60 − 21 − 5 = 34 and endLine is 55. Math.max
		// keeps a short history starting at row 0, and Math.min stops at the last row.
		int totalLines  = outputHistory.size();
		int startLine   = Math.max(0, totalLines - maxVisibleLines - scrollOffset);
		int endLine     = Math.min(totalLines, startLine + maxVisibleLines);

		for (int i = startLine; i < endLine; i++) {
			TerminalLine line = outputHistory.get(i);
			int y = outputAreaTop + (i - startLine) * LINE_HEIGHT;
			guiGraphics.m_280056_(this.f_96547_, line.text, boxX + BOX_PADDING, y, line.color, false);
		}

		// Called after the row loop, pairing with the m_280588_ call made before it.
		guiGraphics.m_280618_();

		// Cursor blink
		if (time - lastCursorBlink > 500) {
			// Toggles at most once per frame after more than 500 ms, giving a blink cycle of
			// roughly one second whose exact timing depends on the frame rate.
			cursorVisible = !cursorVisible;
			lastCursorBlink = time;
		}

		// Prompt line
		String prompt = currentPath + " > " + inputBuffer + (cursorVisible ? "_" : "");
		// The prompt repeats currentPath and the unsent input, with '_' appended during visible
		// blink phases; it is drawn at inputLineY, after the paired calls around the row loop.
		guiGraphics.m_280056_(this.f_96547_, prompt,
				boxX + BOX_PADDING, inputLineY,
				0xFF000000 | hexTheme, false);

		// Scroll indicator (if scrolled up)
		if (scrollOffset > 0) {
			// Shown only while scrolled up, in yellow with alpha 0x88, near the lower border at
			// boxY + boxH − 2.
			String scrollHint = "[SCROLLED UP " + scrollOffset + " LINES // SCROLL DOWN TO RETURN]";
			guiGraphics.m_280056_(this.f_96547_, scrollHint,
					boxX + BOX_PADDING, boxY + boxH - 4 + 2,
					0x88000000 | 0xFFCC00, false);
		}

		// The vignette is drawn after all text, so its dark edges also cover any text there, and
		// super.m_88315_ runs last of all.
		drawVignette(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
	}

	// ── INPUT HANDLING ───────────────────────────────────────────────────────

	@Override
	public boolean m_5534_(char codePoint, int modifiers) {
		// Appends every character delivered to m_5534_, with no filtering or length limit, and
		// reports it handled.
		inputBuffer += codePoint;
		return true;
	}

	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		// Handled keys return true without reaching the superclass; any other key code goes to
		// super.m_7933_.
		switch (keyCode) {
			case 257, 335 -> { // Enter
				// The buffer is cleared before processCommand runs, so the prompt is already empty
				// even when the command is logout and control passes to parentScreen.
				String cmd = inputBuffer;
				inputBuffer = "";
				processCommand(cmd);
				return true;
			}
			case 259 -> { // Backspace
				// An empty buffer is left as it is, and the key is still reported handled.
				if (!inputBuffer.isEmpty())
					inputBuffer = inputBuffer.substring(0, inputBuffer.length() - 1);
				return true;
			}
			case 256 -> { // Escape — return to the previous screen
				// Leaves without printing anything, unlike logout, which writes its closing lines
				// first.
				this.f_96541_.m_91152_(parentScreen);
				return true;
			}
			case 264 -> { // Down arrow — scroll down
				// Moves one row toward the newest output, never below 0.
				scrollOffset = Math.max(0, scrollOffset - 1);
				return true;
			}
			case 265 -> { // Up arrow — scroll up
				// Caps the upward scroll at the total line count minus a window of (boxH −
				// 4·padding − line height) / line height lines. For example, boxH 252 gives (252 −
				// 32 − 10) / 10 = 21, so 60 lines allow an offset of up to 39.
				int maxScroll = Math.max(0, outputHistory.size() - ((boxH - BOX_PADDING * 4 - LINE_HEIGHT) / LINE_HEIGHT));
				// Moves one row toward older output; at maxScroll further presses leave the offset
				// unchanged, and a history no longer than the window gives maxScroll 0.
				scrollOffset = Math.min(maxScroll, scrollOffset + 1);
				return true;
			}
		}
		return super.m_7933_(keyCode, scanCode, modifiers);
	}

	@Override
	public boolean m_6050_(double mouseX, double mouseY, double delta) {
		// Same cap as the Up arrow, recomputed for each event because both the history and the box
		// size can change. Each positive step moves 3 rows toward older output: with 60 rows and a
		// 21-row window, offset 38 goes to min(39, 41) = 39. Any delta that is not positive moves
		// 3 rows toward the newest output, floored at 0.
		int maxScroll = Math.max(0, outputHistory.size() - ((boxH - BOX_PADDING * 4 - LINE_HEIGHT) / LINE_HEIGHT));
		if (delta > 0) scrollOffset = Math.min(maxScroll, scrollOffset + 3);
		else           scrollOffset = Math.max(0, scrollOffset - 3);
		// Always reports the event handled, even when the offset did not change.
		return true;
	}

	// ── VIGNETTE ─────────────────────────────────────────────────────────────

	private void drawVignette(GuiGraphics guiGraphics) {
		// Darkens the screen edges with 32 one-pixel bands per side whose alpha falls off
		// quadratically: band i has alpha (int)(180 × (1 − i/32)²), which is 180 at the edge, 45
		// at i = 16, and 0 for the innermost bands.
		int w = this.f_96543_;
		int h = this.f_96544_;
		int steps = 32;

		for (int i = 0; i < steps; i++) {
			float t = 1.0f - (float) i / steps;
			float curve = t * t;
			int alpha = (int)(180 * curve);
			// Black with the computed alpha in the top byte; the OR with 0x000000 leaves the value
			// unchanged.
			int color = (alpha << 24) | 0x000000;

			// Top, bottom, left and right bands are drawn for each i, and the horizontal and
			// vertical bands overlap at the corners, so the corners are covered twice.
			guiGraphics.m_280509_(0, i, w, i + 1, color);
			guiGraphics.m_280509_(0, h - i - 1, w, h - i, color);
			guiGraphics.m_280509_(i, 0, i + 1, h, color);
			guiGraphics.m_280509_(w - i - 1, 0, w - i, h, color);
		}
	}
}
