/*
 * JUnit runs captureOutput before and restoreOutput after each test, so the output buffer holds
 * only that test's printing; write and read move text into and out of the temporary folder.
 */
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

// Shared by the tests: input files in a temporary folder and the captured screen output
public abstract class ProgramRun {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	ByteArrayOutputStream output = new ByteArrayOutputStream();
	/**
	 * Keeps the real stream so it can be put back after the test.
	 */
	PrintStream console;

	@Before
	public void captureOutput() {
		console = System.out;
		// Autoflush pushes each println into the buffer at once.
		System.setOut(new PrintStream(output, true));
	}

	@After
	public void restoreOutput() {
		System.setOut(console);
	}

	String write(String name, String text) throws IOException {
		File file = new File(folder.getRoot(), name);
		// Lets names such as "graphs/x.txt" create their subfolder.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes());
		// The full path is what the loaders and main expect.
		return file.getPath();
	}

	String read(String path) throws IOException {
		return new String(Files.readAllBytes(new File(path).toPath()));
	}

}
