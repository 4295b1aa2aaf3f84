package react;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Runs the compiler (react.bin.Main) in a fresh directory on files written there, as a user would. */
final class Compile {
	final int exit;
	final String messages;
	/** The text of output.txt, or null when the compiler wrote none. */
	final String output;

	private Compile(final int exit, final String messages, final String output) {
		this.exit = exit;
		this.messages = messages;
		this.output = output;
	}

	/** Compiles files given as name, text, name, text, ...; the names are passed in that order. */
	static Compile files(final String... namesAndTexts) throws IOException, InterruptedException {
		final Path dir = Files.createTempDirectory("react");
		final List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", System.getProperty("java.class.path"), "react.bin.Main"));
		for (int i = 0; i < namesAndTexts.length; i += 2) {
			if (namesAndTexts[i + 1] != null) {
				Files.writeString(dir.resolve(namesAndTexts[i]), namesAndTexts[i + 1]);
			}
			command.add(namesAndTexts[i]);
		}
		final Process p = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
		final String messages = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		final int exit = p.waitFor();
		final Path out = dir.resolve("output.txt");
		return new Compile(exit > 127 ? exit - 256 : exit, messages, Files.exists(out) ? Files.readString(out) : null);
	}

	/** Compiles one file, a.rxn. */
	static Compile text(final String text) throws IOException, InterruptedException {
		return files("a.rxn", text);
	}
}
