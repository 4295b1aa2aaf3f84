/*
 * Checks top-level declarations and driver behavior through Compile: no arguments, reactant lists,
 * composite atoms, preferred units, programs made of several files, missing files and syntax
 * errors. One test instead calls the unit-equality functions directly after starting the runtime
 * by hand.
 */
package react;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import common.StringCatter;
import common.TerminalRecord;

import react.constants.PequalMoleUnits;
import react.constants.PequalTimeUnits;
import react.constants.PequalVolumeUnits;
import react.constants.PmolMMol;
import react.constants.PmolMol;
import react.constants.PtimeHour;
import react.constants.PtimeMin;
import react.constants.PvolumeL;
import react.constants.PvolumeM3;
import react.env.PbogusLocation;

class TopLevelTest {
	@Test
	void noFileGiven() throws Exception {
		final Compile c = Compile.files();
		// With no file names, the compiler exits with -3 and writes no output.txt.
		assertEquals(-3, c.exit);
		assertEquals("No files to compile provided as an argument.\n", c.messages);
		assertNull(c.output);
	}

	@Test
	void inputReactantsInOrder() throws Exception {
		final Compile c = Compile.text("reactant = \"CCO\"\nreactant = \"C=C\"\n");
		assertEquals(0, c.exit);
		assertTrue(c.output.startsWith("#include <iostream>\n"));
		// With no rules, kineticFns has size 0 and setKinetics is absent. Reactants are pushed in
		// source order.
		assertTrue(c.output.contains("vector<KineticParamPtr> kineticFns(0);\n   reactantlist.push_back(\"CCO\");\n   reactantlist.push_back(\"C=C\");\n   LumpingStrategy L(false);\n"));
		// The program name is the file name without .rxn, so a.rxn gives a.
		assertTrue(c.output.contains("   char *programName = \"a\";\n"));
		assertFalse(c.output.contains("setKinetics"));
	}

	@Test
	void compositeAtoms() throws Exception {
		final Compile c = Compile.text("composite R, Ar\n");
		assertEquals(0, c.exit);
		// Each composite name is wrapped in braces, in declaration order.
		assertTrue(c.output.contains("CompositeAtomsList.push_back(\"{R}\");\nCompositeAtomsList.push_back(\"{Ar}\");\n"));
	}

	@Test
	void compositeDeclaredTwice() throws Exception {
		final Compile c = Compile.text("composite R\ncomposite X, R\n");
		assertEquals(-2, c.exit);
		// Both declarations of R are reported, each at the column of the name: 11 in composite R,
		// 14 in composite X, R.
		assertEquals("a.rxn:1:11: Error: Redefinition of composite R\na.rxn:2:14: Error: Redefinition of composite R\n", c.messages);
		assertNull(c.output);
	}

	@Test
	void preferredUnitsTwiceOfOneKind() throws Exception {
		final Compile c = Compile.text("units s, L, mol\nunits min\nunits m3\nunits mmol\n");
		assertEquals(-2, c.exit);
		assertEquals("a.rxn:1:7: Error: Multiple preferred time units specified. Also at: a.rxn:2:7\n"
			+ "a.rxn:1:10: Error: Multiple preferred volume units specified. Also at: a.rxn:3:7\n"
			+ "a.rxn:1:13: Error: Multiple preferred mole units specified. Also at: a.rxn:4:7\n", c.messages);
	}

	@Test
	void oneUnitOfEachKindCompiles() throws Exception {
		// h, cm3 and umol are one unit of each kind spread over two declarations, so nothing
		// conflicts.
		assertEquals(0, Compile.text("units h, cm3\nunits umol\n").exit);
	}

	@Test
	void twoFilesMakeOneProgram() throws Exception {
		final Compile c = Compile.files("main.rxn", "reactant = \"CC\"\n", "more.rxn", "reactant = \"O\"\ncomposite R\n");
		assertEquals(0, c.exit);
		// The program name is taken from the first file given.
		assertTrue(c.output.contains("   char *programName = \"main\";\n"));
		// Declarations from the second file follow those of the first, with the LumpingStrategy
		// line between them.
		assertTrue(c.output.contains("   reactantlist.push_back(\"CC\");\n   LumpingStrategy L(false);\n   reactantlist.push_back(\"O\");\nCompositeAtomsList.push_back(\"{R}\");\n"));
		// Splitting on the marker gives one more piece than there are matches, hence the - 1, so
		// this asserts the line is emitted once.
		assertEquals(1, c.output.split("LumpingStrategy L\\(").length - 1);
	}

	@Test
	void compositeRedefinedInAnotherFile() throws Exception {
		final Compile c = Compile.files("main.rxn", "composite R\n", "more.rxn", "composite R\n");
		assertEquals(-2, c.exit);
		// A redefinition across files is reported at the position in the second file.
		assertTrue(c.messages.contains("more.rxn:1:11: Error: Redefinition of composite R"));
	}

	@Test
	void missingFile() throws Exception {
		// A null text makes Compile pass the name without writing the file.
		final Compile c = Compile.files("main.rxn", "reactant = \"CC\"\n", "gone.rxn", null);
		assertEquals(-1, c.exit);
		// The missing file is reported at 1:1 with exit -1, and the readable main.rxn produces no
		// output either.
		assertEquals("gone.rxn:1:1: Error: File not found\n", c.messages);
		assertNull(c.output);
	}

	@Test
	void syntaxErrors() throws Exception {
		final Compile c = Compile.text("reactant \"CC\"\nunits furlong\n");
		assertEquals(-1, c.exit);
		// Both syntax errors, the missing = and the unknown unit, are reported in one run.
		assertEquals("a.rxn:1:10: Error: missing '=' at '\"CC\"'\na.rxn:2:7: Error: unknown unit furlong\n", c.messages);
		assertNull(c.output);
	}

	@Test
	void equalUnitsOnlyForTheSameUnit() {
		// With no compiler process in this test, the runtime is started directly, in this order,
		// before nodes are built by hand.
		react.bin.Init.initAllStatics();
		react.bin.Init.init();
		react.bin.Init.postInit();
		// Equality holds for two instances of the same unit production and fails across different
		// ones, such as min against h.
		assertTrue(PequalTimeUnits.invoke(new PtimeMin(unit("min"), PbogusLocation.invoke()), new PtimeMin(unit("min"), PbogusLocation.invoke())));
		assertFalse(PequalTimeUnits.invoke(new PtimeMin(unit("min"), PbogusLocation.invoke()), new PtimeHour(unit("h"), PbogusLocation.invoke())));
		assertTrue(PequalVolumeUnits.invoke(new PvolumeL(unit("L"), PbogusLocation.invoke()), new PvolumeL(unit("L"), PbogusLocation.invoke())));
		assertFalse(PequalVolumeUnits.invoke(new PvolumeM3(unit("m3"), PbogusLocation.invoke()), new PvolumeL(unit("L"), PbogusLocation.invoke())));
		assertTrue(PequalMoleUnits.invoke(new PmolMol(unit("mol"), PbogusLocation.invoke()), new PmolMol(unit("mol"), PbogusLocation.invoke())));
		assertFalse(PequalMoleUnits.invoke(new PmolMol(unit("mol"), PbogusLocation.invoke()), new PmolMMol(unit("mmol"), PbogusLocation.invoke())));
	}

	/**
	 * Builds a terminal with the given lexeme and the bogusLocation placeholder.
	 */
	private static TerminalRecord unit(final String lexeme) {
		return new TerminalRecord(new StringCatter(lexeme), PbogusLocation.invoke());
	}
}
